/*
 * Shows the store home screen: a tab strip over a ViewPager with one page per commerce category,
 * plus my-page, cart and search buttons and a cart-count badge. onCreateView binds the views and
 * registers with the shared EventBus. onActivityCreated then injects the auth object, wires the
 * buttons, reads the categories saved in preferences into commerce and pageTitles, and only after
 * that builds the pager, because the adapter sizes and titles its pages from those lists. Bus
 * events update the badge or jump to a category page, and selecting or reselecting the first tab
 * asks that page to reload its benefits.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.igaworks.adbrix.IgawAdbrix;
import com.igaworks.commerce.IgawCommerceProductCategoryModel;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Commerce;
import com.calderex.haemukja.data.event.BenefitReloadEvent;
import com.calderex.haemukja.data.event.CartAddEvent;
import com.calderex.haemukja.data.event.StoreViewPagerMoveEvent;
import com.calderex.haemukja.ui.haemukjaStore.cart.HaemukjaStoreCartActivity;
import com.calderex.haemukja.ui.search2.SearchActivity;
import com.calderex.haemukja.ui.user.UserDetailActivity;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.util.TrackerUtil;

public class HaemukjaStoreHomeFragment extends Fragment {

    protected HaemukjaComponent component;
    @Inject protected HaemukjaAuth haemukjaAuth;

    @BindView(R.id.tabs) TabLayout tabs;
    @BindView(R.id.pager) ViewPager viewPager;
    @BindView(R.id.imageView_mypage) ImageView btnOpenMyPage;
    @BindView(R.id.imageView_cart) ImageView btnOpenCart;
    @BindView(R.id.cart_count) TextView textCartCount;

    /**
     * Drives getCount and getPageTitle; index i here must name the category at index i of
     * commerce.categories, which getItem and onPageSelected read.
     */
    private List<String> pageTitles = new ArrayList<>();
    private SectionPagerAdapter sectionPagerAdapter;
    private Commerce commerce;
    /**
     * The process-wide default bus; register in onCreateView and unregister in onDestroyView keep
     * one registration per view.
     */
    private EventBus bus = EventBus.getDefault();

    /**
     * Lets the superclass move the ViewPager to the tapped tab, then adds analytics and the
     * benefit reload on top of that.
     */
    private class TabViewPagerOnTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {
        public TabViewPagerOnTabSelectedListener(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            super.onTabSelected(tab);
            // The analytics category is the tab's visible text, which is the category name taken
            // from pageTitles.
            IgawCommerceProductCategoryModel cat = IgawCommerceProductCategoryModel.create(tab.getText().toString());
            IgawAdbrix.Commerce.categoryView(getActivity(), cat);

            reloadBenefit(tab.getPosition());
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Reselecting the tab already shown also reloads, so tapping the first tab again
            // refreshes its benefits.
            super.onTabReselected(tab);

            reloadBenefit(tab.getPosition());
        }
    }

    /**
     * args should be non-null, since initPager calls getString on getArguments without a check; an
     * optional "adCategory" entry picks the page to open first.
     */
    public static HaemukjaStoreHomeFragment newInstance(Bundle args) {
        HaemukjaStoreHomeFragment fragment = new HaemukjaStoreHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_haemukja_store_home, container, false);
        ButterKnife.bind(this, view);
        bus.register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Injection runs before anything reads haemukjaAuth, including the my-page click handler
        // set up just below.
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
        super.onActivityCreated(savedInstanceState);

        IgawAdbrix.Commerce.viewHome(getActivity());

        btnOpenMyPage.setOnClickListener(v -> {
            // The user is read when the button is clicked, not when the listener is set.
            UserDetailActivity.start(getContext(),
                    haemukjaAuth.getUser().getUserId(), false, 2);
        });

        btnOpenCart.setOnClickListener(v -> {
            TrackerUtil.clickTrackEvent(getActivity(), "cart click", "main", "");

            HaemukjaStoreCartActivity.start(getActivity());
        });
        // Cleared so that a second onActivityCreated on the same instance does not append the
        // titles again.
        pageTitles.clear();

        // CommerceCategory 가져오기
        Observable.fromIterable(Commerce.loadInfoFromPreference(getContext()))
                    .filter(commerce -> commerce.categories != null)
                    .subscribe(commerce -> {
                        // The last commerce entry with categories wins, and pageTitles holds
                        // only that entry's categories; the pager indexes
                        // commerce.categories, so both lists have to line up.
                        this.commerce = commerce;
                        pageTitles.clear();
                        Observable.fromIterable(commerce.categories)
                                .subscribe(category -> pageTitles.add(category.name),
                                        Throwable::printStackTrace);
                        },
                        Throwable::printStackTrace
                    );

        // fromIterable is subscribed without a scheduler, so both loops above have already
        // finished on this thread and pageTitles is complete when the pager is built.
        initPager();
    }

    @OnClick(R.id.imageView_search)
    void searchClicked() {
        TrackerUtil.clickTrackEvent(getContext(), "search", "SearchProduct", null);
        SearchActivity.start(getContext(), 3);
    }

    private void initPager() {
        // Keeps every category page alive; with 5 categories the limit is 5, so no page is
        // destroyed while the user swipes.
        viewPager.setOffscreenPageLimit(pageTitles.size());

        // 어댑터에 기존 프래그먼트 유지 기능 추가
        sectionPagerAdapter = new SectionPagerAdapter(getChildFragmentManager());
        // The pages are built with the child fragment manager, so they belong to this fragment
        // rather than to the activity.
        viewPager.setAdapter(sectionPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Looks up the selected page's category by the same index the adapter used, and
                // logs its id.
                TrackerUtil.clickTrackEvent(getContext(), "shop_main", "category",
                        String.valueOf(commerce.categories.get(i).id));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Creates one tab per adapter page using getPageTitle; the listener added next also moves
        // the pager, then logs the category and reloads benefits.
        tabs.setupWithViewPager(viewPager);
        tabs.addOnTabSelectedListener(new TabViewPagerOnTabSelectedListener(viewPager));

        Bundle args = getArguments();
        // The value is a category id as text and is compared against String.valueOf of each id.
        final String cat = args.getString("adCategory");

        if(cat != null) {
            int num = 0;
            // Keeps the last matching index and leaves 0 when nothing matches; with ids 10, 20, 30
            // and "20", num ends at 1.
            for (int i = 0; i < commerce.categories.size(); i++) {
                if(cat.equals(String.valueOf(commerce.categories.get(i).id)))
                    num = i;
            }
            // Replaces the value with an empty string, so a later initPager matches no id and
            // opens page 0 instead of jumping to the ad category again.
            args.putString("adCategory", "");

            viewPager.setCurrentItem(num);
        }
    }

    /**
     * Only the first page reacts; its fragment comes from the adapter's live-page map and is null
     * when that page is not currently instantiated.
     */
    private void reloadBenefit(int position) {
        if(position == 0) {
            Fragment page = sectionPagerAdapter.getFragment(position);
            if (page != null) {
                HaemukjaStoreHomeTabFragment adpframe = (HaemukjaStoreHomeTabFragment)page;
                // Calls the page's handler directly instead of posting to the bus, so only that
                // page receives this reload.
                adpframe.onEvent(new BenefitReloadEvent());
            }
        }
    }

    /**
     * Called by EventBus by parameter type; a count of 3 shows "3", and a count of 0 hides the
     * badge.
     */
    public void onEvent(CartAddEvent event) {
        if(event != null) {
            if(event.count != 0) {
                textCartCount.setVisibility(View.VISIBLE);
                textCartCount.setText(String.valueOf(event.count));
            } else {
                textCartCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finds the page whose category id equals event.id, keeping the last match and falling back to
     * page 0, and switches to it without animation.
     */
    public void onEvent(StoreViewPagerMoveEvent event) {
        if(event != null) {
            int num = 0;
            for (int i = 0; i < commerce.categories.size(); i++) {
                if(event.id == commerce.categories.get(i).id)
                    num = i;
            }

            viewPager.setCurrentItem(num, false);
        }
    }

    public class SectionPagerAdapter extends FragmentPagerAdapter {

        /**
         * Maps a position to its live fragment; instantiateItem adds entries and destroyItem
         * removes them.
         */
        private SparseArray<Fragment> mPageReferenceMap = new SparseArray<>();
        private List<Integer> fragmentPosition = new ArrayList<>();

        public SectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            fragmentPosition.add(commerce.categories.get(position).id);
            args.putParcelable("category", commerce.categories.get(position));
            return HaemukjaStoreHomeTabFragment.newInstance(args);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass can return a fragment the FragmentManager already holds, for example
            // after a restore, so recording the page here also covers fragments that getItem did
            // not build.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mPageReferenceMap.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Removing the entry makes getFragment return null for this position once its page is
            // gone.
            mPageReferenceMap.remove(position);
        }

        @Override
        public int getCount() {
            // The page count comes from pageTitles, so it changes only when that list is refilled.
            return pageTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

        public Fragment getFragment(int key) {
            return mPageReferenceMap.get(key);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, matching the register call in onCreateView.
        bus.unregister(this);
        super.onDestroyView();
    }
}
