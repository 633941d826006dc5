/*
 * Shows a one-row dashboard of the user's store orders, coupons, points and customer-service
 * contact. onActivityCreated injects the API, creates a MyDeliveryListView.Presenter, subscribes
 * to the event bus, picks the commerce settings from preferences and asks the presenter for the
 * order summary. setOrderSummary then installs a fresh adapter, whose single row reads
 * presenter.orderSummary and the chosen commerce entry when it is bound. A BenefitReloadEvent
 * repeats the summary request, and onDestroyView undoes the bus registration and the presenter's
 * hold on the view. Taps on the row open other screens, most of them the order list filtered by a
 * status.
 */
package com.calderex.haemukja.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.igaworks.adbrix.IgawAdbrix;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Commerce;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.event.BenefitReloadEvent;
import com.calderex.haemukja.ui.haemukjaStore.cart.HaemukjaStoreCartActivity;
import com.calderex.haemukja.ui.haemukjaStore.purchaseOrder.PurchaseOrderListActivity;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.util.TrackerUtil;

public class MyDeliveryFragment extends Fragment implements MyDeliveryListView {

    @Inject
    protected HaemukjaApi haemukjaApi;
    protected HaemukjaComponent component;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private MyDeliveryListAdapter myDeliveryListAdapter;
    /**
     * Created in onActivityCreated; the row reads presenter.orderSummary directly when it is
     * bound, so orderSummary must be non-null by then.
     */
    private MyDeliveryListView.Presenter presenter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * The preference entry whose platform is "internal"; it stays null if no entry matches, and
     * then the whole order section of the row is left unwired.
     */
    private Commerce commerce;

    /**
     * The default EventBus; registering this fragment routes BenefitReloadEvent to onEvent.
     */
    private EventBus bus = EventBus.getDefault();

    /**
     * Arguments go through setArguments, so they are kept when the system recreates the fragment.
     */
    public static MyDeliveryFragment newInstance(Bundle args){
        MyDeliveryFragment fragment = new MyDeliveryFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_my_delivery, container, false);
        // Fills recyclerView from the inflated layout; this must happen before setOrderSummary
        // uses recyclerView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection has to come before the presenter is created below, because the presenter is
        // given haemukjaApi.
        component = Injector.obtain(getContext().getApplicationContext(),
                HaemukjaComponent.class);
        component.inject(this);
        super.onActivityCreated(savedInstanceState);

        presenter = new MyDeliveryListView.Presenter(haemukjaApi);
        presenter.takeView(this);
        bus.register(this);

        // fromIterable with no scheduler emits on this thread before subscribe returns, so
        // commerce is settled before the summary request below. Entries with a null platform are
        // dropped before equals is called, and if several entries match, the last one wins because
        // each one overwrites commerce.
        Observable.fromIterable(Commerce.loadInfoFromPreference(getContext()))
                .filter(list -> list.platform!= null)
                .filter(list -> list.platform.equals("internal"))
                .subscribe(list -> {
                    commerce = list;
                }, Throwable::printStackTrace);

