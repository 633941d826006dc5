/*
 * Holds the comments for the RecyclerView and binds each one to a CommentItemView row, passing
 * row, avatar, name and like taps to a single ItemListener as the row's position. set replaces the
 * whole list, append adds a page at the end and reports only the inserted range, and setLike edits
 * one comment in place and redraws that row. Click handlers are attached once per ViewHolder when
 * it is created and read the holder's index field, which bindTo updates whenever the holder is
 * reused.
 */
package com.calderex.haemukja.ui.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {
    private final Picasso picasso;
    private final List<Comment> items = new ArrayList<>();
    private ItemListener itemListener;

    public CommentListAdapter(Context context, Picasso picasso) {
        this.picasso = picasso;
    }

    public Comment getItem(int position) {
        return items.get(position);
    }

    @Override
    public CommentListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item_view, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions past the end of items leave the holder as it was.
        if (position < items.size()) {
            Comment comment = items.get(position);
            holder.bindTo(comment, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void set(List<Comment> comments) {
        items.clear();
        items.addAll(comments);
        // A full change notice rebinds every visible row, which also refreshes each holder's
        // stored index.
        notifyDataSetChanged();
    }

    public void append(List<Comment> comments) {
        int size = items.size();
        items.addAll(comments);
        // The inserted range starts at the old size: with 20 items and a page of 10, positions 20
        // to 29 are announced.
        notifyItemRangeInserted(size, comments.size());
    }

    public void setLike(int position, boolean like, int likeCount) {
        // Mutates the stored Comment in place, so any other holder of the same object sees the new
        // like state too.
        Comment comment = items.get(position);
        comment.like = like;
        comment.likeCount = likeCount;
        notifyItemChanged(position);
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface ItemListener {
        void onLike(int position);
        void onItemClick(int index);
        void onOwner(int index);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public CommentItemView itemView;
        /**
         * The position captured at bind time stays correct because items are only added at the end
         * or fully replaced with a full rebind.
         */
        private int index;

        public ViewHolder(View root, boolean bindListener) {
            super(root);
            if (bindListener) {
                itemView = (CommentItemView) root;
                // itemListener is read when the click happens, so it must be set before rows can
                // be tapped, and setting it later still reaches existing rows.
                itemView.setOnClickListener(v -> itemListener.onItemClick(index));

                itemView.ownerAvatarView.setOnClickListener(v -> itemListener.onOwner(index));
                itemView.ownerNameView.setOnClickListener(v -> itemListener.onOwner(index));
                itemView.likeButton.setOnClickListener(v -> itemListener.onLike(index));
            }
        }

        public void bindTo(Comment comment, int index) {
            this.index = index;
            itemView.bindTo(comment, picasso);
        }
    }
}
