/*
 * Fragment that only inflates the fragment_daily_magazine layout and returns it, with no data or
 * listeners attached.
 */
package com.calderex.haemukja.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calderex.haemukja.R;

public class DailyMagazineFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_daily_magazine, container, false);


        // The view is inflated without attaching it, because the fragment's container adds the
        // returned view itself.
        return v;
    }
}
