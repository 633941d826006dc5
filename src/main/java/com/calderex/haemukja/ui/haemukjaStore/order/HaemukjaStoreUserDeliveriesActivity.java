/*
 * Lists the user's delivery addresses and returns the chosen one to the calling activity. onCreate
 * wires the buttons and has the presenter fetch the list. setDeliveries marks entries flagged
 * selected as checked and builds the adapter over presenter.userDeliveries. A tapped row is stored
 * in delivery, and confirm returns it, falling back to the adapter's selected index when nothing
 * was tapped. Adding or editing an address opens another activity, and any return from it fetches
 * the list again.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.ResultStatusUserDelivery;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;

import io.reactivex.Observable;

import org.parceler.Parcels;

public class HaemukjaStoreUserDeliveriesActivity extends HaemukjaActivity implements HaemukjaStoreUserDeliveriesView{

    @BindView(R.id.recyclerView_user_deliveries)
    RecyclerView recyclerViewUserDeliveries;

    @BindView(R.id.textView_confirm)
    TextView textViewConfirm;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    private HaemukjaStoreUserDeliveriesAdapter haemukjaStoreUserDeliveriesAdapter;

    private  ResultStatusUserDelivery.UserDelivery delivery;

    private HaemukjaStoreUserDeliveriesView.Presenter presenter;

    /**
     * Both request codes equal 1, and onActivityResult reloads the list for either.
     */
    private static int REQUEST_ADD_DELIVERY = 1;

    private static int REQUEST_MODIFY_DELIVERY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component.inject(this);
        setContentView(R.layout.activity_haemukja_store_user_deliveries);
        ButterKnife.bind(this);

        textViewConfirm.setOnClickListener(view -> {

            // With no tapped row, the delivery at the adapter's current selection index is
            // returned.
            if (delivery == null)
                delivery = presenter.userDeliveries.get(haemukjaStoreUserDeliveriesAdapter.getSelectIndex());
            Intent intent = new Intent();
            intent.putExtra("userDelivery", Parcels.wrap(delivery));
            // The result code sent back is the request code the caller put in the intent, or -1 if
            // that extra is missing.
            setResult(getIntent().getIntExtra("requestCode", -1), intent);
            finish();
        });

        btnBack.setOnClickListener(view -> {
            onBackPressed();
        });

        // The presenter is attached to this view before the fetch starts and is detached again in
        // onDestroy.
        presenter = new HaemukjaStoreUserDeliveriesView.Presenter(this.haemukjaApi);
        presenter.takeView(this);
        presenter.getUserDeliveries();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dropView(this);
    }

    /**
     * The request code goes both to startActivityForResult and into an extra, because confirm
     * replies with it as the result code.
     */
    public static void startForResult(@NonNull Activity activity, int requestCode) {
        Intent intent = new Intent(activity, HaemukjaStoreUserDeliveriesActivity.class);
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void setDeliveries() {

        recyclerViewUserDeliveries.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewUserDeliveries.setHasFixedSize(true);

        // 기본 주소 default 상태로 변경
        Observable.fromIterable(presenter.userDeliveries)
                .filter(userDelivery -> {
                    return userDelivery.selected;
                })
                .subscribe(delivery->{
                    // Entries flagged selected start checked, so the default address appears
                    // pre-selected in the list.
                    delivery.checkbox_selected = true;
                });

        haemukjaStoreUserDeliveriesAdapter =  new HaemukjaStoreUserDeliveriesAdapter(presenter, this);

        haemukjaStoreUserDeliveriesAdapter.setOnClickListener(new HaemukjaStoreUserDeliveriesAdapter.OnClickListener() {
            @Override
            public void onClick(ResultStatusUserDelivery.UserDelivery delivery) {
                // A stored tap takes priority over the selection index when confirm is pressed.
                HaemukjaStoreUserDeliveriesActivity.this.delivery =delivery;
            }

            @Override
            public void onAddDelivery() {
                // A one-element array lets the lambda below set the flag. The scan runs
                // synchronously over the list, so the flag is final before the add screen starts.
                boolean[] haveSelectDelivery = {false};


                Observable.fromIterable(presenter.userDeliveries)
                        .filter(userDelivery -> {
                            return userDelivery.selected;
                        })
                        .subscribe(delivery-> {
                            haveSelectDelivery[0] = true;
                            return;
                        }, throwable -> {
                            throwable.printStackTrace();
                        });

                // The add screen receives whether any existing entry is flagged selected.
                HaemukjaStoreAddDeliveryActivity.startForResult(HaemukjaStoreUserDeliveriesActivity.this, REQUEST_ADD_DELIVERY, haveSelectDelivery[0]);
            }

            @Override
            public void onModifyDelivery(ResultStatusUserDelivery.UserDelivery delivery) {
                HaemukjaStoreAddDeliveryActivity.startForResult(HaemukjaStoreUserDeliveriesActivity.this, REQUEST_MODIFY_DELIVERY, delivery);
            }
        });
        recyclerViewUserDeliveries.setAdapter(haemukjaStoreUserDeliveriesAdapter);

    }

    @Override
    public void deleteDelivery(int position) {
        haemukjaStoreUserDeliveriesAdapter.deleteUserDelivery(position);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, a cancel included, fetches the list again with the loading indicator shown.
        if(REQUEST_ADD_DELIVERY == requestCode){
            showLoading();
            presenter.getUserDeliveries();
        }
        else if(REQUEST_MODIFY_DELIVERY == requestCode){
            showLoading();
            presenter.getUserDeliveries();
        }

    }
}
