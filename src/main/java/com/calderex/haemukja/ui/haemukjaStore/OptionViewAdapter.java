/*
 * RecyclerView adapter for one option group. Position 0 is a header row that names the group, and
 * each later position shows the option one index earlier in the list. Rows report clicks to the
 * registered listener along with the parentIndex given at construction. The header reports (null,
 * -1), and sold-out options report nothing. Sold-out options are shown struck through, with a
 * suffix coloured red.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaProductResponse;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class OptionViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private Context context;
    private List<HaemukjaProductResponse.Options> baseproductOptionses = new ArrayList<>();
    private OnOptionClickListener onOptionClickListener;
    /**
     * The index of this group in the caller's list, returned unchanged with every item click so
     * the listener knows which group was tapped.
     */
    private int parentIndex;

    public interface OnOptionClickListener {
        void onClick(HaemukjaProductResponse.Options options, int parentIndex);
    }

    public void setOptionClickListener(OnOptionClickListener listener) {
        onOptionClickListener = listener;
    }

    /**
     * The list is stored by reference, not copied. Later changes to it appear only after the
     * adapter is notified.
     */
    public OptionViewAdapter(List<HaemukjaProductResponse.Options> baseproductOptionses, int parentIndex, Context context) {
        this.baseproductOptionses = baseproductOptionses;
        this.parentIndex = parentIndex;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType gives TYPE_HEADER only for position 0, so exactly one header holder is
        // created per bind of that position.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_product_option_list_title_header_item, parent, false);
            return new OptionTitleHeaderViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_product_option_list_title_item, parent, false);
            return new OptionTitleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OptionTitleViewHolder) {
            OptionTitleViewHolder optionTitleViewHolder = (OptionTitleViewHolder) holder;
            // Item rows are shifted by one for the header. With three options, positions 1 to 3
            // bind indices 0 to 2.
            optionTitleViewHolder.bindTo(baseproductOptionses.get(position-1), position-1);
        }
        else {
            OptionTitleHeaderViewHolder optionTitleViewHolder = (OptionTitleHeaderViewHolder) holder;
            optionTitleViewHolder.bindTo();
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header. Three options give four rows.
        return baseproductOptionses.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }

        return TYPE_ITEM;
    }

    public class OptionTitleHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.option_haeder_name)
        TextView headerName;

        public OptionTitleHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTo() {
            StringBuilder option_type_name = new StringBuilder();
            // The header reads the flag and type of the first option, so the list must hold at
            // least one option when the header binds.
            if(baseproductOptionses.get(0).necessary) option_type_name.append("[필수] ");
            else option_type_name.append("[선택] ");

            option_type_name.append(baseproductOptionses.get(0).optionType);

            headerName.setText(option_type_name);

            itemView.setOnClickListener((view) -> {
                if(onOptionClickListener != null) {
                    // A header click passes no option and -1, which lets the listener tell it
                    // apart from an item click.
                    onOptionClickListener.onClick(null, -1);
                }
            });
        }
    }

    public class OptionTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.option_name)
        TextView optionName;
        @BindView(R.id.under_line)
        View underLine;

        View itemView;

        public OptionTitleViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(HaemukjaProductResponse.Options baseproductOption, int position) {
            StringBuilder option_name = new StringBuilder();
            // A nonzero addPrice goes after the name in parentheses, formatted with the default
            // locale's grouping and followed by the monetary unit string. In a comma-grouping
            // locale, 1500 gives "name (+1,500" + unit + ")". A negative value takes its minus
            // sign from the formatter, because "+" is added only when the value is above 0.
            if(baseproductOption.addPrice != 0) {
                option_name.append(baseproductOption.name);

                option_name.append(" (");
                if(baseproductOption.addPrice>0) {
                    option_name.append("+");
                }
                option_name.append(NumberFormat.getInstance().format(baseproductOption.addPrice));
                option_name.append(context.getString(R.string.MONETARY_UNIT));
                option_name.append(")");
            }
            else {
                option_name.append(baseproductOption.name);
            }

            if(baseproductOption.shortage) {
                // The strike-through flag is cleared on the non-shortage branch, so a
                // recycled row does not keep it.
                optionName.setPaintFlags(optionName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The suffix is appended to the text and also passed separately so that only it
                // gets coloured.
                option_name.append(" 품절");
                setTextViewForShortage(optionName, option_name.toString(), " 품절");
            } else {
                optionName.setPaintFlags(optionName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                optionName.setText(option_name);
            }

            // Visibility is reset first because holders are recycled. Only the last option, index
            // size-1, then hides its underline.
            underLine.setVisibility(View.VISIBLE);

            if (position == baseproductOptionses.size()-1) {
                underLine.setVisibility(View.GONE);
            }

            itemView.setOnClickListener((view) -> {
                // The shortage check runs when the click happens, against the option bound by this
                // call, so sold-out rows do nothing.
                if (onOptionClickListener != null && !baseproductOption.shortage) {
                    onOptionClickListener.onClick(baseproductOption, parentIndex);
                }
            });
        }

        /**
         * Sets the full text, then colours red the span from the first occurrence of subText to
         * its end. The cast requires the TextView to store its text as a SpannableString.
         */
        public void setTextViewForShortage(TextView textView, String fullText, String subText) {
            textView.setText(fullText);
            SpannableString spannableString = (SpannableString) textView.getText();
            int start = fullText.indexOf(subText);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), start, start + subText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