        presenter.getPurchaseOrderSummary();

    }

    /**
     * EventBus calls this method by its onEvent name with the posted event; all it does is ask the
     * presenter for the summary again.
     */
    public void onEvent(BenefitReloadEvent event) {
        if(event != null) {
            presenter.getPurchaseOrderSummary();
        }
    }

    @Override
    public void setOrderSummary(){
        // Every call builds a new adapter, so the single row is rebuilt and reads the current
        // orderSummary and commerce.
        myDeliveryListAdapter = new MyDeliveryListAdapter();
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myDeliveryListAdapter);
    }

    @Override
    public void onDestroyView() {
        // Undoes the bus registration and the takeView made in onActivityCreated.
        bus.unregister(this);
        presenter.dropView(this);
        super.onDestroyView();
    }

    public class MyDeliveryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.my_delivery_item_view, parent, false);
            ItemViewHolder viewHolder = new ItemViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.bindTo();
        }

        @Override
        public int getItemCount() {
            // The dashboard is always exactly one row, at position 0.
            return 1;
        }


        public class ItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.toolbar_view)
            View topToolbar;
            @BindView(R.id.btn_cart)
            View btnCart;
            @BindView(R.id.order_request_count)
            TextView orderRequestCount;
            @BindView(R.id.order_request_count_text)
            TextView orderRequestCountText;
            @BindView(R.id.order_complete_count)
            TextView orderCompleteCount;
            @BindView(R.id.order_complete_count_text)
            TextView orderCompleteCountText;
            @BindView(R.id.idle_count)
            TextView idleCount;
            @BindView(R.id.idle_count_text)
            TextView idleCountText;
            @BindView(R.id.shipping_count)
            TextView shippingCount;
            @BindView(R.id.shipping_count_text)
            TextView shippingCountText;
            @BindView(R.id.shipped_count)
            TextView shippedCount;
            @BindView(R.id.shipped_count_text)
            TextView shippedCountText;
            @BindView(R.id.btn_orders_more)
            ImageView btnOrdersMore;
            @BindView(R.id.operation_time)
            TextView operationTime;
            @BindView(R.id.closed)
            TextView closed;
            @BindView(R.id.textView_call)
            TextView textViewCall;
            @BindView(R.id.imageView_call)
            ImageView imageViewCall;
            @BindView(R.id.textView_my_coupon_count)
            TextView textViewMyCouponCount;
            @BindView(R.id.textView_my_point_count)
            TextView textViewMyPointCount;
            @BindView(R.id.btn_user_point)
            View btnUserPoint;
            @BindView(R.id.btn_coupon_list)
            View btnCouponList;


            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }


            /**
             * Everything that needs commerce, including the order counters and the cart button, is
             * wired only when commerce is non-null; the coupon and point texts and their buttons
             * are set in every case.
             */
            public void bindTo() {
                if(commerce != null) {
                    operationTime.setText(commerce.operation_time);
                    closed.setText(commerce.closed);


                    // ACTION_DIAL with a tel: URI opens the dialer with the number filled in
                    // rather than placing the call; the icon and the label share this one intent.
                    String tel = "tel:" + commerce.tel;
                    Intent callTel = new Intent(Intent.ACTION_DIAL, Uri.parse(tel));
                    imageViewCall.setOnClickListener(view -> {
                        IgawAdbrix.retention("cs_call");
                        TrackerUtil.clickTrackEvent(getActivity(), "my shopping", "CS call", "");

                        startActivity(callTel);
                    });
                    textViewCall.setOnClickListener(view -> {
                        IgawAdbrix.retention("cs_call");
                        TrackerUtil.clickTrackEvent(getActivity(), "my shopping", "CS call", "");

                        startActivity(callTel);
                    });

                    btnOrdersMore.setOnClickListener(view -> {
                        TrackerUtil.clickTrackEvent(getActivity(), "order dashboard", "total", "");
                        // An empty status opens the order list unfiltered; the header toolbar
                        // makes the same call.
                        PurchaseOrderListActivity.start(getContext(),
                                "", "3");
                    });

                    topToolbar.setOnClickListener(view -> {
                        TrackerUtil.clickTrackEvent(getActivity(), "order dashboard", "total", "");
                        PurchaseOrderListActivity.start(getContext(),
                                "", "3");
                    });

                    orderRequestCount.setOnClickListener(view -> {
                        startOrderList("order_request");
                    });

                    orderRequestCountText.setOnClickListener(view -> {
                        startOrderList("order_request");
                    });

                    // A zero count leaves whatever text and color the layout shows; a non-zero
                    // count is written and turned #ff8030. Example: orderRequest 2 shows "2" in
                    // that color, while 0 changes nothing.
                    if(presenter.orderSummary.orderRequest != 0){
                        orderRequestCount.setText(String.valueOf(presenter.orderSummary.orderRequest));
                        orderRequestCount.setTextColor(Color.parseColor("#ff8030"));
                    }


                    orderCompleteCount.setOnClickListener(view -> {
                        TrackerUtil.clickTrackEvent(getActivity(), "order dashboard", "ready", "");
                        startOrderList("order_complete");
                    });

                    orderCompleteCountText.setOnClickListener(view -> {
                        TrackerUtil.clickTrackEvent(getActivity(), "order dashboard", "ready", "");
                        startOrderList("order_complete");
                    });

                    if(presenter.orderSummary.orderComplete != 0){
                        orderCompleteCount.setText(String.valueOf(presenter.orderSummary.orderComplete));
                        orderCompleteCount.setTextColor(Color.parseColor("#ff8030"));
                    }


                    idleCount.setOnClickListener(view -> {
                        TrackerUtil.clickTrackEvent(getActivity(), "order dashboard", "idle", "");
                        startOrderList("idle");
                    });

                    idleCountText.setOnClickListener(view -> {
                        TrackerUtil.clickTrackEvent(getActivity(), "order dashboard", "idle", "");
                        startOrderList("idle");
                    });

                    if(presenter.orderSummary.idle != 0){
                        idleCount.setText(String.valueOf(presenter.orderSummary.idle));
                        idleCount.setTextColor(Color.parseColor("#ff8030"));
                    }


                    shippingCount.setOnClickListener(view -> {
                        TrackerUtil.clickTrackEvent(getActivity(), "order dashboard", "shipping", "");
                        startOrderList("shipping");
                    });

                    shippingCountText.setOnClickListener(view -> {
                        TrackerUtil.clickTrackEvent(getActivity(), "order dashboard", "shipping", "");
                        startOrderList("shipping");
                    });

                    if(presenter.orderSummary.shipping != 0){
                        shippingCount.setText(String.valueOf(presenter.orderSummary.shipping));
                        shippingCount.setTextColor(Color.parseColor("#ff8030"));
                    }

                    shippedCount.setOnClickListener(view -> {
                        TrackerUtil.clickTrackEvent(getActivity(), "order dashboard", "shipped", "");
                        startOrderList("shipped");
                    });

                    shippedCountText.setOnClickListener(view -> {
                        TrackerUtil.clickTrackEvent(getActivity(), "order dashboard", "shipped", "");
                        startOrderList("shipped");
                    });

                    if(presenter.orderSummary.shipped != 0){
                        shippedCount.setText(String.valueOf(presenter.orderSummary.shipped));
                        shippedCount.setTextColor(Color.parseColor("#ff8030"));
                    }

                    btnCart.setOnClickListener(view -> {
                        HaemukjaStoreCartActivity.start(getContext());
                    });

                }

                // Always shown: each count is prefixed by its label, and textSpanCount greys the
                // label and bolds the number.
                textViewMyCouponCount.setText(textSpanCount("쿠폰 " + presenter.orderSummary.couponsCount, "쿠폰"));
                textViewMyPointCount.setText(textSpanCount("포인트 " + presenter.orderSummary.userPoint, "포인트"));


                btnCouponList.setOnClickListener(view -> {
                    TrackerUtil.clickTrackEvent(getActivity(), "my shopping", "mycoupon", "");
                    MyCouponListActivity.start(getActivity(), false, 0, false);
                });

                btnUserPoint.setOnClickListener(view -> {
                    TrackerUtil.clickTrackEvent(getActivity(), "my shopping", "mypoint", "");
                    MyUserPointActivity.start(getActivity());
                });
            }

            // Greys the matched label and bolds the text after it (skipping one separator char).
            public SpannableStringBuilder textSpanCount(CharSequence text, String patternString){
                SpannableStringBuilder SpanString = new SpannableStringBuilder(text);

                // patternString is compiled as a regular expression; the labels passed in here
                // contain no special characters, so they match literally.
                Matcher matcher = Pattern.compile(patternString).matcher(text);

                while(matcher.find()){
                    int start = matcher.start();
                    int end = matcher.end();

                    // Example: a two-character label, a space and the count 12 make a text of
                    // length 5. The match covers 0 to 2, so grey covers 0 to 2 and bold covers 3
                    // to 5, which is the digits. Each match that is found gets both spans.
                    SpanString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), end + 1, text.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SpanString.setSpan(new ForegroundColorSpan(Color.parseColor("#616161")), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                return SpanString;
            }

            /**
             * Every counter tap goes through here with its status string; the second argument is
             * the same "3" that the unfiltered order list uses.
             */
            public void startOrderList(String status){
                PurchaseOrderListActivity.start(getContext(), status, "3");
            }
        }
    }
}
