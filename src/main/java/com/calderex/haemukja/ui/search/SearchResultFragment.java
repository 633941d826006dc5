/*
 * Hosts two swipeable result tabs, recipes first and stories second, for one keyword taken from
 * the fragment arguments, and hands that keyword to each page it creates. The inner adapter keeps
 * each live page by position, so the reselect listener can scroll the current page back to the
 * top. While the view exists the fragment is registered on the default EventBus and shows a
 * network-error toast for each SearchNetworkErrorEvent; registration starts in onActivityCreated
 * and ends in onDestroyView.
 */
package com.calderex.haemukja.ui.search;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.search.event.SearchNetworkErrorEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends Fragment {
  @BindView(R.id.main_tab) TabLayout mainTab;
  @BindView(R.id.main_pager) ViewPager mainPager;

  /**
   * Created on the first error and reused after that, so repeated errors do not stack toasts.
   */
  private Toast networkToast;

  private String keyWord;

  private EventBus bus = EventBus.getDefault();

  private final List<String> pageTitles = new ArrayList<String>();

  public static SearchResultFragment newInstance(Bundle args) {
    SearchResultFragment fragment = new SearchResultFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.search_result, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    bus.register(this);

    Bundle bundle = getArguments();
    // Needs the arguments bundle from newInstance; without it getArguments returns null.
    keyWord = bundle.getString("keyWord");

    // Clearing first keeps the list at two titles when this runs again on a recreated view.
    pageTitles.clear();
    pageTitles.add(getString(R.string.cook));
    pageTitles.add(getString(R.string.story));
    // With the limit equal to the page count both pages stay alive, so the adapter's reference map
    // holds both fragments.
    mainPager.setOffscreenPageLimit(pageTitles.size());
    mainPager.setAdapter(new SectionPagerAdapter(getChildFragmentManager()));
    mainTab.setupWithViewPager(mainPager);
    // Adds the listener that also scrolls the current page to the top when its tab is tapped
    // again.
    mainTab.setOnTabSelectedListener(new TabViewPagerOnTabSelectedListener(mainPager));
    mainPager.setCurrentItem(0, false);
  }

  @Override public void onDestroyView() {
    bus.unregister(this);
    cancelNetworkToast();
    super.onDestroyView();
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @SuppressWarnings("unused")
  public void onEvent(SearchNetworkErrorEvent event) {
      showNetwrokToast();
  }

  /**
   * Shows the toast only when it is not already on screen, e.g. a second error while the first
   * toast is still showing does nothing.
   */
  private void showNetwrokToast() {
    if (networkToast == null) {
      networkToast = Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_SHORT);
      networkToast.show();
    } else if (!networkToast.getView().isShown()) {
      networkToast.show();
    }
  }

  private void cancelNetworkToast() {
    if (networkToast != null) {
      networkToast.cancel();
    }
  }

  private class TabViewPagerOnTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

    public TabViewPagerOnTabSelectedListener(ViewPager viewPager) {
      super(viewPager);
    }

    @Override public void onTabSelected(TabLayout.Tab tab) {
      super.onTabSelected(tab);
    }

    /**
     * Finds the selected page through the adapter's reference map; a position with no live
     * fragment yields null and nothing scrolls.
     */
    @Override public void onTabReselected(TabLayout.Tab tab) {
      super.onTabReselected(tab);
      int position = mainTab.getSelectedTabPosition();
      Fragment fragment = ((SectionPagerAdapter) mainPager.getAdapter()).getFragment(position);
      if (fragment instanceof SearchRecipeFragment) {
        ((SearchRecipeFragment) fragment).scrollTop();
      } else if (fragment instanceof SearchStoryFragment) {
        ((SearchStoryFragment) fragment).scrollTop();
      }
    }
  }

  public class SectionPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Filled in instantiateItem and emptied in destroyItem, so it holds only the fragments the
     * pager currently keeps.
     */
    private SparseArray<Fragment> mPageReferenceMap = new SparseArray<Fragment>();

    public SectionPagerAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    /**
     * Position 0 is the recipe page and every other position is the story page; both get the same
     * keyWord bundle.
     */
    @Override public Fragment getItem(int position) {
      if (position == 0) {
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        return SearchRecipeFragment.newInstance(bundle);
      } else {
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        return SearchStoryFragment.newInstance(bundle);
      }
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
      Fragment fragment = (Fragment) super.instantiateItem(container, position);
      mPageReferenceMap.put(position, fragment);
      return fragment;
    }

    @Override public int getCount() {
      return pageTitles.size();
    }

    @Override public CharSequence getPageTitle(int position) {
      return pageTitles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      super.destroyItem(container, position, object);
      mPageReferenceMap.remove(position);
    }

    public Fragment getFragment(int position) {
      return mPageReferenceMap.get(position);
    }
  }
}
