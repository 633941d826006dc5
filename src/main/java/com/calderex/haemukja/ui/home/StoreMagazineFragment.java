package com.calderex.haemukja.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.StoreJournalResponse;
import com.calderex.haemukja.ui.home.journal.ImageJournalFragment;
import com.calderex.haemukja.ui.home.journal.VideoJournalFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import screwdriver.app.Injector;

/**
 * Pages through store journals, one page each: a video page for video journals, an image page
 * for the others. Reaching the last page asks the Korea store that holds it for more.
 */
public class StoreMagazineFragment extends Fragment {

    protected HaemukjaComponent component;

    @Inject protected HaemukjaAuth haemukjaAuth;

    private ViewPager viewPager;
    private final List<StoreJournalResponse.Journal> journals = new ArrayList<>();
    private JournalPagerAdapter adapter;

    public static StoreMagazineFragment newInstance(List<StoreJournalResponse.Journal> journals) {
        StoreMagazineFragment fragment = new StoreMagazineFragment();
        Bundle args = new Bundle();
        args.putParcelable("journals", Parcels.wrap(journals));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            List<StoreJournalResponse.Journal> list = Parcels.unwrap(getArguments().getParcelable("journals"));
            if (list != null) {
                journals.addAll(list);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_magazine, container, false);
        viewPager = view.findViewById(R.id.pager);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
        super.onActivityCreated(savedInstanceState);

        adapter = new JournalPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == journals.size() - 1 && getParentFragment() instanceof KoreaStoreFragment) {
                    ((KoreaStoreFragment) getParentFragment()).loadNext();
                }
            }
        });
    }

    /**
     * Appends a further page of journals.
     */
    void addJournals(List<StoreJournalResponse.Journal> more) {
        journals.addAll(more);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The state adapter's own constructor keeps the visible-page hint that the video page uses to
     * start and pause.
     */
    private class JournalPagerAdapter extends FragmentStatePagerAdapter {
        JournalPagerAdapter() {
            super(getChildFragmentManager());
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            StoreJournalResponse.Journal journal = journals.get(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable("journal", Parcels.wrap(journal));
            bundle.putInt("position", position);
            if (journal.journal_type == StoreJournalResponse.JournalType.VIDEO
                    || journal.journal_type == StoreJournalResponse.JournalType.RESVIDEO) {
                return VideoJournalFragment.newInstance(bundle);
            }
            return ImageJournalFragment.newInstance(bundle);
        }

        @Override
        public int getCount() {
            return journals.size();
        }
    }
}
