/*
 * Hosts the recommended-keyword list. After the layout is inflated and bound, onActivityCreated
 * injects the API, sets up a vertical RecyclerView, attaches a new presenter and asks it for
 * recommendations. When the presenter calls showStarKeyword, a new adapter over the presenter's
 * list is installed. A tapped keyword is posted on the default EventBus as a
 * SearchActivityKeywordEvent. onDestroyView detaches the presenter before the views are torn down.
 */
package com.calderex.haemukja.ui.search2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.event.SearchActivityKeywordEvent;
import com.calderex.haemukja.ui.LoadingView;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import screwdriver.app.Injector;

public class StarKeywordFragment extends Fragment implements StarKeywordView {

    @Inject
    protected HaemukjaApi haemukjaApi;

    @BindView(R.id.loading)
    LoadingView loadingView;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private LinearLayoutManager linearLayoutManager;
    private StarKeywordView.Presenter presenter;

    protected HaemukjaComponent component;
    private StarKeywordAdapter starKeywordAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_star_keyword, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        // Injection must happen before the presenter is built, because the presenter receives
        // haemukjaApi from it.
        component.inject(this);
        super.onActivityCreated(savedInstanceState);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // re-measuring on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        presenter = new StarKeywordView.Presenter(haemukjaApi);
        // takeView comes before getStarKeyword, so the presenter has a view to call when the
        // response or error arrives.
        presenter.takeView(this);
        presenter.getStarKeyword();
    }

    @Override
    public void showLoading() {
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        loadingView.hide();
    }

    @Override
    public void showLoadingRetry() {

    }

    @Override
    public void showStarKeyword() {
        // A new adapter is created each time results arrive; it reads presenter.list, so it shows
        // the list the presenter has just stored.
        starKeywordAdapter = new StarKeywordAdapter(presenter);
        starKeywordAdapter.setOnClickListener(new StarKeywordAdapter.OnClickListener() {
            @Override
            public void onClick(String keyword) {
                EventBus.getDefault().post(new SearchActivityKeywordEvent(keyword));
            }
        });
        recyclerView.setAdapter(starKeywordAdapter);
    }

    @Override
    public void onDestroyView() {
        presenter.dropView(this);
        super.onDestroyView();
    }
}
