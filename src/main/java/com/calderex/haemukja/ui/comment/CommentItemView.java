/*
 * Renders one comment row: owner name and circular avatar, content with clickable web links and
 * highlighted mentions, a best badge, a relative date and the like state with its count. For
 * comments with an owner, bindTo also wires a popup menu whose report or delete choice opens a
 * confirmation dialog. A confirmed choice goes to the presenter of the hosting CommentListActivity
 * or PostDetailActivity, together with the comment id. Views and haemukjaAuth are set in
 * onFinishInflate, so bindTo must run after inflation.
 */
package com.calderex.haemukja.ui.comment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Comment;
import com.calderex.haemukja.data.api.Mentions;
import com.calderex.haemukja.ui.post.PostDetailActivity;

import java.util.Locale;

import javax.inject.Inject;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import screwdriver.app.Injector;
import screwdriver.ui.LinkifyTextView;
import screwdriver.util.Patterns;
import screwdriver.util.TimeUtil;

public class CommentItemView extends RelativeLayout {
    @BindView(R.id.comment_owner_layout)
    View commentOwnerLayout;
    @BindView(R.id.comment_owner_avatar)
    ImageView ownerAvatarView;
    @BindView(R.id.comment_owner_name)
    TextView ownerNameView;
    @BindView(R.id.comment_best)
    ImageView bestView;
    @BindView(R.id.comment_content)
    LinkifyTextView contentView;
    @BindView(R.id.comment_date)
    TextView dateView;
    @BindView(R.id.comment_like)
    View likeButton;
    @BindView(R.id.comment_likes)
    TextView likesView;
    @BindView(R.id.comment_menu_button)
    ImageButton commentMenuButton;
    /**
     * Supplies the signed-in user whose id decides which menu items are offered.
     */
    @Inject
    protected HaemukjaAuth haemukjaAuth;
    Activity activity;

    protected HaemukjaComponent component;

    public CommentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Throws ClassCastException unless inflated with an Activity context; the instanceof
        // checks in the dialogs rely on this field.
        this.activity = (Activity)context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
    }

    public void bindTo(Comment comment, Picasso picasso) {
        // An owner id of 0 hides the owner layout entirely. The menu button becomes INVISIBLE, so
        // it still takes up its space in the layout.
        if (comment.owner.id == 0) {
            commentOwnerLayout.setVisibility(GONE);
            commentMenuButton.setVisibility(INVISIBLE);
        } else {
            ownerNameView.setText(comment.owner.name);
            commentOwnerLayout.setVisibility(VISIBLE);
            commentMenuButton.setVisibility(VISIBLE);
            commentMenuButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu menu = new PopupMenu(getContext(), v);
                    MenuInflater inflater = new MenuInflater(getContext());
                    inflater.inflate(R.menu.comment_menu, menu.getMenu());
                    // For someone else's comment the delete item is removed, and for one's own the
                    // report item is removed, so the menu offers at most one of the two.
                    if (comment.owner.id != haemukjaAuth.getUser().id) {
                        menu.getMenu().removeItem(R.id.comment_menu_delete);
                    } else {
                        menu.getMenu().removeItem(R.id.comment_menu_report);
                    }

                    menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                            switch (item.getItemId()) {
                                case R.id.comment_menu_report:
                                    dialogBuilder.setMessage(getContext().getString(R.string.comment_report_confirm))
                                            .setCancelable(false)
                                            .setPositiveButton(getContext().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Only these two activity types are handled; in any
                                                    // other host the confirmation does nothing.
                                                    if (activity instanceof CommentListActivity) {
                                                        ((CommentListActivity) activity).presenter.report(comment.id, "android_report");
                                                    } else if (activity instanceof PostDetailActivity) {
                                                        ((PostDetailActivity) activity).presenter.report(comment.id, "android_report");
                                                    }
                                                }
                                            })
                                            .setNegativeButton(getContext().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

                                    AlertDialog reportDialog = dialogBuilder.create();
                                    reportDialog.show();
                                    // Returning true marks the item as consumed; unknown ids
                                    // return false.
                                    return true;
                                case R.id.comment_menu_delete:
                                    dialogBuilder.setMessage(getContext().getString(R.string.comment_delete_confirm))
                                            .setCancelable(false)
                                            .setPositiveButton(getContext().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (activity instanceof CommentListActivity) {
                                                        ((CommentListActivity) activity).presenter.destroy(comment.id);
                                                    } else if (activity instanceof PostDetailActivity) {
                                                        ((PostDetailActivity) activity).presenter.destroy(comment.id);
                                                    }
                                                }
                                            })
                                            .setNegativeButton(getContext().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

                                    AlertDialog deleteDialog = dialogBuilder.create();
                                    deleteDialog.show();
                                    return true;
                                default:
                                    return false;
                            }
                        }
                    });

                    menu.show();
                }
            });
        }

        // fit() scales the image to the view's measured size and centerCrop fills it before the
        // circle crop is applied. The placeholder shows until the image arrives.
        picasso.load(comment.owner.avatar)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.ic_itemcard_defaultprofile)
                .transform(new CropCircleTransformation())
                .into(ownerAvatarView);

        // setComment also sets the text itself; this call shows the returned builder, which by
        // then carries the mention spans.
        contentView.setText(setComment(comment));
        // Uses GONE rather than INVISIBLE so a non-best comment leaves no gap for the badge.
        bestView.setVisibility(comment.best ? View.VISIBLE : View.GONE);

        dateView.setText(TimeUtil.getTimeAgo(comment.createdAt.getTime(), activity));

        likeButton.setSelected(comment.like);
        // Locale.US keeps the count's digits ASCII whatever the device locale, and the format
        // string must take one argument matching likeCount.
        likesView.setText(String.format(Locale.US, getResources().getString(R.string.comment_likes), comment.likeCount));
    }

    /**
     * Builds the display text: web URLs become clickable links, then each mention that passes the
     * check below is coloured and bolded over its start..end range. It returns early, with links
     * only, when mentions is null or empty.
     */
    private SpannableStringBuilder setComment(Comment comment) {
        final SpannableStringBuilder commentString = new SpannableStringBuilder(comment.content);
        Linkify.addLinks(commentString, Patterns.WEB_URL, "web://");
        contentView.setText(commentString);
        // LinkMovementMethod is what makes the link spans respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        if (comment.mentions == null) {
            return commentString;
        } else if (comment.mentions.size() == 0) {
            return commentString;
        }

        // Highlight each mention whose name appears in the content
        for (Mentions mentions : comment.mentions) {
            // The check passes if the name occurs anywhere at or after start, not only exactly at
            // start. For content "hi @cook" with name "@cook", start 3 and end 8, indexOf returns
            // 3, so characters 3 to 8 are styled.
            if (comment.content.indexOf(mentions.getName(), mentions.getStart()) != -1) {
                // setSpan throws IndexOutOfBoundsException if start or end lie outside the
                // content, so the mention offsets must fit within its length.
                commentString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.status_bar)), mentions.getStart(), mentions.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                commentString.setSpan(new StyleSpan(Typeface.BOLD), mentions.getStart(), mentions.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return commentString;
    }
}
