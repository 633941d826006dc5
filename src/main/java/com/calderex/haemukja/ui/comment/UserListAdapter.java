/*
 * Adapter for a list-style popup whose rows are built in code rather than inflated: each row is a
 * horizontal layout holding a circular avatar and a single-line name. Rows are recycled through a
 * holder kept in the view tag, and item ids are the users' ids.
 */
package com.calderex.haemukja.ui.comment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.User;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

/**
 * Rows of the @mention suggestion popup: avatar and name of each user. getItem returns the User,
 * which the popup's item click inserts as a mention.
 */
public class UserListAdapter extends BaseAdapter {
    private final Context context;
    private final Picasso picasso;
    private final List<User> users;

    public UserListAdapter(Context context, Picasso picasso, List<User> users) {
        this.context = context;
        this.picasso = picasso;
        // A null list becomes an empty one, so the popup shows no rows instead of failing in
        // getCount.
        this.users = users != null ? users : new ArrayList<>();
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public User getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The user id serves as the row id.
        return users.get(position).getUserId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(context);
            convertView = holder.row;
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, set when the row was created.
            holder = (ViewHolder) convertView.getTag();
        }

        User user = getItem(position);
        holder.name.setText(user.getName());
        // The image is fitted and center-cropped to the avatar box, then clipped to a circle; the
        // placeholder shows until it loads.
        picasso.load(user.avatar)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.ic_itemcard_defaultprofile)
                .transform(new CropCircleTransformation())
                .into(holder.avatar);
        return convertView;
    }

    private static class ViewHolder {
        final LinearLayout row;
        final ImageView avatar;
        final TextView name;

        ViewHolder(Context context) {
            // Sizes are given in dp and converted to pixels: at density 2.0 the padding is 16 px
            // and the avatar 64 px square.
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (8 * density);
            int avatarSize = (int) (32 * density);

            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);

            avatar = new ImageView(context);
            row.addView(avatar, new LinearLayout.LayoutParams(avatarSize, avatarSize));

            name = new TextView(context);
            name.setSingleLine(true);
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The left margin keeps the name apart from the avatar by the same padding.
            nameParams.leftMargin = padding;
            row.addView(name, nameParams);
        }
    }
}
