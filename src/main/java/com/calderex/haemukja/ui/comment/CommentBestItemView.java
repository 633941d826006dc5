/*
 * Shows one comment flagged as best: the owner's name, a circle-cropped avatar loaded through
 * Picasso, the content text and a best badge that bindTo always makes visible. After inflation,
 * onFinishInflate binds the child views and then obtains the app component to inject the view.
 * bindTo therefore only works once inflation has finished and the view fields are set.
 */
package com.calderex.haemukja.ui.comment;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Comment;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import screwdriver.app.Injector;

public class CommentBestItemView extends RelativeLayout {

    @BindView(R.id.comment_owner_avatar)
    ImageView ownerAvatarView;
    @BindView(R.id.comment_owner_name)
    TextView ownerNameView;
    @BindView(R.id.comment_best)
    ImageView bestView;
    @BindView(R.id.comment_content)
    TextView contentView;
    Activity activity;

    protected HaemukjaComponent component;

    public CommentBestItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast throws ClassCastException unless the view is inflated with an Activity context.
        this.activity = (Activity)context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, since bindTo reads these fields and would hit null without it.
        ButterKnife.bind(this);

        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
    }

    public void bindTo(Comment comment, Picasso picasso) {
        ownerNameView.setText(comment.owner.name);

        picasso.load(comment.owner.avatar)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.ic_itemcard_defaultprofile)
                .transform(new CropCircleTransformation())
                .into(ownerAvatarView);

        contentView.setText(comment.content);
        bestView.setVisibility(View.VISIBLE);
    }
}
