/*
 * Shows search results for one keyword, read from the launch intent, across four pager tabs that
 * SectionPagerAdapter builds. onCreate reads the keyword, hashtag flag and start tab, then sets up
 * the toolbar. Next it registers a fragment callback that pushes the keyword to the recipe and
 * user tabs, and finally wires the pager, tabs and EventBus. The adapter keeps a
 * position-to-fragment map of live pages so that reselecting a tab can scroll its page to the top.
 * Network error events from any tab reach onEvent while the activity is registered, from the end
 * of onCreate until onDestroy.
 */
package com.calderex.haemukja.ui.search2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Hashtag;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.search.SearchRecipeFragment;
import com.calderex.haemukja.ui.search.SearchStoryFragment;
import com.calderex.haemukja.ui.search.event.SearchNetworkErrorEvent;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

/**
 * Results of one keyword in four tabs: recipes, stories, users and store products. A hashtag
 * search (a tag tapped in a story) shows the tag as the title and opens on the story tab.
 */
public class SearchResultActivity extends HaemukjaActivity {
    /**
     * Tab positions, which must match the order of titles and the switch in getItem.
     */
    static final int TAB_RECIPE = 0;
    static final int TAB_STORY = 1;
    static final int TAB_USER = 2;
    static final int TAB_PRODUCT = 3;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_shadow) View toolbarShadow;
    @BindView(R.id.main_tab) TabLayout mainTab;
    @BindView(R.id.main_pager) ViewPager mainPager;

    private String keyword;
    private Toast networkToast;
    private final EventBus bus = EventBus.getDefault();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component.inject(this);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        // Entry slide animation; onBackPressed plays the matching exit pair.
        overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action);

        Intent intent = getIntent();
        keyword = intent.getStringExtra("keyword");
        boolean hashtag = intent.getBooleanExtra("hashtag", false);
        // A missing hashtag extra gives false and a missing tab gives the recipe tab. A missing
        // keyword stays null.
        int tab = intent.getIntExtra("tab", TAB_RECIPE);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);
        // A hashtag search shows Hashtag.PREFIX joined to the keyword as the title, and a plain
        // search shows the keyword alone.
        getSupportActionBar().setTitle(hashtag ? Hashtag.PREFIX + keyword : keyword);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Only devices on KITKAT or older keep the separate shadow view visible.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            toolbarShadow.setVisibility(View.GONE);
        }

        // The recipe and user tabs take their keyword through reload once their presenter exists,
        // which is after their onActivityCreated; the story and product tabs read the argument.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle state) {
                // Runs for each fragment this manager takes through onActivityCreated. The false
                // flag at registration leaves out nested child fragments, and fragments of other
                // types are ignored. The keyword is wrapped in a one-item list because reload
                // takes a list.
                List<String> keywords = Collections.singletonList(keyword);
                if (f instanceof SearchRecipeFragment) {
                    ((SearchRecipeFragment) f).reload(keywords);
                } else if (f instanceof SearchUserFragment) {
                    ((SearchUserFragment) f).reload(keywords);
                }
            }
        }, false);

        SectionPagerAdapter adapter = new SectionPagerAdapter(getSupportFragmentManager());
        // An offscreen limit equal to the tab count (4) keeps every page within reach of the
        // current one, so swiping does not destroy the other three pages once they exist.
        mainPager.setOffscreenPageLimit(adapter.getCount());
        mainPager.setAdapter(adapter);
        mainTab.setupWithViewPager(mainPager);
        // Only reselection acts: it scrolls the reselected tab's page to the top.
        mainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab t) {
            }

            @Override public void onTabUnselected(TabLayout.Tab t) {
            }

            @Override public void onTabReselected(TabLayout.Tab t) {
                // getFragment returns null for a page not yet instantiated; scrollTop then matches
                // no type and does nothing.
                scrollTop(adapter.getFragment(t.getPosition()));
            }
        });
        // Clamps the requested tab into 0..count-1 with no animation. For example, 7 opens the
        // product tab (3) and -2 opens the recipe tab (0).
        mainPager.setCurrentItem(Math.max(0, Math.min(tab, adapter.getCount() - 1)), false);

        // Registered last, after the pager is ready; onDestroy unregisters it before the activity
        // goes away.
        bus.register(this);
    }

    @Override
    protected void onDestroy() {
        bus.unregister(this);
        // The toast exists only after a first error event, hence the null check; cancel hides one
        // still on screen.
        if (networkToast != null) {
            networkToast.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
    }

    /**
     * Any tab's failed request shows one shared toast.
     */
    public void onEvent(SearchNetworkErrorEvent event) {
        // Created once and reused, so repeated errors show the same toast again instead of
        // stacking several.
        if (networkToast == null) {
            networkToast = Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT);
        }
        networkToast.show();
    }

    /**
     * Calls scrollTop on whichever of the four tab types it receives; null or any other type is
     * ignored.
     */
    private static void scrollTop(Fragment fragment) {
        if (fragment instanceof SearchRecipeFragment) {
            ((SearchRecipeFragment) fragment).scrollTop();
        } else if (fragment instanceof SearchStoryFragment) {
            ((SearchStoryFragment) fragment).scrollTop();
        } else if (fragment instanceof SearchUserFragment) {
            ((SearchUserFragment) fragment).scrollTop();
        } else if (fragment instanceof SearchProductFragment) {
            ((SearchProductFragment) fragment).scrollTop();
        }
    }

    /**
     * A hashtag launch opens on the story tab, and a plain launch opens on the recipe tab.
     */
    public static void start(Context context, String keyword, boolean hashtag) {
        start(context, keyword, hashtag, hashtag ? TAB_STORY : TAB_RECIPE);
    }

    /**
     * The extra keys must match the ones onCreate reads. The tab value is not checked here;
     * onCreate clamps it.
     */
    static void start(Context context, String keyword, boolean hashtag, int tab) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("hashtag", hashtag);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    class SectionPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds the fragments the adapter has instantiated and not yet destroyed, keyed by
         * position; instantiateItem fills it and destroyItem clears it.
         */
        private final SparseArray<Fragment> pageReferenceMap = new SparseArray<>();
        /**
         * Title string ids in tab order. Their count sets getCount, so a new tab needs a title
         * here and a case in getItem.
         */
        private final int[] titles = {R.string.cook, R.string.story, R.string.search_tab_user, R.string.search_tab_product};

        SectionPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Every tab gets the keyword under the key "keyWord"; the recipe and user tabs also
            // receive it through reload.
            bundle.putString("keyWord", keyword);
            switch (position) {
                case TAB_RECIPE:
                    return SearchRecipeFragment.newInstance(bundle);
                case TAB_STORY:
                    return SearchStoryFragment.newInstance(bundle);
                case TAB_USER:
                    return SearchUserFragment.newInstance(bundle);
                // Position 3, and any other value, falls through to the product tab.
                default:
                    return SearchProductFragment.newInstance(bundle);
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super may return a fragment the manager already holds rather than calling getItem;
            // either way it is recorded for getFragment.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            pageReferenceMap.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
            pageReferenceMap.remove(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes titles directly, so a position outside 0..3 throws.
            return getString(titles[position]);
        }

        /**
         * Returns null for a position with no live page.
         */
        Fragment getFragment(int position) {
            return pageReferenceMap.get(position);
        }
    }
}
