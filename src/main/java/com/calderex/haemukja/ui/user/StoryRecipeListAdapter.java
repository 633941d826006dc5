/*
 * Feeds a RecyclerView a list of story posts, preceded by one header row that shows a total count.
 * After set, the backing list carries a placeholder entry at index 0, so adapter positions and
 * list indexes match: position 0 renders as the header and every later position as a post card.
 * VHItem.bindTo fills a card from its story: avatar, time-ago, image pager, linked recipe,
 * truncated text with clickable hashtags, counters and the latest comment. It wires the card's
 * buttons to ItemListener and its menu and image taps to AdapterCallback. setLike and
 * setCommentCount change one story in place and notify only that row.
 */
package com.calderex.haemukja.ui.user;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Comment;
import com.calderex.haemukja.data.api.Mentions;
import com.calderex.haemukja.data.api.RecipeSurveyResponse;
import com.calderex.haemukja.data.api.StoryResponse;
import com.calderex.haemukja.ui.post.PostEditActivity;
import com.calderex.haemukja.ui.recipe.RecipeDetailActivity;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoActivity;
import com.calderex.haemukja.ui.search2.SearchResultActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import screwdriver.ui.LinkifyTextView;
import screwdriver.ui.WrapContentViewPager;
import screwdriver.util.Strings;
import screwdriver.util.TimeUtil;
import screwdriver.util.UIUtil;

