/*
 * Shows address search results in a RecyclerView: position 0 is a search header, and each later
 * position is one row per address. The list itself lives in the presenter's resultAddress. The
 * adapter reads it on every count and bind, and append adds to it. The presenter, not the adapter,
 * runs the search. The header's search button stores the typed text in the presenter and calls
 * reload. Tapping a row hands its address to the registered OnClickListener.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.ResultStatusAddress;

import java.util.List;

public class HaemukjaStoreSearchAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The header sits only at position 0, and items fill every later position (see
     * getItemViewType).
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Shared with the presenter: resultAddress is read here for counts and binding, and the
     * presenter replaces it when page 1 loads.
     */
    private HaemukjaStoreSearchAddressView.Presenter presenter;
    @NonNull
    private Context context;

    private OnClickListener onClickListener;


    /**
     * <p> 클릭 리스너 </p>
     *
     */
    public interface OnClickListener {

        /**
         * 주소 클릭
         */
        void onClick(ResultStatusAddress.Juso address);
    }

    /**
     * Must be set before any address row is tapped, since the row click calls this listener
     * directly.
     */
    void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public HaemukjaStoreSearchAddressAdapter(@NonNull HaemukjaStoreSearchAddressView.Presenter presenter,
                                             @NonNull Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.store_search_address_listview_header_item, parent, false);
            return new HeaderViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.store_search_address_listview_item, parent, false);
            return new ItemViewHolder(itemView);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.bindTo();
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // The position is shifted by one for the header, so position 3 binds juso index 2.
            viewHolder.bindTo(presenter.resultAddress.juso.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header. Before any result exists the list holds only the header,
        // and 12 addresses give a count of 13.
        if (presenter.resultAddress != null) return presenter.resultAddress.juso.size() + 1;
        else return 1;
    }

    public void append(List<ResultStatusAddress.Juso> juso) {
        // Taken before adding, this count already includes the header, so it equals the adapter
        // position of the first new row. With 10 addresses it is 11, and the new rows land at 11
        // onward. This needs resultAddress to be non-null, as a page-1 load sets it.
        int itemCount = getItemCount();
        presenter.resultAddress.juso.addAll(juso);
        notifyItemRangeInserted(itemCount, juso.size());
    }

    /**
     * Rebinds everything, the header included, so its count and empty-state views follow the new
     * resultAddress.
     */
    public void set() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.edit_search_text)
        EditText searchText;
        @BindView(R.id.btn_search)
        TextView btnSearch;
        @BindView(R.id.text_count)
        TextView tipNotice;
        @BindView(R.id.textView_tip_detail)
        TextView tipDetail;
        @BindView(R.id.item_not_empty)
        View itemNotEmpty;
        @BindView(R.id.textView_count)
        TextView textViewCount;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTo() {
            // Enter on key-down runs the same handler as the button and consumes the event. Key-up
            // and other keys pass through unchanged.
            searchText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if(event.getAction() == KeyEvent.ACTION_DOWN){
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_ENTER:
                                btnSearch.callOnClick();
                                return true;
                            default:
                                break;
                        }
                    }
                    return false;
                }
            });

            btnSearch.setOnClickListener(view -> {
                String searchTextString = searchText.getText().toString();
                // Empty text starts no search, but the keyboard is still hidden.
                if (!TextUtils.isEmpty(searchTextString)) {
                    presenter.setStrSearchText(searchTextString);
                    presenter.reload();
                }
                if(view !=null) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            });

            // The count label is set only once results exist; before that, the tip texts show
            // instead.
            showEmptyView();
            if (presenter.resultAddress != null)
                textViewCount.setText(String.format("총 %d건", presenter.resultAddress.juso.size()));
        }

        public void showEmptyView() {
            // Having results, even zero of them, shows the result area and hides the two tips. A
            // null resultAddress means no first page has loaded yet.
            if (presenter.resultAddress != null) {
                itemNotEmpty.setVisibility(View.VISIBLE);
                tipNotice.setVisibility(View.GONE);
                tipDetail.setVisibility(View.GONE);
            } else {
                itemNotEmpty.setVisibility(View.GONE);
                tipNotice.setVisibility(View.VISIBLE);
                tipDetail.setVisibility(View.VISIBLE);
            }
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_jibunAddr)
        TextView textViewJibunAddr;

        @BindView(R.id.textView_roadAddr)
        TextView textViewRoadAddr;

        @BindView(R.id.textView_zip_code)
        TextView textViewZipCode;

        View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView =itemView;
        }

        public void bindTo(ResultStatusAddress.Juso juso) {
            textViewJibunAddr.setText(juso.jibunAddr);
            textViewRoadAddr.setText(juso.roadAddr);
            textViewZipCode.setText(juso.zipNo);

            // The listener is set again on every bind, so a recycled row reports the address it
            // currently shows.
            itemView.setOnClickListener(view -> {
                onClickListener.onClick(juso);
            });

        }
    }
}
