package com.calderex.haemukja.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.SettingLocalLanguage;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreHomeFragment;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.preference.StringPreference;

/**
 * Store tab of the home screen. In Korean it holds the store home with its category tabs, opened
 * at the "adCategory" argument when one is given; in other languages the Korea store with its
 * journals.
 */
public class StoreFragment extends Fragment {

    protected HaemukjaComponent component;

    @Inject @SettingLocalLanguage
    StringPreference settingLocalLanguage;

    public static StoreFragment newInstance(String categoryId) {
        StoreFragment fragment = new StoreFragment();
        Bundle args = new Bundle();
        args.putString("adCategory", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
        super.onActivityCreated(savedInstanceState);

        ((LoadingView) getView().findViewById(R.id.loading_view)).hide();

        // A restored fragment manager brings the child back by itself.
        if (getChildFragmentManager().findFragmentById(R.id.store_container) == null) {
            Fragment store;
            if ("ko".equals(settingLocalLanguage.get())) {
                Bundle args = getArguments() != null ? new Bundle(getArguments()) : new Bundle();
                store = HaemukjaStoreHomeFragment.newInstance(args);
            } else {
                store = new KoreaStoreFragment();
            }
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.store_container, store)
                    .commit();
        }
    }
}