public class StoryRecipeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Number of characters of post text kept before the text is cut and a read-more label is
     * appended.
     */
    private static final int MAX_TEXT_LENGTH = 100;

    /**
     * View-type codes. getItemViewType compares the position against TYPE_HEADER, so 0 is both the
     * header's view type and its position.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    /**
     * Receives card taps with the card's adapter position. The card lambdas call it with no null
     * check, so it must be set before any card is tapped.
     */
    private ItemListener itemListener;

    /**
     * Once set has run, index 0 holds the header placeholder and stories start at index 1.
     */
    private final List<StoryResponse.Stories> items = new ArrayList<>();
    private final Picasso picasso;

    private Context context;

    private AdapterCallback mAdapterCallback;

    /**
     * Count shown in the header. It is set separately from the loaded stories, so it can differ
     * from their number.
     */
    private int totalCount;


    public StoryRecipeListAdapter(Context context, Picasso picasso, AdapterCallback adapterCallback) {
        this.context = context;
        this.picasso = picasso;
        this.mAdapterCallback = adapterCallback;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only position 0 gets the header layout.
        if (viewType == TYPE_HEADER) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_header_view, parent, false);
            return new HeaderViewHolder(headerView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_item_view, parent, false);
            return new VHItem(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 1, the first card, gets only a 7dp bottom margin; later cards get 7dp top and
        // bottom. The cast holds because RecyclerView's LayoutParams extend MarginLayoutParams.
        if (holder instanceof VHItem) {
            if (position == TYPE_ITEM) {
                ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, UIUtil.convertDpToPx(context, 7));
            } else {
                ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(0, UIUtil.convertDpToPx(context, 7), 0, UIUtil.convertDpToPx(context, 7));
            }
            ((VHItem) holder).bindTo(getItem(position), position);
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindTo(totalCount);
        }
    }

    @Override
    public int getItemCount() {
        // Includes the header placeholder, so set with 10 stories gives 11 rows.
        return items.size();
    }

    /**
     * Takes an adapter position. getItem(0) returns the header placeholder, not a story.
     */
    public StoryResponse.Stories getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces all content. The list passed in is not kept; its elements are added to this
     * adapter's own list behind a fresh placeholder.
     */
    public void set(final List<StoryResponse.Stories> items) {
        this.items.clear();
        // placeholder entry occupying the header row
        this.items.add(new StoryResponse.Stories());
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Adds stories after the current last row without a new placeholder, so set must have run
     * first. Example: after set with 10 stories the size is 11, and appending 5 notifies 5 rows
     * inserted starting at position 11.
     */
    public void append(List<StoryResponse.Stories> items) {
        final int size = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(size, items.size());
    }

    /**
     * position is an adapter position, which equals the list index because of the placeholder.
     * Rebinding the row refreshes the like button's selected state and the count.
     */
    public void setLike(int position, boolean isLike, int likeCount) {
        StoryResponse.Stories stories = items.get(position);
        stories.story.like = isLike;
        stories.story.likeCount = likeCount;
        notifyItemChanged(position);
    }

    public void setCommentCount(int position, int commentCount) {
        StoryResponse.Stories stories = items.get(position);
        stories.story.commentCount = commentCount;
        notifyItemChanged(position);
    }

    /**
     * Row 0 is the header, so notifying it makes HeaderViewHolder.bindTo run again with the new
     * count.
     */
    public void changeTotalCount(int count) {
        this.totalCount = count;
        notifyItemChanged(0);
    }

    /**
     * Sends both a removal notice and a full refresh. The full refresh rebinds every card, so each
     * card's listeners capture its new position.
     */
    public void removePost(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Each method receives the adapter position captured when the card was last bound.
     */
    public interface ItemListener {
        void onClick(int pos);

        void onLike(int pos);

        void onComment(int pos);

        void onOwner(int pos);

        void onShare(int pos);
    }

    /**
     * Routes image taps, confirmed deletes and confirmed reports to the host. bindTo passes the
     * story id to onShowPostDetailCallback.
     */
    public interface AdapterCallback {
        void onShowPostDetailCallback(int position);
        void onPostDeleteCallback(int index, int storyId);
        void onPostReportCallback(int storyId, String reportType);
    }

    public final class VHItem extends RecyclerView.ViewHolder {
        @BindView(R.id.owner_avatar)
        ImageView ownerAvatar;
        @BindView(R.id.owner_name)
        TextView ownerName;
        @BindView(R.id.post_date)
        TextView postDate;
        @BindView(R.id.story_menu_button)
        ImageButton storyMenuButton;
        @BindView(R.id.post_images_pager)
        WrapContentViewPager postImagesPager;
        @BindView(R.id.post_text)
        LinkifyTextView postText;
        @BindView(R.id.post_likes)
        TextView postLikes;
        @BindView(R.id.post_comments)
        TextView postComments;
        @BindView(R.id.like_button)
        LinearLayout likeButton;
        @BindView(R.id.comment_button)
        LinearLayout commentButton;
        @BindView(R.id.share_button)
        LinearLayout shareButton;
        @BindView(R.id.recently_comment_layout)
        View recentlyCommentLayout;
        @BindView(R.id.recently_comment_owner_avatar)
        ImageView recentlyCommentOwnerAvatar;
        @BindView(R.id.recently_comment_owner_layout)
        View recentlyCommentOwnerLayout;
        @BindView(R.id.recently_comment_owner_name)
        TextView recentlyCommentOwnerName;
        @BindView(R.id.recently_comment_content)
        TextView recentlyCommentContent;

        @BindView(R.id.follower_count)
        TextView followerCount;
        @BindView(R.id.story_count)
        TextView storyCount;

        @BindView(R.id.recipe_follow_layout)
        LinearLayout recipeFollowLayout;
        @BindView(R.id.recipe_follow_img)
        ImageView recipeFollowImg;
        @BindView(R.id.recipe_follow_subTitle)
        TextView recipeFollowSubTitle;
        @BindView(R.id.recipe_follow_title)
        TextView recipeFollowTitle;
        @BindView(R.id.recipe_follow_notice)
        TextView recipeFollowNotice;

        public VHItem(View itemView) {
            super(itemView);
            // Must run before the fields below are used. It assigns every @BindView field and
            // fails if post_item_view lacks one of the views.
            ButterKnife.bind(this, itemView);

            // Hidden once here and never shown by bindTo, so they stay hidden on recycled cards
            // too.
            followerCount.setVisibility(View.GONE);
            storyCount.setVisibility(View.GONE);
        }

        /**
         * Sets every view on every call, including hiding optional sections, because a recycled
         * holder still shows the previous story. index is the adapter position, and all click
         * listeners capture it.
         */
        public void bindTo(StoryResponse.Stories stories, int index) {

            LayoutInflater inflater = LayoutInflater.from(context);
            picasso.load(stories.story.user.avatar)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.ic_itemcard_defaultprofile)
                    .transform(new CropCircleTransformation())
                    .into(ownerAvatar);

            ownerName.setText(stories.story.user.name);

            String time = TimeUtil.getTimeAgo(stories.story.createdAt.getTime(), context);
            postDate.setText(time);

            postImagesPager.setPageMargin(context.getResources()
                    .getDimensionPixelSize(R.dimen.feed_item_images_pager_space));

            // The pager is shown when the story has images or a video thumbnail. With neither, its
            // adapter is also cleared so a recycled holder drops its old pages.
            if (stories.story.images().size() == 0 && stories.story.videoThumb().isEmpty()) {
                postImagesPager.setVisibility(View.GONE);
                postImagesPager.setAdapter(null);
            } else {
                postImagesPager.setVisibility(View.VISIBLE);
                postImagesPager.setAdapter(new PagerAdapter() {

                    @Override
                    public int getCount() {
                        // A story with only a video thumbnail gets one page. Otherwise there is
                        // one page per image, and the thumbnail gets no page of its own.
                        if (stories.story.images().isEmpty()) {
                            return 1;
                        } else {
                            return stories.story.images().size();
                        }
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        // Each page is keyed by its own view, which is what instantiateItem
                        // returns.
                        return view.equals(object);
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        String img = "";
                        // Images take priority: page n shows image n. The video thumbnail is used
                        // only when there are no images, on the single page getCount allows then.
                        if (stories.story.images().size() != 0) {
                            img = stories.story.images().get(position);
                        } else {
                            if (TextUtils.isEmpty(img)) {
                                img = stories.story.videoThumb();
                            }
                        }

                        View itemView = inflater.inflate(R.layout.post_image_view, container, false);
                        ImageView imageView = itemView.findViewById(R.id.post_image);
                        ImageView videoIcon = itemView.findViewById(R.id.video_icon);
                        // The page is attached to the container here, because PagerAdapter leaves
                        // attaching the view to instantiateItem.
                        container.addView(itemView, 0);

                        picasso.load(img)
                                .fit()
                                .centerCrop()
                                .into(imageView);

                        // The play icon depends only on whether the story has a video thumbnail,
                        // so it also appears over photo pages of a story that has both.
                        if (stories.story.videoThumb().isEmpty()) {
                            videoIcon.setVisibility(View.GONE);
                        } else {
                            videoIcon.setVisibility(View.VISIBLE);
                        }

                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mAdapterCallback.onShowPostDetailCallback(stories.story.id);
                            }
                        });

                        return itemView;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        container.removeView((View) object);
                    }
                });
            }

            // Hidden first so a recycled card does not keep a previous story's linked recipe.
            recipeFollowLayout.setVisibility(View.GONE);
            if (stories.story.linkedModel != null) {
                recipeFollowLayout.setVisibility(View.VISIBLE);
                recipeFollowLayout.setOnClickListener(v -> {
                    // Only recipe and video-recipe links open a screen. Any other link type makes
                    // the tap do nothing.
                    if (RecipeSurveyResponse.LinkType.RECIPE == stories.story.linkedModel.linkType) {
                        RecipeDetailActivity.start(context, stories.story.linkedModel.recipe.linkValue, false, false, null);
                    } else if (RecipeSurveyResponse.LinkType.VIDEO_RECIPE == stories.story.linkedModel.linkType) {
                        RecipeVideoActivity.start(context, stories.story.linkedModel.recipe.linkValue, false);
                    }
                });

                // Prefers the cover image and falls back to imageUrl only when coverImageUrl is
                // null.
                picasso.load(stories.story.linkedModel.recipe.coverImageUrl != null ? stories.story.linkedModel.recipe.coverImageUrl : stories.story.linkedModel.recipe.imageUrl)
                        .fit()
                        .centerCrop()
                        .into(recipeFollowImg);

                recipeFollowTitle.setText(stories.story.linkedModel.recipe.itemName);
                recipeFollowSubTitle.setText(stories.story.linkedModel.recipe.title);

                recipeFollowNotice.setText(context.getString(R.string.post_edit_recipe_follow_title));
            }

            // LinkMovementMethod is what lets the hashtag ClickableSpans receive taps.
            postText.setMovementMethod(LinkMovementMethod.getInstance());
            // Parses the text from HTML, then links hashtags and cuts it to MAX_TEXT_LENGTH.
            // truncateText returns empty text when parsing yields null.
            CharSequence charSequence = truncateText(Strings.fromHtml(stories.story.texts()), context.getString(R.string.read_more), MAX_TEXT_LENGTH);
            postText.setText(charSequence);


            storyMenuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupMenu popup = new PopupMenu(context, view);
                    MenuInflater inflater = new MenuInflater(context);
                    inflater.inflate(R.menu.story_post_menu, popup.getMenu());

                    // Only one of delete or report stays: deletable stories lose the report entry,
                    // and all others lose the delete entry.
                    if (stories.story.deletable) {
                        popup.getMenu().removeItem(R.id.story_menu_report);
                    } else {
                        popup.getMenu().removeItem(R.id.story_menu_delete);
                    }

                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(final MenuItem menuItem) {

                            AlertDialog.Builder alert = new AlertDialog.Builder(context);
                            switch (menuItem.getItemId()) {
                                case R.id.story_menu_modify: {
                                    final StoryResponse.Story modifyStory = new StoryResponse.Story();
                                    // Opens the editor with the bound story object itself.
                                    PostEditActivity.startEdit(context, "", stories.story);
                                    return true;
                                }
                                case R.id.story_menu_delete: {
                                    // Not cancelable, so the dialog closes only through its
                                    // buttons. Only confirm fires the delete callback, with the
                                    // card's index and story id.
                                    alert.setMessage(context.getString(R.string.story_recipe_delete_confirm_2)).setCancelable(false)
                                            .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    mAdapterCallback.onPostDeleteCallback(index, stories.story.id);
                                                }
                                            })
                                            .setNegativeButton(context.getString(R.string.cancel), (dialog, pos) -> {
                                                dialog.dismiss();
                                            });
                                    AlertDialog alertDialog = alert.create();
                                    alertDialog.show();
                                    return true;
                                }
                                case R.id.story_menu_report: {
                                    alert.setMessage(context.getString(R.string.story_report_confirm))
                                            .setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    // The report type sent is always the fixed string
                                                    // "android_report".
                                                    mAdapterCallback.onPostReportCallback(stories.story.id, "android_report");
                                                }
                                            })
                                            .setNegativeButton(context.getString(R.string.cancel), (dialog, pos) -> {
                                                dialog.dismiss();
                                            });
                                    AlertDialog alertDialog = alert.create();
                                    alertDialog.show();
                                    return true;
                                }
                                default:
                                    // Returning false for unknown items tells the menu the click
                                    // was not handled.
                                    return false;
                            }
                        }

                    });
                    popup.show();
                }
            });

            // These lambdas read itemListener at click time, so setItemListener must have been
            // called by then.
            commentButton.setOnClickListener(v -> itemListener.onComment(index));
            likeButton.setOnClickListener(v -> itemListener.onLike(index));
            shareButton.setOnClickListener(v -> itemListener.onShare(index));
            itemView.setOnClickListener(v -> itemListener.onClick(index));
            ownerAvatar.setOnClickListener(v -> itemListener.onOwner(index));

            postLikes.setText(String.valueOf(stories.story.likeCount));
            postComments.setText(String.valueOf(stories.story.commentCount));
            likeButton.setSelected(stories.story.like);

            // Shows only the first recent comment. A null or empty list hides the whole section.
            if (stories.recentlyComments == null || stories.recentlyComments.size() == 0) {
                recentlyCommentLayout.setVisibility(View.GONE);
            } else {
                recentlyCommentLayout.setVisibility(View.VISIBLE);
                recentlyCommentLayout.setOnClickListener(v -> itemListener.onComment(index));

                picasso.load(stories.recentlyComments.get(0).owner.avatar)
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.ic_itemcard_defaultprofile)
                        .transform(new CropCircleTransformation())
                        .into(recentlyCommentOwnerAvatar);

                recentlyCommentOwnerName.setText(stories.recentlyComments.get(0).owner.name);
                recentlyCommentContent.setText(setComment(context, stories.recentlyComments.get(0)));
            }
        }
    }


    /**
     * Example with maxLength 100: a 150-char text has its hashtags linked in full, then characters
     * 100 to 149 are deleted, and "..." plus the accent-colored read-more label is appended. Text
     * of 100 chars or fewer comes back with only its hashtags linked.
     */
    private CharSequence truncateText(Spanned strText, String readMore, final int maxLength) {
        if (strText == null) {
            return new SpannableStringBuilder("");
        }

        if (strText.length() <= maxLength) {
            return hashTagSetText(context, strText);
        }

        final SpannableString ss = new SpannableString(readMore);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.accent)),
                0,
                readMore.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Linking before cutting keeps the spans of hashtags before the cut. A hashtag that
        // crosses index 100 keeps only its leading part, because delete clips its spans.
        final SpannableStringBuilder str = hashTagSetText(context, strText)
                .delete(maxLength, strText.length())
                .append("...")
                .append(ss);

        return str;
    }

    private SpannableStringBuilder hashTagSetText(Context context, Spanned strText) {
        SpannableStringBuilder strs = new SpannableStringBuilder(strText);
        // Without the Unicode flag, \w matches only ASCII letters, digits and underscore, so a tag
        // ends at the first other character. For example, "#kimchi soup" yields "#kimchi".
        Matcher mat = Pattern.compile("#\\w+").matcher(strText.toString());

        String textStr = strText.toString();
        while (mat.find()) {
            int start = mat.start();
            int end = mat.end();

            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Drops the leading '#', so tapping "#kimchi" (start 0, end 7) searches for
                    // "kimchi". Each span captures its own match's start and end.
                    String target = textStr.substring(start + 1, end);
                    SearchResultActivity.start(context, target, true);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                }
            };

            strs.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.accent)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            strs.setSpan(clickSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return strs;
    }

    private SpannableStringBuilder setComment(Context context, Comment comment) {
        // Styles the mentions in a comment's content. With no mentions, the plain content is
        // returned unstyled.
        SpannableStringBuilder strText = new SpannableStringBuilder(comment.content);

        if (comment.mentions == null) {
            return strText;
        }

        if(comment.mentions.size() == 0) {
            return strText;
        }

        for (Mentions mentions : comment.mentions) {
            // The name is searched for only at or after the mention's start, and only to decide
            // whether to style it. The spans use the mention's own start and end. Example: content
            // "hi amy", name "amy", start 3, end 6: indexOf returns 3, so characters 3 to 6 become
            // bold and colored.
            int mentionNameIndex = comment.content.indexOf(mentions.getName(), mentions.getStart());
            if(mentionNameIndex != -1) {
                strText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.status_bar)) , mentions.getStart(), mentions.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                strText.setSpan(new StyleSpan(Typeface.BOLD), mentions.getStart(), mentions.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return strText;
    }

    /**
     * Header row showing the adapter's totalCount.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView resultCountView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            resultCountView = itemView.findViewById(R.id.result_count);
        }

        public void bindTo(int count) {
            // Formats the count into the string resource, then parses the result as HTML, so the
            // resource can carry markup.
            resultCountView.setText(Strings.fromHtml(context.getResources().getString(R.string.search_result_story_count, count)));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, matching the placeholder that set inserts.
        return (position == TYPE_HEADER) ? TYPE_HEADER : TYPE_ITEM;
    }

}
