/*
 * Shows one user as a row with a circular avatar, a name and a follow toggle. It binds its child
 * views and injects the signed-in auth once inflation finishes.
 */
package com.calderex.haemukja.ui.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.User;

import javax.inject.Inject;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import screwdriver.app.Injector;

public class UserItemView extends LinearLayout {
    @BindView(R.id.user_avatar)
    public ImageView userAvatarView;
    @BindView(R.id.user_name)
    public TextView userNameView;
    @BindView(R.id.user_follow)
    public ToggleButton userFollowButton;
    @Inject
    protected HaemukjaAuth haemukjaAuth;
    protected HaemukjaComponent component;

    public UserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding and injection happen here, not in the constructor, because the child views exist
        // only after inflation; bindTo relies on both.
        ButterKnife.bind(this);
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
    }

    public void bindTo(User user, Picasso picasso) {
        // The avatar is fitted, center-cropped and cut to a circle, with the default profile
        // drawable shown while it loads.
        picasso.load(user.avatar)
            .fit()
            .centerCrop()
            .placeholder(R.drawable.ic_itemcard_defaultprofile)
            .transform(new CropCircleTransformation())
            .into(userAvatarView);
        userNameView.setText(user.getName());
        userFollowButton.setChecked(user.following);
        // The toggle is hidden on the signed-in user's own row; haemukjaAuth.getUser() must be
        // non-null when this runs.
        userFollowButton.setVisibility(user.id == haemukjaAuth.getUser().id ? GONE : VISIBLE);
    }
}
