/*
 * Shows share choices as a list of header, item and cancel rows, chosen by each Item's type field.
 * getItemViewType maps the type to a view type, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder fills that holder from the item at the same position. Every
 * holder reports a click back with its Item through the adapter's current listener. The listener
 * can be replaced with setListener and may be null.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;

import java.util.List;

public class ShareDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These constants serve both as Item.type values and as RecyclerView view types.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_CANCEL = 2;

    public interface ItemListener {
        void onItemClick(Item item);
    }
    /**
     * icon is a drawable resource id that only item rows display; type picks the row kind through
     * getItemViewType.
     */
    public static class Item {
        public int icon;
        public String title;
        public int type;
        public Item(int icon, String title, int type) {
            this.icon = icon;
            this.title = title;
            this.type = type;
        }
    }

    /**
     * The list is kept as the reference that was passed in, and getItemCount reads its size on
     * every call.
     */
    private List<Item> mItems;
    private ItemListener mListener;

    public ShareDialogAdapter(List<Item> items, ItemListener listener) {
        mItems = items;
        mListener = listener;
    }

    public void setListener(ItemListener listener) {
        mListener = listener;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_dialog_adapter_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (TYPE_ITEM == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_dialog_adapter_item, parent, false);
            return new ItemViewHolder(view);
        } else if (TYPE_CANCEL == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_dialog_adapter_cancel, parent, false);
            return new CancelViewHolder(view);
        }
        return null;
    }

    /**
     * Binding dispatches on the holder's class rather than the view type, but each holder class
     * comes from a single view type, so both lead to the same row kind.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder)holder).bindTo(mItems.get(position));
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder)holder).bindTo(mItems.get(position));
        } else if (holder instanceof CancelViewHolder) {
            ((CancelViewHolder)holder).bindTo(mItems.get(position));
        }
    }

    /**
     * Only header and cancel are matched explicitly, so any other type falls through to an item
     * row. For example, type 2 gives TYPE_CANCEL, while type 1 or 7 gives TYPE_ITEM.
     */
    @Override public int getItemViewType(int position) {
        if (mItems.get(position).type == TYPE_HEADER)
            return TYPE_HEADER;
        else if(TYPE_CANCEL == mItems.get(position).type) {
            return TYPE_CANCEL;
        }
        return TYPE_ITEM;
    }

    @Override public int getItemCount() {
        return mItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Header rows take clicks on the title text only, not on the whole row.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title) TextView titleView;

        private Item item;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The item is stored so that onClick can report it. Recycled holders overwrite it on each
         * bind, so it always matches the row currently shown.
         */
        public void bindTo(Item item) {
            titleView.setText(item.title);
            titleView.setOnClickListener(this);
            this.item = item;
        }

        @Override public void onClick(View view) {
            // With no listener set, the click is ignored.
            if(mListener != null) mListener.onItemClick(this.item);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title) TextView titleView;
        @BindView(R.id.icon) ImageView icon;
        @BindView(R.id.layout) ConstraintLayout layout;

        private Item item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The whole row layout takes the click, and item.icon must be a valid drawable resource id
         * for setImageResource.
         */
        public void bindTo(Item item) {
            titleView.setText(item.title);
            layout.setOnClickListener(this);
            icon.setImageResource(item.icon);
            this.item = item;
        }

        @Override public void onClick(View view) {
            if(mListener != null) mListener.onItemClick(this.item);
        }
    }

    /**
     * A cancel click goes to the same onItemClick as the other rows, carrying the Item whose type
     * is TYPE_CANCEL.
     */
    public class CancelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title) TextView titleView;
        @BindView(R.id.layout) ConstraintLayout layout;

        private Item item;

        public CancelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(Item item) {
            titleView.setText(item.title);
            layout.setOnClickListener(this);
            this.item = item;
        }

        @Override public void onClick(View view) {
            if(mListener != null) mListener.onItemClick(this.item);
        }
    }
}
