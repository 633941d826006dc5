/*
 * Drives the product bottom sheet list straight from the presenter's optionsResponses list,
 * reading and editing its entries in place. Rows whose type is TYPE_OPTION show an option title
 * that reports its position to the registered listener. All other rows are chosen product lines
 * with a count, a line total and plus, minus and delete buttons. addNecessaryOption turns a
 * completed option set into a product line, and each button press calls presenter.setTotalPrice
 * after changing the list.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arlib.floatingsearchview.util.Util;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaProductResponse;

import io.reactivex.Observable;

import java.text.NumberFormat;
import java.util.List;

public class ProductBottomSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes, also used as the values of OptionsResponse.type.
     */
    public final static int TYPE_OPTION = 1;
    public final static int TYPE_PRODUCT = 2;

    private Context context;
    private OnClickListener onClickListener;
    private HaemukjaStoreProductDetailView.Presenter presenter;

    public ProductBottomSheetAdapter(Context context, HaemukjaStoreProductDetailView.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public void setOptionTitleClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_OPTION == viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.store_product_bottom_sheet_item_option, parent, false);
            return new OptionViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.store_product_bottom_sheet_item_product, parent, false);
            return new ProductViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any stored type other than TYPE_OPTION is shown with the product row layout.
        if (presenter.optionsResponses.get(position).type == TYPE_OPTION) {
            return TYPE_OPTION;
        } else {
            return TYPE_PRODUCT;
        }
    }

    /**
     * Fills the row at position in place with the picked option's name and base product id, then
     * redraws only that row.
     */
    public void setSelectItem(int position, HaemukjaProductResponse.Options option) {
        presenter.optionsResponses.get(position).name = option.name;
        presenter.optionsResponses.get(position).baseproduct_id = option.baseproductId;
        notifyItemChanged(position);
    }

    /**
     * Adds 40dp per option row and 72dp per product row, so two option rows and one product row
     * give dpToPx(152). The Observable emits synchronously, so h is complete when it is returned.
     */
    public int getItemHeight() {
        int[] h = {0};
        Observable.fromIterable(presenter.optionsResponses)
                .subscribe(optionsResponses -> {
                    if (optionsResponses.type == TYPE_OPTION) {
                        h[0] += Util.dpToPx(40);
                    } else {
                        h[0] += Util.dpToPx(72);
                    }
                });
        return h[0];
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OptionViewHolder) {
            ((OptionViewHolder) holder).bindTo(presenter.optionsResponses.get(position), position);
        } else if (holder instanceof ProductViewHolder) {
            ((ProductViewHolder) holder).bindTo(presenter.optionsResponses.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return presenter.optionsResponses.size();
    }


    public void addNecessaryOption(List<HaemukjaProductResponse.Options> necessaryOptions) {
        OptionsResponse response = new OptionsResponse(TYPE_PRODUCT);
        response.count = 1;
        response.price = presenter.haemukjaProductResponse.discount_price;
        response.baseproduct_id = presenter.haemukjaProductResponse.id;

        StringBuilder s = new StringBuilder();
        // Each option adds an "optionType : name" line, with no newline after the last, plus its
        // addPrice. For example, a 10000 discount price with options of addPrice 500 and 0 gives a
        // unit price of 10500.
        for (int i = 0; i < necessaryOptions.size(); i++) {
            s.append(necessaryOptions.get(i).optionType)
                    .append(" : ")
                    .append(necessaryOptions.get(i).name);
            if (i != necessaryOptions.size() - 1) {
                s.append("\n");
            }

            response.price = response.price + necessaryOptions.get(i).addPrice;
            // totalPrice and necessary are rewritten on every pass, so after the loop totalPrice
            // equals the full unit price and necessary comes from the last option.
            response.totalPrice = response.price;
            response.necessary = necessaryOptions.get(i).necessary;
            response.addOptionId(necessaryOptions.get(i).id, necessaryOptions.get(i));
        }

        response.name = s.toString();

        // Lines match on their label text, so choosing the same option set again adds one to the
        // existing line's count and one unit price to its total, instead of adding a second row.
        int index = contains(response.name);
        if (-1 == index) {
            presenter.optionsResponses.add(response);
            notifyItemInserted(presenter.optionsResponses.size() - 1);
        } else {
            presenter.optionsResponses.get(index).count++;
            presenter.optionsResponses.get(index).totalPrice = presenter.optionsResponses.get(index).totalPrice + response.price;
            notifyItemChanged(index);
        }

        // The caller's list is emptied in place, ready for the next selection.
        necessaryOptions.clear();
    }

    public String getTotalPriceAndCount() {
        // Only product rows count. For example, lines of count 2 totalling 20000 and count 1
        // totalling 10500 give 30500, grouped by the default locale, plus the currency unit and
        // (3개).
        int totalPrice = 0;
        int totalCount = 0;

        for (int i = 0; i < presenter.optionsResponses.size(); i++) {
            if (presenter.optionsResponses.get(i).type == TYPE_PRODUCT) {
                totalCount = totalCount + presenter.optionsResponses.get(i).count;
                totalPrice = totalPrice + presenter.optionsResponses.get(i).totalPrice;
            }
        }

        return NumberFormat.getInstance().format(totalPrice) + context.getString(R.string.MONETARY_UNIT) + " ("
                + String.valueOf(totalCount) +"개)";
    }

    private int contains(String name) {
        int id = -1;
        for (int i = 0; i < presenter.optionsResponses.size(); i++) {
            if (name.equals(presenter.optionsResponses.get(i).name)) {
                id = i;
                break;
            }
        }

        return id;
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.option_title_layout) RelativeLayout optionTitleLayout;
        @BindView(R.id.option_title) TextView optionTitle;

        public OptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindTo(OptionsResponse response, int position) {
            optionTitle.setText(response.name);
            // onClickListener is read when the title is tapped, so it must be set before then.
            optionTitleLayout.setOnClickListener(v -> onClickListener.onOptionOneTitleClick(position));
        }

    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.option_title) TextView name;
        @BindView(R.id.product_price) TextView price;
        @BindView(R.id.count) TextView count;
        @BindView(R.id.btn_option_minus) RelativeLayout btnOptionMinus;
        @BindView(R.id.btn_option_plus) RelativeLayout btnOptionPlus;
        @BindView(R.id.btn_option_del) ImageView btnOptionDel;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindTo(OptionsResponse response, int position) {
            name.setText(response.name);

            price.setText(NumberFormat.getInstance().format(response.totalPrice)
                    + context.getString(R.string.MONETARY_UNIT));

            count.setText(String.valueOf(response.count));

            // Each press changes the total by one unit price, which keeps totalPrice equal to
            // count times price for lines built by addNecessaryOption.
            btnOptionPlus.setOnClickListener(v -> {
                response.count++;
                response.totalPrice = response.totalPrice + response.price;
                notifyItemChanged(position);

                presenter.setTotalPrice();
            });

            btnOptionMinus.setOnClickListener(v -> {
                // A line never goes below one item here; only the delete button removes it.
                if (response.count == 1)
                    return;

                response.count--;
                response.totalPrice = response.totalPrice - response.price;
                notifyItemChanged(position);

                presenter.setTotalPrice();
            });

            btnOptionDel.setOnClickListener(v -> {
                presenter.optionsResponses.remove(position);
                notifyItemRemoved(position);
                // A full refresh follows the removal so every row is rebound with its new
                // position, since the click handlers hold the position from bind time.
                notifyDataSetChanged();

                presenter.setTotalPrice();
            });
        }
    }

    /**
     * Receives taps on option title rows, with the adapter position of the tapped row.
     */
    public interface OnClickListener {
        void onOptionOneTitleClick(int position);
    }

}
