/*
 * Feeds a RecyclerView whose position 0 is a filter header and whose later positions show one row
 * per order from the presenter's current result list. The header's period and order-type spinners
 * report the chosen pair through OnSpinnerClick. They also store it in the shared status and
 * period fields, which decide the spinners' selection on the next header bind. Each order row
 * rebuilds its product sub-views and sums each product's discounted and option prices. The
 * presenter's list is read on every count and bind, so callers must call set after replacing it.
 */
package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.PurchaseOrderInfo;

import io.reactivex.Observable;

import java.text.NumberFormat;

import screwdriver.util.StoreOrderStatusUtil;

public class PurchaseOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Position 0 always gets TYPE_SPINNER and every other position gets TYPE_ITEM, and
   * onCreateViewHolder picks a layout from these values.
   */
  public static final int TYPE_SPINNER = 0;
  public static final int TYPE_ITEM = 1;
  private Context context;
  private PurchaseOrderListView.Presenter presenter;
  private OnOrderDetailClick onOrderDetailClick;
  private OnSpinnerClick onSpinnerClick;
  private Picasso picasso;
  private ArrayAdapter dateArrayAdapter;
  private ArrayAdapter deliveryTypeArrayAdapter;
  /**
   * Filter values compared against the code arrays to restore the spinner positions, seeded by the
   * constructor and overwritten on each spinner selection while a callback is set.
   */
  private String status;
  private String period;

  public void setOnOrderDetailClick(OnOrderDetailClick onOrderDetailClick) {
    this.onOrderDetailClick = onOrderDetailClick;
  }

  public void setOnSpinnerClick(OnSpinnerClick onSpinnerClick) {
    this.onSpinnerClick = onSpinnerClick;
  }

  public PurchaseOrderListAdapter(Context context, PurchaseOrderListView.Presenter presenter, Picasso picasso, ArrayAdapter dateArrayAdapter, ArrayAdapter deliveryTypeArrayAdapter, String status, String period) {
    this.context = context;
    this.presenter = presenter;
    this.picasso = picasso;
    this.dateArrayAdapter = dateArrayAdapter;
    this.deliveryTypeArrayAdapter = deliveryTypeArrayAdapter;
    this.status = status;
    this.period = period;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view;
    if (viewType == TYPE_SPINNER) {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_order_adapter_item_view_spinner, parent, false);
      return new SpinnerViewHolder(view);
    } else {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_order_adapter_item_view_item, parent, false);
      return new ItemViewHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof SpinnerViewHolder) {
      SpinnerViewHolder spinnerViewHolder = (SpinnerViewHolder)holder;
      spinnerViewHolder.bindTo();
    } else if (holder instanceof ItemViewHolder) {
      ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
      // The header occupies position 0, so order indexes are shifted by one; position 3, for
      // example, shows orders.get(2).
      itemViewHolder.bindTo(position, presenter.resultPurchaseOrderList.orders.get(position - 1));
    }
  }

  public void append() {
  }

  public void set() {
    // Requires a non-null result list. The full change notification that follows rebinds every
    // row, including the header, whose empty state depends on the list size.
    notifyItemRangeInserted(1, presenter.resultPurchaseOrderList.orders.size());
    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return TYPE_SPINNER;
    }
    return TYPE_ITEM;
  }

  @Override
  public int getItemCount() {
    // Before any result arrives only the header is shown; otherwise the count is the orders plus
    // the header, so 5 orders give 6 items.
    if (presenter.resultPurchaseOrderList != null) {
      return presenter.resultPurchaseOrderList.orders.size() + 1;
    }
    return 1;
  }

  public class ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_order_number) TextView textOrderNumber;
    @BindView(R.id.product_list) LinearLayout productList;
    View itemView;

    public ItemViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      this.itemView = itemView;
    }

    public void bindTo(int position, PurchaseOrderInfo purchaseOrderListInfo) {
      // The listener captures this bind's position and order, so each rebind replaces it.
      // onOrderDetailClick must be set before a row is clicked.
      itemView.setOnClickListener(v -> onOrderDetailClick.onDetailClick(position, purchaseOrderListInfo));
      textOrderNumber.setText(purchaseOrderListInfo.orderCode);
      // A recycled row still holds the previous order's product views, so they are removed before
      // new ones are added.
      productList.removeAllViews();
      Observable.fromIterable(purchaseOrderListInfo.orderProducts).subscribe(orderProduct -> {
            // A one-element array lets the option lambda below add to the total.
            int[] discount = {0};
            ConstraintLayout constraintLayout = (ConstraintLayout)LayoutInflater.from(context).inflate(R.layout.purchase_order_adapter_item_view_item_product_layout, null);
            TextView productName = constraintLayout.findViewById(R.id.product_name);
            productName.setText(orderProduct.product.name);

            ImageView download = constraintLayout.findViewById(R.id.product_img);
            ImageView check = constraintLayout.findViewById(R.id.select_product_img);
            ImageView reply = constraintLayout.findViewById(R.id.icn_reply);

            // For example, discountPrice 3000 and count 2 with one option whose addPrice is 500
            // give 3000*2 + 500*2 = 7000.
            discount[0] = orderProduct.discountPrice * orderProduct.count;
            StringBuffer optionList = new StringBuffer();
            Observable.fromIterable(orderProduct.orderProductOptions).subscribe(option -> {
              optionList.append(String.format("%s : %s / %d개", option.optionType, option.name, orderProduct.count));
              optionList.append(", ");

              // Visibility is set anew for each option, so the product's last option decides which
              // image and icons show. A product with no options keeps the layout's default
              // visibility.
              if (option.necessary) {
                download.setVisibility(View.VISIBLE);
                check.setVisibility(View.INVISIBLE);
                reply.setVisibility(View.INVISIBLE);
              } else {
                download.setVisibility(View.INVISIBLE);
                check.setVisibility(View.VISIBLE);
                reply.setVisibility(View.VISIBLE);
              }

              discount[0] += option.addPrice * orderProduct.count ;
            }, e -> {
              e.printStackTrace();
            });

            // drop the trailing ", " separator
            if (optionList.length() >= 2) {
              optionList.deleteCharAt(optionList.length() - 1);
              optionList.deleteCharAt(optionList.length() - 1);
            }
            TextView textViewProductOption = constraintLayout.findViewById(R.id.product_option_list);
            textViewProductOption.setText(optionList);

            TextView textViewDiscountPrice = constraintLayout.findViewById(R.id.product_total_discount_price);
            // Uses the device locale's digit grouping, so 7000 becomes 7,000 in an English locale,
            // followed by the currency unit string.
            textViewDiscountPrice.setText(NumberFormat.getInstance().format(discount[0]) + context.getString(R.string.MONETARY_UNIT));

            TextView productDeliveryStatus = constraintLayout.findViewById(R.id.product_delivery_status);
            productDeliveryStatus.setText(StoreOrderStatusUtil.getMessage(context, orderProduct.orderStatus));

            // The same image goes into both image views, so the picture shows in whichever one the
            // options left visible.
            picasso.load(orderProduct.product.imageFile).fit().centerCrop().into(download);
            picasso.load(orderProduct.product.imageFile).fit().centerCrop().into(check);
            productList.addView(constraintLayout);
          }, e -> e.printStackTrace());
    }
  }

  public class SpinnerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.spinner_date) Spinner spinnerPeriod;
    @BindView(R.id.spinner_delivery_type) Spinner spinnerDeliveryType;
    @BindView(R.id.icn_illust_alert) ImageView icnIllustAlert;
    @BindView(R.id.icn_illust_alert_text) TextView icnIllustAlertText;
    @BindView(R.id.empty_view_back) View emptyViewBackgroud;

    View itemView;
    public SpinnerViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      this.itemView = itemView;
    }

    public void bindTo() {
      // Adapters are attached only once per holder, so a recycled header keeps the adapters it
      // already has.
      if (spinnerPeriod.getAdapter() == null) {
        spinnerPeriod.setAdapter(dateArrayAdapter);
      }

      if (spinnerDeliveryType.getAdapter() == null) {
        spinnerDeliveryType.setAdapter(deliveryTypeArrayAdapter);
      }

      // The index comes from the stored period and falls back to the first entry when that value
      // matches no code.
      spinnerPeriod.setSelection(getIndexForPeriodKey());
      spinnerPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          if (onSpinnerClick != null) {
            // Both spinners are read on every change, so the callback receives the full current
            // pair converted from display text. Without a callback, status and period keep their
            // old values.
            status = StoreOrderStatusUtil.getOrderTypeMessage(context, spinnerDeliveryType.getSelectedItem().toString());
            period = StoreOrderStatusUtil.getPeriodMessage(context, parent.getSelectedItem().toString());

            onSpinnerClick.onPeriodAndTypeClick(status, period);
          }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) { }
      });

      spinnerDeliveryType.setSelection(getIndexForOrderStatus());

      spinnerDeliveryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          if (onSpinnerClick != null) {
            status = StoreOrderStatusUtil.getOrderTypeMessage(context, parent.getSelectedItem().toString());
            period = StoreOrderStatusUtil.getPeriodMessage(context, spinnerPeriod.getSelectedItem().toString());
            onSpinnerClick.onPeriodAndTypeClick(status, period);
          }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) { }
      });

      // The empty state is hidden by default. It is shown only once a result has arrived with zero
      // orders, and it stays hidden while the list is still null.
      emptyView(View.GONE);

      if (presenter.resultPurchaseOrderList != null) {
        if (presenter.resultPurchaseOrderList.orders.size() == 0) {
          emptyView(View.VISIBLE);
        }
      }
    }

    public void emptyView(int emptyViewConstant) {
      icnIllustAlert.setVisibility(emptyViewConstant);
      icnIllustAlertText.setVisibility(emptyViewConstant);
      emptyViewBackgroud.setVisibility(emptyViewConstant);
    }

    public int getIndexForPeriodKey(){
      // Loops over the display array's length but reads the code array at the same index, so the
      // two arrays must stay parallel in length and order. Both arrays are read from resources
      // again on every iteration.
      for(int i = 0; i < context.getResources().getStringArray(R.array.periodComboxText).length; i++){
        if(context.getResources().getStringArray(R.array.periodComboxTextCode)[i].equals(period)){
          return i;
        }
      }
      return 0; //first item
    }

    public int getIndexForOrderStatus(){
      // Same parallel-array rule as the period lookup, here for the order-type display and code
      // arrays.
      for(int i = 0; i < context.getResources().getStringArray(R.array.orderTypeText).length; i++){
        if(context.getResources().getStringArray(R.array.orderTypeTextCode)[i].equals(status)){
          return i;
        }
      }
      return 0; //first item
    }
  }

  /**
   *  콜백 함수
   */
  public interface OnOrderDetailClick {
    /**
     * Receives the adapter position, which counts the header row, and the order shown in the
     * clicked row.
     */
    public void onDetailClick(int position, PurchaseOrderInfo orderList);
  }

  public interface OnSpinnerClick {
    /**
     * Receives the values converted from both spinners' current selections.
     */
    public void onPeriodAndTypeClick(String orderStatus, String period);
  }
}
