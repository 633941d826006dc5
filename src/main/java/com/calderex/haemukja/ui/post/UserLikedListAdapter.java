/*
 * RecyclerView adapter showing User rows as UserItemView items, forwarding row and follow-button
 * taps to an ItemListener by position. The activity replaces the contents with set, adds pages
 * with append and changes one row's follow state with setFollowing, each followed by the matching
 * notify call. Each holder keeps the position it was last bound to, which its click listeners
 * report.
 */
package com.calderex.haemukja.ui.post;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.ui.user.UserItemView;

import java.util.ArrayList;
import java.util.List;

public class UserLikedListAdapter extends RecyclerView.Adapter<UserLikedListAdapter.ViewHolder> {
  public interface ItemListener {
    void onClick(int pos);
    void onFollowClick(int pos);
  }

  private final Picasso picasso;
  private final List<User> items = new ArrayList<>();
  ItemListener itemListener;
  private Context context;

  public UserLikedListAdapter(Picasso picasso, Context context) {
    this.picasso = picasso;
    this.context = context;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    UserItemView userView
        = (UserItemView) layoutInflater.inflate(R.layout.user_item_view, parent, false);
    // clickable is always true here, so every holder installs both click listeners.
    ViewHolder viewHolder = new ViewHolder(userView, true);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(ViewHolder viewHolder, int position) {
    // Positions at or beyond the list size are left unbound.
    if (position < items.size()) {
      viewHolder.bindTo(items.get(position), position);
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public void set(List<User> users) {
    items.clear();
    items.addAll(users);
    notifyDataSetChanged();
  }

  public void append(List<User> users) {
    int prevSize = items.size();
    items.addAll(users);
    // E.g. 20 rows plus a page of 10 reports an insertion starting at 20 with count 10.
    notifyItemRangeInserted(prevSize, users.size());
  }

  public void setFollowing(int pos, boolean following) {
    User user = items.get(pos);
    // Changes the User object in place, so any other holder of that object sees the new state.
    user.following = following;
    notifyItemChanged(pos);
  }

  public final class ViewHolder extends RecyclerView.ViewHolder {
    private View itemView;
    private int pos;

    public ViewHolder(View itemView, boolean clickable) {
      super(itemView);
      if (clickable) {
        this.itemView = itemView;

        // itemListener is read at tap time, so it may be set after holders exist but must be set
        // before any tap.
        this.itemView.setOnClickListener(
            v -> itemListener.onClick(pos));
        ((UserItemView) this.itemView).userFollowButton.setOnClickListener(
            v -> itemListener.onFollowClick(pos));
      }
    }

    public void bindTo(User user, int pos) {
      // Updated on every bind, so a recycled holder reports its current position.
      this.pos = pos;
      ((UserItemView) this.itemView).bindTo(user, picasso);
    }
  }

  public void setItemListener(ItemListener itemListener) {
    this.itemListener = itemListener;
  }
}
