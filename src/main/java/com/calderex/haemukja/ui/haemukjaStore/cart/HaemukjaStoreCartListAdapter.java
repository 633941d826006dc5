/*
 * Feeds a RecyclerView from presenter.carts, a list whose entries carry an adapterType: a header
 * row with a select-all checkbox, one row per group of cart entries, and a totals row. Group rows
 * inflate a view per cart entry, and a row per non-required option, into their layout. They grey
 * out entries whose required options are short and wire the checkbox, count and delete buttons
 * back to the presenter. Checkbox handlers change the shared checked flags and checkedCount, then
 * rebind rows so the header and totals follow. The query methods at the end read those same flags
 * to build the order request and the list of groups to order.
 */
package com.calderex.haemukja.ui.haemukjaStore.cart;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arlib.floatingsearchview.util.Util;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaCart;
import com.calderex.haemukja.data.api.HaemukjaCartResultData;
import com.calderex.haemukja.data.api.HaemukjaStorePriceVerificationBody;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreProductDetailActivity;
import com.calderex.haemukja.ui.haemukjaStore.common.StoreUtil;

import io.reactivex.Observable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class HaemukjaStoreCartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owns the row list this adapter reads and mutates in place; its calcCharge, updateCartCount
     * and deleteCart are called from the handlers here.
     */
    private HaemukjaStoreCartView.Presenter presenter;

    /**
     * Values of a row's adapterType, reused as view types; any value other than header or total
     * renders as a group row.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    /**
     * Checkbox tally compared with carts.size() - 2, the row count minus the header and totals
     * rows, to decide whether the header shows as all selected.
     */
    private int checkedCount;
    /**
     * Receives delete taps from product rows; it must be set before such a tap, because the
     * handler calls it without a null check.
     */
    private OnClickListener onClickListener;
    private Picasso picasso;
    public static final int TYPE_TOTAL = 2;
    private Context context;


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View itemView;

        @BindView(R.id.conditional_delivery_waive)
        TextView conditionalDeliveryWaive; //조건부 배송비 면제
        @BindView(R.id.delivery_fee)
        TextView totalProductDeliveryFee;
        @BindView(R.id.product_order_price)
        TextView totalProductOrderPrice;
        @BindView(R.id.product_price)
        TextView totalProductPrice;

        @BindView(R.id.product_info_layout)
        LinearLayout productInfoLayout;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }

        /**
         * Renders one group: each cart entry becomes a product view, its non-required options
         * become their own rows, and the group's price, delivery fee and order price are written
         * at the bottom.
         */
        public void bindTo(HaemukjaCartResultData.HaemukjaBaseCartInfo info, int pos) {
            // Holders are recycled, so views left from a previous group are dropped before new
            // ones are added.
            productInfoLayout.removeAllViews();
            // Gets one true per entry that has a short required option; isShortage compares its
            // size with the number of entries that have required options.
            List<Boolean> shortage = new ArrayList<>(); //품절 유무
            Observable.fromIterable(info.carts).subscribe(items -> {
                RelativeLayout infoLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.haemukja_store_cart_listview_item_product, null);
                RelativeLayout detailLayout = infoLayout.findViewById(R.id.produt_detail_info_layout);
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) detailLayout.getLayoutParams();
                // Gives the detail block a 15dp top margin, converted to pixels for the screen.
                param.topMargin = Util.dpToPx(15);
                detailLayout.setLayoutParams(param);

                detailLayout.setOnClickListener((view)->{
                    HaemukjaStoreProductDetailActivity.start(context, items.baseproduct.id, false);
                });

                ImageView productImg = (ImageView) infoLayout.findViewById(R.id.product_image);
                TextView productName = (TextView) infoLayout.findViewById(R.id.product_name);
                TextView productDetails = (TextView) infoLayout.findViewById(R.id.option_list);
                CheckBox productCheckBox = (CheckBox) infoLayout.findViewById(R.id.product_checkbox);
                TextView count = (TextView) infoLayout.findViewById(R.id.count);
                TextView totalPrice = (TextView) infoLayout.findViewById(R.id.product_price);

                StringBuilder sb = new StringBuilder();
                View countLayout = infoLayout.findViewById(R.id.count_layout);
                ConstraintLayout shortageView = infoLayout.findViewById(R.id.shortage_view);

                // An unavailable product counts every option as short, so both the check below and
                // the option rows treat it as a shortage.
                if (!items.available) {
                    Observable.fromIterable(items.baseproductOptions).subscribe(itemOptions -> {
                        itemOptions.shortage = true;
                    }, Throwable::printStackTrace);
                }

                // Single-cell array because the lambda cannot assign a local variable.
                boolean[] flag = {false};
                // Only options that are both required and short disable the entry: it is
                // unchecked, its checkbox is disabled, the shortage notice is shown and the count
                // controls are hidden.
                Observable.fromIterable(items.baseproductOptions).filter(itemOption -> itemOption.necessary).filter(itemOption -> itemOption.shortage).subscribe(itemOption -> {
                    flag[0] = true;
                    productName.setTextColor(Color.parseColor("#9e9e9e"));
                    productDetails.setTextColor(Color.parseColor("#9e9e9e"));
                    items.checked = false;
                    productCheckBox.setEnabled(false);
                    shortageView.setVisibility(View.VISIBLE);
                    countLayout.setVisibility(View.GONE);
                });
                if (flag[0]) {
                    shortage.add(true);
                }

                // Runs after the shortage check, so a short entry is always shown unchecked.
                if (items.checked) {
                    productCheckBox.setChecked(true);
                } else {
                    productCheckBox.setChecked(false);
                }

                // The tally moves by the new state, the flag is flipped, charges are recomputed,
                // and every row is rebound so the header and totals reflect the change.
                productCheckBox.setOnClickListener((view) -> {
                    if (((CheckBox) view).isChecked()) {
                        checkedCount++;
                    } else {
                        checkedCount--;
                    }
                    items.checked = !items.checked;
                    presenter.calcCharge();
                    notifyItemRangeChanged(0, getItemCount());
                });

                picasso.load(items.baseproduct.thumbImage).fit().centerCrop().into(productImg);
                productName.setText(items.baseproduct.name);
                count.setText(String.valueOf(items.count));
                // Plus and minus mark the entry checked and send the new count, with this group's
                // row position, to the presenter.
                infoLayout.findViewById(R.id.btn_option_plus).setOnClickListener((v) -> {
                    items.checked = true;
                    items.count++;
                    presenter.updateCartCount(items.id, items.count, pos);
                });
                infoLayout.findViewById(R.id.btn_option_minus).setOnClickListener((v) -> {
                    items.checked = true;
                    // Count never drops below 1 here; at 1 the tap only marks the entry checked
                    // and sends nothing.
                    if (items.count == 1) {
                        return;
                    }
                    items.count--;
                    presenter.updateCartCount(items.id, items.count, pos);
                });

                ImageView delbutton = infoLayout.findViewById(R.id.btn_del);
                delbutton.setOnClickListener((view) -> {
                    onClickListener.delProduct(items.id, items.baseproduct.id);
                });

                // Starts true; showSelectOptionLayout sets it false when the entry has any
                // non-required option, and then only the option rows are shown, not this product
                // view. For example, an entry with a required size and an optional extra puts the
                // size text in sb and gets one option row, but no product row.
                boolean[] showOption = {true};
                showSelectOptionLayout(items, showOption, productInfoLayout, sb, shortage, info, pos);
                productDetails.setText(sb);
                // Formatted with the default locale's digit grouping, e.g. 12000 as 12,000 where
                // commas group digits, followed by the currency unit string.
                totalPrice.setText(NumberFormat.getInstance().format(items.totalPrice) + context.getString(R.string.MONETARY_UNIT));
                if (showOption[0]) {
                    productInfoLayout.addView(infoLayout);
                }
            }, Throwable::printStackTrace);
            // Binding may have unchecked short entries, so charges are recomputed to leave them
            // out.
            if (!shortage.isEmpty()) {
                presenter.calcCharge();
            }
            // Reset first because a recycled holder may still show the note from another group.
            conditionalDeliveryWaive.setVisibility(View.GONE);
            // 조건부 무료
            if (!info.carts.isEmpty() && info.carts.get(0).baseproduct.deliveryFeeType.equals("conditional")) {
                conditionalDeliveryWaive.setVisibility(View.VISIBLE);
                StringBuilder price = new StringBuilder();
                price.append("(").append(NumberFormat.getInstance().format(info.carts.get(0).baseproduct.deliveryWaivePrice)).append(context.getString(R.string.MONETARY_UNIT)).append(" 이상 무료배송)");
                conditionalDeliveryWaive.setText(price);

            }


            totalProductPrice.setText(NumberFormat.getInstance().format(info.totalPrice) + context.getString(R.string.MONETARY_UNIT));
            // The delivery fee is recomputed from the first entry's fee type, fee and waive price
            // against the group total. It is stored back into the group, where the totals row and
            // getSelectProducts read it. An empty group keeps its old value.
            if (!info.carts.isEmpty())
                info.totalDeliveryFee = StoreUtil.deliveryFee(info.carts.get(0).baseproduct.deliveryFeeType, info.carts.get(0).baseproduct.delivery_fee, info.totalPrice, info.carts.get(0).baseproduct.deliveryWaivePrice);
            totalProductDeliveryFee.setText(NumberFormat.getInstance().format(info.totalDeliveryFee) + context.getString(R.string.MONETARY_UNIT));
            // Order price is price plus delivery, e.g. 27000 + 3000 shown as 30,000.
            totalProductOrderPrice.setText(NumberFormat.getInstance().format((info.totalPrice + info.totalDeliveryFee)) + context.getString(R.string.MONETARY_UNIT));

        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_checkbox)
        CheckBox productCheckBox;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows select-all when the tally equals the number of rows other than the header and
         * totals.
         */
        public void bindTo(int pos) {

            if (checkedCount == presenter.carts.size() - 2) {
                productCheckBox.setChecked(true);
            } else {
                productCheckBox.setChecked(false);
            }

            // Applies the header's new state to every entry of every group and sets the tally to
            // the group count. It then recomputes charges and rebinds positions 1 to size - 1,
            // i.e. every row after the header.
            productCheckBox.setOnClickListener((view) -> {
                Observable.fromIterable(presenter.carts).filter(cart -> cart.adapterType == TYPE_ITEM).subscribe(q -> {
                    Observable.fromIterable(q.carts).subscribe(item_q -> {
                        item_q.checked = ((CheckBox) view).isChecked();

                    }, Throwable::printStackTrace);
                }, Throwable::printStackTrace);

                checkedCount = presenter.carts.size() - 2;
                presenter.calcCharge();
                notifyItemRangeChanged(1, presenter.carts.size() - 1);
            });
        }
    }

    public class BuyTotalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.total_price)
        TextView totalPriceText;

        @BindView(R.id.total_delivery_fee)
        TextView totalDeliveryFeeText;
        @BindView(R.id.text_payment_price)
        TextView totalBuyPriceText;


        public BuyTotalViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sums each group's stored price and delivery fee; e.g. groups of 10000 + 3000 and 20000 +
         * 0 give 30,000, 3,000 and 33,000.
         */
        public void bindTo(int pos) {

            // Arrays let the lambda accumulate into locals.
            int[] totalPrice = {0};
            int[] totalDeliveryFee = {0};
            int[] totalBuyPrice = {0};

            Observable.fromIterable(presenter.carts).filter(carts -> carts.adapterType == TYPE_ITEM).subscribe(q -> {
                totalPrice[0] += q.totalPrice;
                totalDeliveryFee[0] += q.totalDeliveryFee;
                totalBuyPrice[0] += (q.totalPrice + q.totalDeliveryFee);
            }, e -> {
                e.printStackTrace();
            });

            totalPriceText.setText(NumberFormat.getInstance().format(totalPrice[0]) + context.getString(R.string.MONETARY_UNIT));
            totalDeliveryFeeText.setText(NumberFormat.getInstance().format(totalDeliveryFee[0]) + context.getString(R.string.MONETARY_UNIT));
            totalBuyPriceText.setText(NumberFormat.getInstance().format(totalBuyPrice[0]) + context.getString(R.string.MONETARY_UNIT));
        }
    }


    /**
     * The tally starts as if every group row were checked, counting all rows except one header and
     * one totals row.
     */
    public HaemukjaStoreCartListAdapter(Context context, HaemukjaStoreCartView.Presenter presenter, Picasso picasso) {
        this.context = context;
        this.presenter = presenter;
        this.picasso = picasso;
        this.checkedCount = presenter.carts.size() - 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.haemukja_store_cart_listview_item_header, parent, false);
            return new HeaderViewHolder(view);

        } else if (TYPE_TOTAL == viewType) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.haemukja_store_cart_listview_item_total, parent, false);
            return new BuyTotalViewHolder(view);

        }
        // Any view type other than header or total inflates a group row.
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.haemukja_store_cart_listview_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only group rows receive their list entry; the header and totals rows read
        // presenter.carts themselves.
        if (holder instanceof ItemViewHolder)
            ((ItemViewHolder) holder).bindTo(presenter.carts.get(position), position);
        else if (holder instanceof BuyTotalViewHolder)
            ((BuyTotalViewHolder) holder).bindTo(position);
        else if (holder instanceof HeaderViewHolder)
            ((HeaderViewHolder) holder).bindTo(position);
    }


    @Override
    public int getItemViewType(int position) {

        // Reads the row's adapterType directly, so view types mirror the list contents.
        if (presenter.carts.get(position).adapterType == TYPE_HEADER) {
            return TYPE_HEADER;
        } else if (TYPE_TOTAL == presenter.carts.get(position).adapterType) {
            return TYPE_TOTAL;
        }
        return TYPE_ITEM;
    }

    /**
     * True when the number of cart entries that have any necessary option equals the number found
     * short. If none are short, it returns false.
     */
    public boolean isShortage(HaemukjaCartResultData.HaemukjaBaseCartInfo base, List<Boolean> shortage) { //총 필수 옵션
        int[] necessary = {0};
        Observable.fromIterable(base.carts).subscribe(items -> {
            boolean[] optionFlag = {false};
            Observable.fromIterable(items.baseproductOptions)
                    .filter(options -> options.necessary)
                    .subscribe(options -> {
                        optionFlag[0] = true;
                    });

            if (optionFlag[0])
                necessary[0]++;

        });

        // E.g. two entries with required options and two short entries recorded gives true; with
        // only one recorded it gives false.
        return !shortage.isEmpty() && necessary[0] == shortage.size();
    }

    /**
     * Walks one entry's options. Required ones are appended to sb as type and name lines for the
     * product view. Each other option becomes its own row in infoLayout, with a checkbox, count,
     * price and buttons that all act on the same cart entry.
     */
    public void showSelectOptionLayout(HaemukjaCart items, boolean[] flag, LinearLayout infoLayout, StringBuilder sb, List<Boolean> shortage, HaemukjaCartResultData.HaemukjaBaseCartInfo base, int pos) {
        Observable.fromIterable(items.baseproductOptions).subscribe(baseProductSelectedOption -> {
            if (!baseProductSelectedOption.necessary) {
                flag[0] = false;
                View view = LayoutInflater.from(context).inflate(R.layout.haemukja_store_cart_listview_item_product_option, null);
                RelativeLayout detailLayout = view.findViewById(R.id.produt_detail_info_layout);
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) detailLayout.getLayoutParams();
                param.topMargin = Util.dpToPx(15);
                detailLayout.setLayoutParams(param);
                ImageView productImg = (ImageView) view.findViewById(R.id.product_image);
                TextView productName = (TextView) view.findViewById(R.id.product_name);
                TextView count = (TextView) view.findViewById(R.id.count);
                CheckBox checkBox = view.findViewById(R.id.product_checkbox);
                TextView totalPrice = view.findViewById(R.id.product_price);

                count.setText(String.valueOf(items.count));
                picasso.load(items.baseproduct.thumbImage).fit().centerCrop().into(productImg);
                productName.setText(baseProductSelectedOption.optionType + ": " + baseProductSelectedOption.name + "(" + NumberFormat.getInstance().format(baseProductSelectedOption.addPrice) + context.getString(R.string.MONETARY_UNIT) + ")");


                View countLayout = view.findViewById(R.id.count_layout);
                ConstraintLayout shortageView = view.findViewById(R.id.shortage_view);

                // The row is greyed and disabled when this option is short, or when isShortage
                // finds every entry with required options recorded short among the entries bound
                // so far.
                if (baseProductSelectedOption.shortage || isShortage(base, shortage)) {
                    countLayout.setVisibility(View.INVISIBLE);
                    items.checked = false;
                    shortageView.setVisibility(View.VISIBLE);
                    totalPrice.setVisibility(View.INVISIBLE);
                    countLayout.setVisibility(View.GONE);
                    productName.setTextColor(Color.parseColor("#9e9e9e"));
                    checkBox.setChecked(false);
                    checkBox.setEnabled(false);
                }


                // Reapplies items.checked, which the branch above forces false for short options.
                if (items.checked) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }

                checkBox.setOnClickListener((btn) -> {
                    if (((CheckBox) btn).isChecked()) {
                        checkedCount++;
                    } else {
                        checkedCount--;
                    }
                    items.checked = !items.checked;
                    presenter.calcCharge();
                    notifyItemRangeChanged(0, getItemCount());
                });

                // Row price is count times the sum of the discounted price and the option's extra,
                // e.g. 2 x (5000 + 1000) = 12000.
                int option = items.count * (items.baseproduct.discount_price + baseProductSelectedOption.addPrice);
                totalPrice.setText(NumberFormat.getInstance().format(option) + context.getString(R.string.MONETARY_UNIT));

                view.findViewById(R.id.btn_option_plus).setOnClickListener((v) -> {
                    items.checked = true;
                    items.count += 1;
                    presenter.updateCartCount(items.id, items.count, pos);
                });
                view.findViewById(R.id.btn_option_minus).setOnClickListener((v) -> {
                    items.checked = true;
                    if (items.count == 1) {
                        return;
                    }
                    items.count -= 1;
                    presenter.updateCartCount(items.id, items.count, pos);
                });
                // Option rows delete through the presenter directly rather than through
                // onClickListener.
                view.findViewById(R.id.btn_del).setOnClickListener((v) -> {
                    presenter.deleteCart(items.id);
                });
                infoLayout.addView(view);
            } else {
                sb.append(baseProductSelectedOption.optionType + ": " + baseProductSelectedOption.name + "\n");
            }
        }, e -> {
            e.printStackTrace();
        });
    }


    @Override
    public int getItemCount() {
        // Counts the header and totals rows as well as the groups.
        return presenter.carts.size();
    }

    /**
     * Removes the first entry with this id from any group and drops the group row when it empties.
     * It then recomputes charges and rebinds, and stops after that first match.
     */
    public void deleteCart(int cartId) {
        for (int i = 0; i < presenter.carts.size(); i++) {
            if (presenter.carts.get(i).adapterType == TYPE_ITEM) {
                for (int j = 0; j < presenter.carts.get(i).carts.size(); j++) {
                    if (cartId == presenter.carts.get(i).carts.get(j).id) {
                        presenter.carts.get(i).carts.remove(j);

                        if (presenter.carts.get(i).carts.isEmpty()) {
                            presenter.carts.remove(i);
                            notifyItemRemoved(i);
                        }
                        presenter.calcCharge();
                        // Every row after the header is rebound so the remaining groups and the
                        // total row pick up the change.
                        notifyItemRangeChanged(1, presenter.carts.size() - 1);

                        // Only the header and totals rows remain, so the presenter shows the empty
                        // state.
                        if (presenter.carts.size() == 2) {
                            presenter.emptyView();
                        }
                        return;
                    }
                }

            }
        }
    }

    /**
     * True when the list holds no group rows, however many entries those would hold.
     */
    public boolean isEmptyCart() {
        boolean[] flag = {true};

        Observable.fromIterable(presenter.carts).filter(q -> q.adapterType == TYPE_ITEM).subscribe(c -> {
            flag[0] = false;
        }, e -> {
            e.printStackTrace();
        });
        return flag[0];
    }

    public static interface OnClickListener {
        /**
         * Takes the cart entry id and the product id of the entry whose delete button was tapped.
         */
        void delProduct(int cardId, int productId);
    }

    /**
     * Reloads the cart through the presenter instead of removing rows here.
     */
    public void deleteMultiCart(List<Integer> cartIds) {
        presenter.getCartList();
    }

    /**
     * Returns true when there are no item groups, or when a checked entry with a necessary option
     * was found in any group. The return inside only leaves that one lambda call.
     */
    public boolean isOrderComfirm() {
        boolean[] flag = {true};
        boolean[] found = {false};
        Observable.fromIterable(presenter.carts)
                .filter(presenter -> presenter.adapterType == TYPE_ITEM)
                .subscribe((carts) -> {
                    // Taking found here keeps flag true once any earlier group had a match, while
                    // a group with no match and none before it sets it false. E.g. group A with a
                    // match, then group B without one, still returns true.
                    flag[0] = found[0];
                    Observable.fromIterable(carts.carts).filter(cart -> cart.checked).subscribe(products -> {
                        Observable.fromIterable(products.baseproductOptions).filter(up -> up.necessary).subscribe(options -> {
                            flag[0] = true;
                            found[0] = true;
                        }, Throwable::printStackTrace);
                        if (flag[0])
                            return;
                    }, Throwable::printStackTrace);
                }, Throwable::printStackTrace);

        return flag[0];
    }


    /**
     * Builds the price check request. Each checked entry adds its product id, count and all option
     * ids. Every group adds its stored price and delivery fee to the body's sums, whether or not
     * any of its entries are checked.
     */
    public HaemukjaStorePriceVerificationBody getSelectProducts() {
        HaemukjaStorePriceVerificationBody body = new HaemukjaStorePriceVerificationBody();
        List<Boolean> necessary = new ArrayList<>();
        Observable.fromIterable(presenter.carts).filter(carts -> carts.adapterType == TYPE_ITEM).subscribe(adapter -> {
            boolean[] flag = {false};
            Observable.fromIterable(adapter.carts).filter(cart -> cart.checked).subscribe(products -> {
                HaemukjaStorePriceVerificationBody.Products product = new HaemukjaStorePriceVerificationBody.Products();
                product.id = products.baseproduct.id;
                product.count = products.count;
                Observable.fromIterable(products.baseproductOptions).subscribe(options -> {
                    if (options.necessary)
                        flag[0] = true;
                    product.options.add(options.id);
                }, Throwable::printStackTrace);
                body.products.add(product);
            }, Throwable::printStackTrace);
            // Records, per group, whether any checked entry had a required option.
            necessary.add(flag[0]);
            body.products_price += adapter.totalPrice;
            body.delivery_fee += adapter.totalDeliveryFee;
        }, Throwable::printStackTrace);

        boolean[] flag = {false};
        Observable.fromIterable(necessary).filter((r) -> {
            return r;
        }).subscribe(n -> {
            flag[0] = true;
        }, Throwable::printStackTrace);
        // When no group had one, the product list is emptied while the price sums stay.
        if (!flag[0]) {
            body.products.clear();
        }
        return body;
    }


    /**
     * Returns new group objects that copy each group's fields but hold only its checked entries;
     * groups with none checked are left out. The entries themselves are the same objects as in
     * presenter.carts.
     */
    public List<HaemukjaCartResultData.HaemukjaBaseCartInfo> getOrderProducts() {
        List<HaemukjaCartResultData.HaemukjaBaseCartInfo> list = new ArrayList<>();
        Observable.fromIterable(presenter.carts).filter(carts -> carts.adapterType == TYPE_ITEM).subscribe(items -> {

            HaemukjaCartResultData.HaemukjaBaseCartInfo itemInfo = new HaemukjaCartResultData.HaemukjaBaseCartInfo();
            List<HaemukjaCart> products = new ArrayList<>();
            Observable.fromIterable(items.carts).filter(cart -> cart.checked).subscribe(cart -> {
                products.add(cart);
            }, Throwable::printStackTrace);

            if (!products.isEmpty()) {
                itemInfo.adapterType = items.adapterType;
                itemInfo.seller = items.seller;
                itemInfo.totalDeliveryFee = items.totalDeliveryFee;
                itemInfo.totalPrice = items.totalPrice;
                itemInfo.type = items.type;
                itemInfo.carts = products;
                list.add(itemInfo);
            }

        }, Throwable::printStackTrace);
        return list;

    }
}
