/*
 * Shows two magazine pages in a tabbed pager inside a fragment. onCreateView inflates the layout
 * and binds mainTab and mainPager. onActivityCreated then configures the pager and links the tabs
 * to it, so binding must come first. SectionPagerAdapter creates pages by position and keeps a map
 * from each position to the page fragment currently live.
 */
package com.calderex.haemukja.ui.home;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.calderex.haemukja.R;

import screwdriver.ui.NoneSwipeViewPager;

public class HomeMainFragment extends Fragment
{

	@BindView(R.id.main_tab)
	TabLayout mainTab;

	@BindView(R.id.main_pager)
	NoneSwipeViewPager mainPager;

	/**
	 * getCount returns this value, so it must match the cases handled in getItem and getPageTitle.
	 * Positions 0 and 1 are the only ones the pager requests.
	 */
	private static final int TAB_COUNT = 2;

	private final static int DAILY_MAGAZINE = 0;

	private final static int MADE_MAGAZINE = 1;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fragment_home_main, container, false);

		ButterKnife.bind(this, v);

		return v;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		mainPager.setPagingEnabled(false);
		// With only two pages, a limit of 2 keeps both pages alive whichever one is showing.
		mainPager.setOffscreenPageLimit(TAB_COUNT);
		// The child fragment manager makes the pages children of this fragment, so their lifecycle
		// follows it.
		mainPager.setAdapter(new SectionPagerAdapter(getChildFragmentManager()));
		mainTab.setupWithViewPager(mainPager);

		mainTab.addOnTabSelectedListener(new TabViewPagerOnTabSelectedListener(mainPager));
	}

	public void scrollTop()
	{

	}

	public class SectionPagerAdapter extends FragmentStatePagerAdapter
	{
		/**
		 * Filled by instantiateItem and cleared by destroyItem, so getFragment returns null for a
		 * position whose page is not currently attached.
		 */
		private SparseArray<Fragment> mPageReferenceMap = new SparseArray<>();

		public SectionPagerAdapter(FragmentManager fm)
		{
			super(fm);
		}

		@Override
		public Fragment getItem(int position)
		{
			switch (position)
			{
				case DAILY_MAGAZINE:
					return new DailyMagazineFragment();
				case MADE_MAGAZINE:
					return new MagazineFragment();
			}

			return null;
		}

		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position)
		{
			// super may return a fragment it already holds, or one rebuilt from saved state,
			// instead of calling getItem. The map therefore records whichever instance is actually
			// live.
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			mPageReferenceMap.put(position, fragment);
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position)
		{
			switch (position)
			{
				case DAILY_MAGAZINE:
					return getString(R.string.HOME_MAIN_DAILY_MAGAZINE);
				case MADE_MAGAZINE:
					return getString(R.string.HOME_MAIN_MADE_MAGAZINE);
			}

			return "";
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
		{
			super.destroyItem(container, position, object);
			mPageReferenceMap.remove(position);
		}

		public Fragment getFragment(int position)
		{
			return mPageReferenceMap.get(position);
		}

		@Override
		public int getCount()
		{
			return TAB_COUNT;
		}
	}

	private class TabViewPagerOnTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener
	{

		public TabViewPagerOnTabSelectedListener(ViewPager viewPager)
		{
			super(viewPager);
		}

		@Override
		public void onTabSelected(TabLayout.Tab tab)
		{
			super.onTabSelected(tab);
		}

		@Override
		public void onTabReselected(TabLayout.Tab tab)
		{
			super.onTabReselected(tab);
		}
	}
}
