/*
 * Shows a list of addresses supplied by a presenter in a vertical recycler view, asks the
 * presenter for the next page as the user scrolls, and returns the tapped address to the calling
 * activity. Callers start it with startForResult, which stores the request code in the intent. On
 * a tap, the item is wrapped with Parcels under the "juso" extra, set as the result, and the
 * screen finishes. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.ResultStatusAddress;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;

import java.util.List;

import org.parceler.Parcels;

import screwdriver.ui.DividerItemDecoration;
import screwdriver.ui.LoadOnScrollListener;
import screwdriver.ui.PreCachingLayoutManager;

public class HaemukjaStoreSearchAddressActivity extends HaemukjaActivity implements HaemukjaStoreSearchAddressView {

    private HaemukjaStoreSearchAddressView.Presenter presenter;
    private PreCachingLayoutManager listLayoutManager;

    @BindView(R.id.address_recyclerView)
    RecyclerView addressRecyclerView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    private HaemukjaStoreSearchAddressAdapter searchAddressAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first because haemukjaApi, used to build the presenter below, is
        // filled in here.
        component.inject(this);
        setContentView(R.layout.activity_haemukja_store_search_address);
        // Binding has to follow setContentView, since the annotated views are looked up in the
        // layout just set.
        ButterKnife.bind(this);

        presenter = new HaemukjaStoreSearchAddressView.Presenter(haemukjaApi);
        // The view is attached before reload at the end of onCreate, so presenter callbacks such
        // as setAddress have a target.
        presenter.takeView(this);

        hideLoading();

        listLayoutManager = new PreCachingLayoutManager(this);
        listLayoutManager.setOrientation(RecyclerView.VERTICAL);
        addressRecyclerView.setLayoutManager(listLayoutManager);

        // The listener calls onLoadNext when scrolling nears the end of the list, and that simply
        // forwards to the presenter's paging.
        addressRecyclerView.addOnScrollListener(new LoadOnScrollListener(listLayoutManager) {
            @Override
            public void onLoadNext() {
                presenter.loadNext();
            }
        });

        searchAddressAdapter = new HaemukjaStoreSearchAddressAdapter(presenter, this);
        searchAddressAdapter.setOnClickListener(item -> {

            Intent intent = new Intent();
            intent.putExtra("juso", Parcels.wrap(item));
            // The result code is the request code stored by startForResult, or 0 if the extra is
            // missing; the caller reads the address with Parcels.unwrap on the "juso" extra.
            this.setResult(getIntent().getIntExtra("requestCode", 0), intent);
            finish();
        });

        btnBack.setOnClickListener(v -> onBackPressed());

        addressRecyclerView.setAdapter(searchAddressAdapter);

        // Loading starts only after the adapter is attached, so the first results have somewhere
        // to go.
        presenter.reload();


    }


    /**
     * The request code goes both into the extras and into startActivityForResult, so the screen
     * can send it back as its result code.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, HaemukjaStoreSearchAddressActivity.class);

        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dropView(this);
    }


    @Override
    public void setAddress() {
        // Adds a divider decoration to the list and then calls the adapter's set method.
        addressRecyclerView.addItemDecoration(new DividerItemDecoration(RecyclerView.VERTICAL, ContextCompat.getDrawable(getBaseContext(), R.drawable.list_view_divider_e9e9e9)));
        searchAddressAdapter.set();
    }

    @Override
    public void appendAddress(List<ResultStatusAddress.Juso> jusos) {
        searchAddressAdapter.append(jusos);
    }

    @Override
    public void hideLoading() {
        loadingView.hide();
    }

    @Override
    public void showLoading() {
        loadingView.show();
    }


}
