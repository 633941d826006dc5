/*
 * Backs a RecyclerView of users with an internal list, building each row from the user_item_view
 * layout and binding it through UserItemView.bindTo. Row taps and follow-button taps are passed by
 * position to an optional ItemListener.
 */
package com.calderex.haemukja.ui.user;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.User;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder> {
    /**
     * The adapter owns this list; a caller's list is copied in, never kept.
     */
    private final List<User> items = new ArrayList<>();
    private ItemListener itemListener;
    private Picasso picasso;

    public UserListAdapter(Picasso picasso) {
        this.picasso = picasso;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast holds only if the layout's root is a UserItemView.
        UserItemView userItemView = (UserItemView) LayoutInflater.from(parent.getContext())
            .inflate(R.layout.user_item_view, parent, false);

        return new ViewHolder(userItemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindTo(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public User getItem(int position) {
        return items.get(position);
    }

    public void set(List<User> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void append(List<User> items) {
        int size = this.items.size();
        this.items.addAll(items);
        // Insertion is announced from the old size: with 10 items and 5 appended, rows 10 to 14
        // are announced.
        notifyItemRangeInserted(size, items.size());
    }

    public void setFollowing(int position, boolean isFollowing) {
        // Mutates the User in place, then rebinds that row.
        this.items.get(position).following = isFollowing;
        notifyItemChanged(position);
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface ItemListener {
        void onClick(int position);

        void onFollowClick(int position);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final UserItemView itemView;
        /**
         * Position passed at the last bind; both click handlers report it, so the listener sees
         * the index from the most recent onBindViewHolder.
         */
        private int index;

        public ViewHolder(UserItemView itemView) {
            super(itemView);
            this.itemView = itemView;

            this.itemView.setOnClickListener(v -> {
                // With no listener set, taps do nothing.
                if (itemListener != null) {
                    itemListener.onClick(index);
                }
            });

            this.itemView.userFollowButton.setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onFollowClick(index);
                }
            });
        }

        public void bindTo(User user, int index) {
            this.index = index;
            this.itemView.bindTo(user, picasso);
        }
    }
}
