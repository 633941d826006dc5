/*
 * Shows notification rows in a RecyclerView, each with a profile picture, an optional food
 * picture, HTML message text, a time label and a tap action. The adapter owns one list that set
 * replaces and append extends, and it reports each change with the matching notify call so the
 * RecyclerView redraws only what it must. Row views are bound to holder fields when the holder is
 * created. bindTo then fills them with Picasso loads and text, using the adapter's picasso and
 * context because the holder is an inner class.
 */
package com.calderex.haemukja.ui.noti;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Notifications;
import com.calderex.haemukja.ui.LaunchActivity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import screwdriver.util.Strings;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationViewHolder> {
    private final List<Notifications> items = new ArrayList<>();
    private final Picasso picasso;
    private Context context;
    private NotificationView.Presenter presenter;

    public NotificationListAdapter(Picasso picasso, NotificationView.Presenter presenter, Context context) {
        this.picasso = picasso;
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_list_item, parent, false);
        // Every holder is created with isItem true, so the single view type always gets its views
        // bound and onBindViewHolder always fills it.
        return new NotificationViewHolder(root, true);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        if (holder.isItem) {
            Notifications notifications = items.get(position);
            holder.bindTo(notifications);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the given elements into items rather than keeping the caller's list, so later changes
     * to that list do not reach the adapter.
     */
    public void set(List<Notifications> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void append(List<Notifications> items) {
        // start is read before addAll so it is the index of the first new row; for example, 10
        // rows plus 10 new ones reports an insert at position 10 with a count of 10.
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profileImage)
        ImageView profileImage;
        @BindView(R.id.contentText)
        TextView contentText;
        @BindView(R.id.timeText)
        TextView timeText;
        @BindView(R.id.foodImage)
        ImageView foodImage;

        View item;
        boolean isItem;

        public NotificationViewHolder(View root, boolean isItem) {
            super(root);
            this.item = root;
            this.isItem = isItem;
            if (isItem) ButterKnife.bind(this, root);
        }

        public void bindTo(final Notifications notifications) {
            // Without a profile URL the bundled logo is shown uncropped; a real profile picture
            // gets the circular crop.
            if (notifications.profileUrl == null) {
                picasso.load(R.drawable.noti_logo)
                        .placeholder(R.drawable.ic_itemcard_defaultprofile)
                        .fit()
                        .centerCrop()
                        .into(profileImage);
            } else {
                picasso.load(notifications.profileUrl)
                        .placeholder(R.drawable.ic_itemcard_defaultprofile)
                        .fit()
                        .centerCrop()
                        .transform(new CropCircleTransformation())
                        .into(profileImage);
            }

            // Visibility is set on both branches because holders are reused, so a row without a
            // food picture must hide a view that an earlier row may have shown, and the reverse.
            if (notifications.foodUrl == null) {
                foodImage.setVisibility(View.GONE);
            } else {
                foodImage.setVisibility(View.VISIBLE);
                picasso.load(notifications.foodUrl)
                        .placeholder(R.drawable.statusbar_icon)
                        .fit()
                        .centerCrop()
                        .into(foodImage);
            }

            // Setting null clears text left over from the previous row bound to this holder.
            if (notifications.message == null) contentText.setText(null);
            else contentText.setText(Strings.fromHtml(notifications.message));

            timeText.setText(notifications.time);
            // A fresh listener is set on each bind so a click always acts on the notification now
            // shown; a null or empty redirect URL makes the click do nothing.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(notifications.redirectUrl)) {
                        String redirectUrl = notifications.redirectUrl;
                        LaunchActivity.openTarget(context,
                                Uri.parse(redirectUrl), false,
                                getClass().getSimpleName());
                    }
                }
            });
        }
    }
}
