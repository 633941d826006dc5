/*
 * Loads the store journals one page at a time and hands them to a child StoreMagazineFragment in
 * the store container. Every request goes through loadNext, which runs once when the activity is
 * created and again from the loading view's retry. The fields currentPage, totalPage and loading
 * keep at most one request in flight and stop requests after the last page. Only the first page
 * shows the loading view and its retry button; a failed later page leaves the screen as it is, and
 * the next loadNext call asks for the same page again.
 */
package com.calderex.haemukja.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.StoreJournalResponse;
import com.calderex.haemukja.ui.LoadingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import screwdriver.app.Injector;

/**
 * The Korea store: loads the store journals page by page (v4/journals.json) and shows them in a
 * StoreMagazineFragment, which asks for the next page when its last journal is reached.
 */
public class KoreaStoreFragment extends Fragment {

    /**
     * Number of journals asked for in each page request.
     */
    private static final int LIMIT = 10;

    protected HaemukjaComponent component;

    @Inject protected HaemukjaApi haemukjaApi;
    @Inject protected Picasso picasso;

    private LoadingView loadingView;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Zero means no page has loaded yet. totalPage starts at 1 so the first call passes the check
     * in loadNext, and the server's count replaces it after each page.
     */
    private int currentPage = 0;
    private int totalPage = 1;
    private boolean loading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store, container, false);
        loadingView = view.findViewById(R.id.loading_view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Injection runs before loadNext, which needs haemukjaApi.
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
        super.onActivityCreated(savedInstanceState);

        loadingView.setOnRetryListener(this::loadNext);
        loadNext();
    }

    /**
     * Loads the page after the last one loaded, unless one is loading or all are in.
     */
    void loadNext() {
        // For example, after page 3 of 3, currentPage is 3 and totalPage is 3, so nothing more is
        // requested.
        if (loading || currentPage >= totalPage) {
            return;
        }
        loading = true;
        if (currentPage == 0) {
            loadingView.show();
        }
        subscriptions.add(haemukjaApi.getJournals(currentPage + 1, LIMIT)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loading = false;
                    loadingView.hide();
                    StoreJournalResponse.StoreJournalResultData data = response.result_data;
                    // A response without journals leaves currentPage as it was, so the next call
                    // asks for the same page.
                    if (data == null || data.journals == null) {
                        return;
                    }
                    // If the server sends no page number (zero or less), the count moves up by
                    // one, for example from 2 to 3.
                    currentPage = data.currentPage > 0 ? data.currentPage : currentPage + 1;
                    totalPage = data.totalPage;
                    showJournals(data.journals);
                }, throwable -> {
                    throwable.printStackTrace();
                    loading = false;
                    if (currentPage == 0) {
                        loadingView.showRetry();
                    }
                }));
    }

    private void showJournals(List<StoreJournalResponse.Journal> journals) {
        // The pages show these images next, so they are fetched into the cache now.
        for (StoreJournalResponse.Journal journal : journals) {
            if (!TextUtils.isEmpty(journal.image)) {
                picasso.load(journal.image).fetch();
            }
        }

        Fragment magazine = getChildFragmentManager().findFragmentById(R.id.store_container);
        if (magazine instanceof StoreMagazineFragment) {
            ((StoreMagazineFragment) magazine).addJournals(journals);
        } else {
            // The first batch creates the magazine page. Committing with state loss allowed lets
            // it land even when the response arrives after the state has been saved.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.store_container, StoreMagazineFragment.newInstance(journals))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the requests keeps the container usable if the view is made again. Resetting
        // loading stops a dropped request from blocking the next loadNext.
        subscriptions.clear();
        loading = false;
        super.onDestroyView();
    }
}
