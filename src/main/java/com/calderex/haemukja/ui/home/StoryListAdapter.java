/*
 * Feeds the home story feed's RecyclerView from a single list of Stories entries. Each entry's
 * linkType, and for cards its displayType, picks one of five row kinds: a header with upload
 * shortcuts, a story post, or a banner, tile or user-list card group. onCreateViewHolder inflates
 * a layout by view type, onBindViewHolder dispatches on the holder class, and each holder's bindTo
 * fills its views from the entry at that position. Clicks leave through two interfaces:
 * ItemListener for likes, comments, shares, follows and navigation, and AdapterCallback for
 * deleting, reporting and opening posts. The public mutators set, append, removePost and the
 * counter setters each send the matching notify call.
 */
package com.calderex.haemukja.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arlib.floatingsearchview.util.Util;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.CardGroup;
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
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import screwdriver.ui.AspectRatioImageView;
import screwdriver.ui.DotsPageIndicator;
import screwdriver.ui.LinkifyTextView;
import screwdriver.ui.SpacesItemDecorationForHoritonzal;
import screwdriver.ui.WrapContentViewPager;
import screwdriver.ui.WrapLinearLayoutManager;
import screwdriver.util.Strings;
import screwdriver.util.TimeUtil;

public class StoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;   // 헤더부분은 이걸로

    public static final int TYPE_ITEM = 1;   // 아이템은 이걸로.
    private static final int TYPE_CARD_BANNER = 2; // 카드 아이템은 이걸로(배너)
    private static final int TYPE_CARD_TILE = 3; // 카드 아이템은 이걸로(레시피)
    private static final int TYPE_CARD_LIST = 4; // 카드 아이템은 이걸로(사용자)
    /**
     * Returned for a card whose displayType is none of BANNER, TILE or LIST. onCreateViewHolder
     * has no branch for it, so it gets the story item layout.
     */
    private static final int TYPE_CARD_NONE = 5; // 알 수 없는 카드 형식

    /**
     * Backing list for every row, headers and cards included. Indexes into it are adapter
     * positions, so each change must be followed by a notify call to keep RecyclerView in step.
     */
    private final List<StoryResponse.Stories> items = new ArrayList<>();
    private final Picasso picasso;
    private ItemListener itemListener;
    /**
     * Used for strings, colors, page inflation in the image pager and starting activities;
     * onCreateViewHolder inflates rows with the parent's context instead.
     */
    private Context context;
    private AdapterCallback mAdapterCallback;

    /**
     * Number of post text characters shown before truncateText cuts the text and appends the
     * read-more label.
     */
    private static final int MAX_TEXT_LENGTH = 100;
    /**
     * VHItem uses this for the screen width and to initialize the video widget, so it must not be
     * null when a video story is bound.
     */
    private Activity activity;

    private int VideoHeightLayout;

    private boolean videoPlayStoryEnabled;
    /**
     * VHItem.bindTo reads this flag, so a change affects only rows bound afterwards; this setter
     * sends no notify call.
     */
    public void setAutoVideoPlay(boolean videoPlayStoryEnabled){
        this.videoPlayStoryEnabled = videoPlayStoryEnabled;
    }

    public StoryListAdapter(Context context, Picasso picasso, AdapterCallback callback, Activity activity, boolean videoPlayStoryEnabled) {
        this.context = context;
        this.picasso = picasso;
        this.mAdapterCallback = callback;
        this.activity = activity;
        this.videoPlayStoryEnabled = videoPlayStoryEnabled;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.w("onCreateViewHolder", "onCreateViewHolder");
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_item_header_view, parent, false);
            return new VHHeader(view);
        } else if (viewType == TYPE_CARD_BANNER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_listview_cards_banner, parent, false);
            return new CardBannerViewHolder(view);
        } else if (viewType == TYPE_CARD_TILE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_listview_cards_tile, parent, false);
            return new CardTileViewHolder(view);
        } else if (viewType == TYPE_CARD_LIST) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_listview_cards_list, parent, false);
            return new CardListViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_item_view, parent, false);
            return new VHItem(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.w("onBindViewHolder", "onBindViewHolder");
        if (holder instanceof VHItem) {
            VHItem vhItem = (VHItem) holder;
            vhItem.bindTo(getItem(position), position);
        } else if (holder instanceof VHHeader) {
            VHHeader vhHeader = (VHHeader) holder;
            vhHeader.bindTo(getItem(position).button, position);
        } else if(holder instanceof CardBannerViewHolder){
            CardBannerViewHolder vhCard = (CardBannerViewHolder) holder;
            vhCard.bindTo(getItem(position).cardGroup);
        } else if (holder instanceof CardTileViewHolder){
            CardTileViewHolder vhCard= (CardTileViewHolder) holder;
            vhCard.bindTo(getItem(position).cardGroup);
        } else if (holder instanceof CardListViewHolder){
            CardListViewHolder vhCard= (CardListViewHolder) holder;
            vhCard.bindTo(getItem(position).cardGroup);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        } else if (isPositionCard(position)){
            return getCardType(position);
        }
        return TYPE_ITEM;
    }

    private int getCardType(int position) {
        if (items.get(position).cardGroup.displayType == CardGroup.DisplayType.BANNER) {
            return TYPE_CARD_BANNER;
        } else  if (items.get(position).cardGroup.displayType == CardGroup.DisplayType.TILE) {
            return TYPE_CARD_TILE;
        } else  if (items.get(position).cardGroup.displayType == CardGroup.DisplayType.LIST) {
            return TYPE_CARD_LIST;
        }
        return TYPE_CARD_NONE;
    }

    private boolean isPositionHeader(int position) {
        return items.get(position).linkType == StoryResponse.LinkType.HEADER;
    }
    private boolean isPositionCard(int position) {
        return items.get(position).linkType == StoryResponse.LinkType.CARD;
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside 0 to size minus 1, as the other
     * index-taking methods here also do.
     */
    public StoryResponse.Stories getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces the whole list, and notifyDataSetChanged rebinds every visible row without item
     * animations. The entries are copied into items, so later additions to or removals from posts
     * do not reach the adapter.
     */
    public void set(List<StoryResponse.Stories> posts) {
        items.clear();
        items.addAll(posts);
        notifyDataSetChanged();
    }

    /**
     * The start position is the size before adding. Example: 20 rows plus 10 new ones gives
     * notifyItemRangeInserted(20, 10), so the existing rows are not rebound.
     */
    public void append(List<StoryResponse.Stories> posts) {
        int position = items.size();
        items.addAll(posts);
        notifyItemRangeInserted(position, posts.size());
    }

    /**
     * This and setCommentCount both write story.commentCount and rebind the row. index must be the
     * adapter position of a story row, because other entries are read through button or cardGroup.
     */
    public void modifyCommentCount(int index, int commentCount) {
        StoryResponse.Stories stories = items.get(index);
        stories.story.commentCount = commentCount;
        notifyItemChanged(index);
    }

    /**
     * Updates the like state and count in place. The rebind then sets likeButton's selected state
     * and the postLikes text from them.
     */
    public void setLike(int index, boolean liked, int likeCount) {
        StoryResponse.Stories stories = items.get(index);
        stories.story.like = liked;
        stories.story.likeCount = likeCount;
        notifyItemChanged(index);
    }

    public void setCommentCount(int index, int commentCount) {
        StoryResponse.Stories stories = this.items.get(index);
        stories.story.commentCount = commentCount;
        notifyItemChanged(index);
    }

    /**
     * index is the adapter row of the user-list card, and position is the slot inside userCards,
     * which is the value CardListViewHolder passes to onFollow. The rebind rebuilds the whole
     * container.
     */
    public void setFollow(int index, int position, boolean follow) {
        CardGroup.UserCard userCards = this.items.get(index).cardGroup.userCards.get(position);
        userCards.extraInfo.following = follow;
        notifyItemChanged(index);
    }

    /**
     * Later rows shift up by one. Holders that read getAdapterPosition at click time see the new
     * value, while positions captured at bind time stay as they were.
     */
    public void removePost(int index) {
        items.remove(index);
        notifyItemRemoved(index);
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * onLike, onComment, onShare, onClick and onOwner receive an adapter position. onFollow's
     * index is a slot inside the card group, onShowUserDetail gets a user id, and onShowCardDetail
     * gets a link type and link value.
     */
    public interface ItemListener {
        void onLike(int index);

        void onShowUserDetail(int userId);

        void onComment(int index);

        void onShare(int index);

        void onClick(int index);

        void onOwner(int index);

        void onFollow(CardGroup group, int index, int userId, boolean follow);
        void onShowCardDetail(CardGroup.LinkType linkType, int linkValue);

    }

    /**
     * onPostDeleteCallback gets the adapter position read when the user confirms plus the post id,
     * and that position fits removePost's index argument. In this adapter, onPostReportCallback is
     * always called with the fixed reason android_report.
     */
    public interface AdapterCallback {
        void onPostDeleteCallback(int position, int postId);

        void onPostReportCallback(int postId, String reason);

        void onShowPostDetailCallback(int postId);
    }

    /**
     * A null input yields an empty builder. Text of at most maxLength characters is returned whole
     * with hashtag spans. Longer text keeps its first maxLength characters, then three dots and
     * readMore in the accent color. Example: 150 characters with a maxLength of 100 deletes
     * characters 100 to 150 and appends the suffix; exactly 100 characters is left unchanged.
     */
    private CharSequence truncateText(Spanned plainHtml, String readMore, int maxLength) {
        if(plainHtml == null){
            return new SpannableStringBuilder("");
        }

        if (plainHtml.length() <= maxLength) {
            return hashTagSetText(context, plainHtml);
        }

        Spannable text = new SpannableString(readMore);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.accent));
        text.setSpan(span, 0, readMore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Hashtag spans are added before the cut. A tag that crosses maxLength keeps its span on
        // the part that remains, and tapping it still searches the full tag, because the click
        // handler reads the uncut text.
        return hashTagSetText(context, plainHtml)
                .delete(maxLength, plainHtml.length())
                .append("...")
                .append(text);
    }

    /**
     * Each match of a hash sign followed by word characters gets an accent color span and a click
     * span that opens the search screen with the tag minus its hash sign. Example: in 'cook #pasta
     * now' the match runs from 5 to 11, and a tap searches text.substring(6, 11), which is
     * 'pasta'.
     */
    private SpannableStringBuilder hashTagSetText(Context context, Spanned plaintText) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(plaintText);
        String PATTERN = "#\\w+";
        Pattern p = Pattern.compile(PATTERN);
        Matcher m = p.matcher(plaintText.toString());
        // The click handlers capture this full string together with their own start and end, so a
        // later delete on the builder does not change what they search for.
        final String text = plaintText.toString();

        while (m.find()) {
            final int start = m.start();
            final int end = m.end();

            ClickableSpan myClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    SearchResultActivity.start(context, text.substring(start + 1, end), true);
                }

                @Override
                public void updateDrawState(TextPaint ds) { }
            };
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.accent));
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(myClickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    private SpannableStringBuilder setComment(Context context, Comment comment) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(comment.content);

        // Without mentions, null or empty, the content comes back unstyled.
        if (comment.mentions == null) {
            return spannable;
        }

        if (comment.mentions.size() == 0) {
            return spannable;
        }

        for (Mentions mentions : comment.mentions) {
            if (comment.content.indexOf(mentions.getName(), mentions.getStart()) != -1) {
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.status_bar)), mentions.getStart(), mentions.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), mentions.getStart(), mentions.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }


    /**
     * Shows a banner card group as swipeable pages with a dot indicator beneath.
     */
    public final class CardBannerViewHolder extends RecyclerView.ViewHolder {
        private View item;
        @BindView(R.id.viewpager)
        WrapContentViewPager viewPager;
        @BindView(R.id.viewpager_indicator)
        DotsPageIndicator indicator;

        public CardBannerViewHolder(View itemView) {

            super(itemView);
            this.item = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(CardGroup card) {
            // A new CardsViewpagerAdapter is built on every bind, so a recycled holder never shows
            // the previous group's pages. The indicator is wired after the adapter is set.
            viewPager.setAdapter(new CardsViewpagerAdapter(context, picasso, card));
            indicator.setupWithViewPager(viewPager);
        }
    }


    public final class CardTileViewHolder extends RecyclerView.ViewHolder {
        private View item;
        @BindView(R.id.card_title)
        TextView cardTitle;
        @BindView(R.id.btn_cardmore)
        TextView btnCardMore;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerView;

        /**
         * The layout manager, fixed size and spacing decoration are set once here. bindTo runs on
         * every recycle, and calling addItemDecoration there would stack one more spacing each
         * time.
         */
        public CardTileViewHolder(View itemView) {
            super(itemView);
            this.item = itemView;
            ButterKnife.bind(this, itemView);
            WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(recyclerView.getContext(), WrapLinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new SpacesItemDecorationForHoritonzal(
                    recyclerView.getResources().getDimensionPixelSize(R.dimen.card_item_space)));
        }

        public void bindTo(CardGroup card) {
            recyclerView.setAdapter(new CardsRecyclerAdapter(context, picasso, card));

            cardTitle.setText(card.title);
            // Visibility is set in both directions because a recycled holder keeps the previous
            // group's state. The click listener is attached only when the button is visible.
            if(card.showMore){
                this.btnCardMore.setVisibility(View.VISIBLE);
                btnCardMore.setOnClickListener((View v) -> CardMoreActivity.start(context, card.groupId));
            }else{
                this.btnCardMore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one recommended-user view per user card into the container on every bind; index
     * counts the slot currently being built.
     */
    public final class CardListViewHolder extends RecyclerView.ViewHolder {
        private View item;
        @BindView(R.id.container)
        LinearLayout container;
        int index = 0;

        public CardListViewHolder(View itemView) {
            super(itemView);
            this.item = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(CardGroup card) {
            // Clearing the container and resetting index first keeps a recycled holder from mixing
            // in views or slot numbers from the previous group.
            container.removeAllViews();
            index = 0;
            for (CardGroup.UserCard userCard : card.userCards) {
                // The layout's root must be a RecommendedUserItemView and the item's context an
                // Activity, or these casts throw. Inflating with a null parent ignores the root's
                // own layout params.
                RecommendedUserItemView mView = (RecommendedUserItemView) ((Activity) item.getContext()).getLayoutInflater().inflate(R.layout.recommended_user_item, null);
                container.addView(mView);
                // extraInfo.id is overwritten with the card's linkedModelId before bindTo reads
                // it.
                userCard.extraInfo.id = userCard.linkedModelId;

                // The third argument is true only for the last card. Example: with three cards it
                // is true at index 2.
                mView.bindTo(userCard.extraInfo, picasso, card.userCards.size() - 1 == index);
                // 클릭 시점이 아닌 현재 사용자 카드의 위치를 넘긴다
                final int cardIndex = index;
                // The requested state is the inverse of following, read at click time. After
                // setFollow stores it and the row rebinds, the next tap asks for the opposite.
                mView.userFollowButton.setOnClickListener(
                        (View v) -> itemListener.onFollow(card, cardIndex, userCard.linkedModelId, !userCard.extraInfo.following)
                );
                mView.userAvatarView.setOnClickListener(
                        (View v) -> itemListener.onShowUserDetail(userCard.linkedModelId)
                );

                mView.userNameView.setOnClickListener(
                        (View v) -> itemListener.onShowUserDetail(userCard.linkedModelId)
                );

                // Up to four thumbnails get a click handler, one for each content entry that
                // exists, so mView.images must hold at least as many views as there are contents,
                // up to four. When tapped, linkType is upper-cased with Locale.US, which avoids
                // locale-specific case rules, and is resolved with valueOf, which throws if it
                // names no LinkType constant.
                if (userCard.extraInfo.contents.size() > 0) {
                    mView.images.get(0).setOnClickListener(
                            (View v) -> itemListener.onShowCardDetail(CardGroup.LinkType.valueOf(userCard.extraInfo.contents.get(0).linkType.toUpperCase(Locale.US)), userCard.extraInfo.contents.get(0).linkValue)
                    );
                }
                if (userCard.extraInfo.contents.size() > 1) {
                    mView.images.get(1).setOnClickListener(
                            (View v) -> itemListener.onShowCardDetail(CardGroup.LinkType.valueOf(userCard.extraInfo.contents.get(1).linkType.toUpperCase(Locale.US)), userCard.extraInfo.contents.get(1).linkValue)
                    );
                }
                if (userCard.extraInfo.contents.size() > 2) {
                    mView.images.get(2).setOnClickListener(
                            (View v) -> itemListener.onShowCardDetail(CardGroup.LinkType.valueOf(userCard.extraInfo.contents.get(2).linkType.toUpperCase(Locale.US)), userCard.extraInfo.contents.get(2).linkValue)
                    );
                }
                if (userCard.extraInfo.contents.size() > 3) {
                    mView.images.get(3).setOnClickListener(
                            (View v) -> itemListener.onShowCardDetail(CardGroup.LinkType.valueOf(userCard.extraInfo.contents.get(3).linkType.toUpperCase(Locale.US)), userCard.extraInfo.contents.get(3).linkValue)
                    );
                }
                index++;
            }
        }
    }


    /**
     * Story post row. It binds the owner, the media (an image pager or a video block), the linked
     * recipe, the truncated text, the overflow menu, the counters and the latest comment. Views
     * that differ from story to story are reset on each bind, because a recycled holder keeps its
     * last state.
     */
    public final class VHItem extends RecyclerView.ViewHolder {

        private String url;

        public String getVideoUrl() {
            return url;
        }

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
        @BindView(R.id.follower_count)
        TextView followerCount;
        @BindView(R.id.story_count)
        TextView storyCount;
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
        @BindView(R.id.video_info_layout)
        FrameLayout videoInfoLayout;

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

        /**
         * Replaced by a new StoryVideoWidget each time a story with a video and no images is bound
         * to this holder.
         */
        private StoryVideoWidget storyVideoWidget;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
        public void bindTo(StoryResponse.Stories stories, int index) {
            picasso.load(stories.story.user.avatar)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.ic_itemcard_defaultprofile)
                    .transform(new CropCircleTransformation())
                    .into(ownerAvatar);

            ownerName.setText(stories.story.user.name);
            postDate.setText(TimeUtil.getTimeAgo(stories.story.createdAt.getTime(), context));
            // The page margin is reapplied on every bind from a dimension resource.
            postImagesPager.setPageMargin(context.getResources().getDimensionPixelSize(R.dimen.feed_item_images_pager_space));

            // With no images, the pager is hidden and its adapter removed, and the video block
            // shows only when video() is non-empty. With images, the video block is hidden and the
            // pager is shown.
            if (stories.story.images().size() == 0) {
                postImagesPager.setVisibility(View.GONE);
                // Removing the adapter drops the previous story's pages from a recycled holder.
                postImagesPager.setAdapter(null);

                if (!TextUtils.isEmpty(stories.story.video())) {
                    videoInfoLayout.setVisibility(View.VISIBLE);

                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int endXWindow = displayMetrics.widthPixels;
                    // The block is 9/16 of the screen width, less 9 dp twice. Example: a 1080 px
                    // wide screen gives 607.5, cast to 607, and if dpToPx(9) returns 27 the block
                    // is 553 px high.
                    double heightLayout = endXWindow * 0.5625;
                    int heightLayoutResult = (int) heightLayout - Util.dpToPx(9) * 2;

                    ViewGroup.LayoutParams layoutParams = videoInfoLayout.getLayoutParams();
                    layoutParams.height = heightLayoutResult;
                    videoInfoLayout.setLayoutParams(layoutParams);

                    // The thumbnail view is looked up at bind time and filled only if the row
                    // layout has one.
                    AspectRatioImageView home_viewpager_item_image = itemView.findViewById(R.id.home_viewpager_item_image);
                    if (home_viewpager_item_image != null) {
                        picasso.load(stories.story.videoThumb())
                                .fit()
                                .centerCrop()
                                .into(home_viewpager_item_image);
                    }
                    // Both branches build a fresh widget on this itemView, and initialize needs
                    // the activity.
                    if (storyVideoWidget == null) {
                        storyVideoWidget = new StoryVideoWidget(context, itemView);
                        storyVideoWidget.initialize(activity);
                    } else {
                        storyVideoWidget = new StoryVideoWidget(context, itemView);
                        storyVideoWidget.initialize(activity);
                    }
                    // With auto-play off, the video url is never handed to the widget; stopPlay is
                    // called instead.
                    if(videoPlayStoryEnabled) {
                        storyVideoWidget.setVideoUrl(stories.story.video());
                    } else {
                        storyVideoWidget.stopPlay();
                    }

                } else {
                    videoInfoLayout.setVisibility(View.GONE);
                }
            } else {
                videoInfoLayout.setVisibility(View.GONE);
                postImagesPager.setVisibility(View.VISIBLE);
                // The anonymous adapter calls stories.story.images() on each call, so getCount and
                // instantiateItem read the same list as long as the story object stays unchanged.
                postImagesPager.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return stories.story.images().size();
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        return view.equals(object);
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        String imageUrl = stories.story.images().get(position);
                        View view = LayoutInflater.from(context).inflate(R.layout.post_image_view, container, false);
                        ImageView imageView = view.findViewById(R.id.post_image);
                        // The page view is added at index 0 and returned as its own key.
                        // isViewFromObject matches it with equals, and destroyItem removes it.
                        container.addView(view, 0);
                        picasso.load(imageUrl)
                                .fit()
                                .centerCrop()
                                .into(imageView);

                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A tap on a page opens the post detail through AdapterCallback
                                // with the story id, not with the adapter position.
                                mAdapterCallback.onShowPostDetailCallback(stories.story.id);
                            }
                        });

                        return view;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        container.removeView((View) object);
                    }
                });
            }

            // 포스트에 레시피 붙이기
            recipeFollowLayout.setVisibility(View.GONE);
            if (stories.story.linkedModel != null) {
                recipeFollowLayout.setVisibility(View.VISIBLE);
                // A RECIPE link opens the recipe screen and a VIDEO_RECIPE link opens the video
                // screen; with any other linkType the tap does nothing.
                recipeFollowLayout.setOnClickListener(view -> {
                    if (RecipeSurveyResponse.LinkType.RECIPE == stories.story.linkedModel.linkType) {
                        RecipeDetailActivity.start(context, stories.story.linkedModel.recipe.linkValue, false, false, null);
                    } else if (RecipeSurveyResponse.LinkType.VIDEO_RECIPE == stories.story.linkedModel.linkType) {
                        RecipeVideoActivity.start(context, stories.story.linkedModel.recipe.linkValue, false);
                    }
                });
                // The cover image is preferred, and imageUrl is used only when coverImageUrl is
                // null.
                picasso.load(stories.story.linkedModel.recipe.coverImageUrl != null ? stories.story.linkedModel.recipe.coverImageUrl : stories.story.linkedModel.recipe.imageUrl).fit().centerCrop().into(recipeFollowImg);
                recipeFollowTitle.setText(stories.story.linkedModel.recipe.itemName);
                recipeFollowSubTitle.setText(stories.story.linkedModel.recipe.title);
                recipeFollowNotice.setText(context.getString(R.string.post_edit_recipe_follow_title));
            }

            // 포스트 텍스트
            postText.setMovementMethod(LinkMovementMethod.getInstance());

            // The text is parsed from HTML, given hashtag spans and cut at MAX_TEXT_LENGTH. The
            // LinkMovementMethod set just above is what lets the TextView pass taps to those
            // spans.
            postText.setText(truncateText(
                    Strings.fromHtml(stories.story.texts()),
                    context.getString(R.string.read_more),
                    MAX_TEXT_LENGTH));
            storyMenuButton.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("RestrictedApi")
                @Override
                public void onClick(View view) {
                    PopupMenu popup = new PopupMenu(context, view);
                    MenuInflater inflater = new MenuInflater(context);
                    inflater.inflate(R.menu.story_post_menu, popup.getMenu());
                    // Non-deletable posts lose delete and modify, and deletable ones lose report,
                    // so report never appears next to the other two.
                    if (!stories.story.deletable) {
                        popup.getMenu().removeItem(R.id.story_menu_delete);
                        popup.getMenu().removeItem(R.id.story_menu_modify);
                    } else {
                        popup.getMenu().removeItem(R.id.story_menu_report);
                    }

                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);

                            switch (menuItem.getItemId()) {
                                case R.id.story_menu_delete:
                                    // The delete dialog is not cancelable, so back presses and
                                    // outside taps do not close it; only its buttons do.
                                    builder.setMessage(context.getString(R.string.story_delete_confirm_2))
                                            .setCancelable(false)
                                            .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    // The holder's current adapter position is read at
                                                    // confirm time and passed back with the post id.
                                                    int position = getAdapterPosition();
                                                    // NO_POSITION means the holder is no longer tied to
                                                    // an adapter row, so no delete is reported.
                                                    if (position != RecyclerView.NO_POSITION) {
                                                        mAdapterCallback.onPostDeleteCallback(position, stories.story.id);
                                                    }
                                                }
                                            })
                                            .setNegativeButton(context.getString(R.string.cancel), (dialog, id) -> {
                                                dialog.dismiss();
                                            });
                                    AlertDialog alert = builder.create();
                                    alert.show();
                                    return true;
                                case R.id.story_menu_modify:
                                    // The edit screen gets an empty string as its second argument
                                    // and the story object itself.
                                    PostEditActivity.startEdit(context, "", stories.story);
                                    return true;
                                case R.id.story_menu_report:
                                    builder.setMessage(context.getString(R.string.story_report_confirm))
                                            .setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    // The reason string is fixed, so every report from
                                                    // this menu carries the same value.
                                                    mAdapterCallback.onPostReportCallback(stories.story.id, "android_report");
                                                }
                                            })
                                            .setNegativeButton(context.getString(R.string.cancel), (dialog, id) -> {
                                                dialog.dismiss();
                                            });
                                    AlertDialog alert_report = builder.create();
                                    alert_report.show();
                                    return true;
                                default:
                                    // Returning false for unknown ids leaves those menu items
                                    // unhandled here.
                                    return false;
                            }
                        }
                    });
                    popup.show();
                }
            });

            // All row callbacks pass the holder's current position, read at click time.
            commentButton.setOnClickListener((view) -> itemListener.onComment(getAdapterPosition()));
            likeButton.setOnClickListener((view) -> itemListener.onLike(getAdapterPosition()));
            shareButton.setOnClickListener((view) -> itemListener.onShare(getAdapterPosition()));
            itemView.setOnClickListener((view) -> itemListener.onClick(getAdapterPosition()));
            ownerAvatar.setOnClickListener((view) -> itemListener.onOwner(getAdapterPosition()));
            // Counts and like state come straight from the story, so the changes made by setLike
            // and the comment count setters appear here after their notifyItemChanged.
            postLikes.setText(String.valueOf(stories.story.likeCount));
            postComments.setText(String.valueOf(stories.story.commentCount));
            likeButton.setSelected(stories.story.like);
            followerCount.setText(String.valueOf(stories.story.user.followerCount));
            storyCount.setText(String.valueOf(stories.story.user.storyCount));

            // 최신 댓글
            if (stories.recentlyComments == null || stories.recentlyComments.size() == 0) {
                recentlyCommentLayout.setVisibility(View.GONE);
            } else {
                recentlyCommentLayout.setVisibility(View.VISIBLE);
                recentlyCommentLayout.setOnClickListener((view) -> itemListener.onComment(getAdapterPosition()));


                picasso.load(stories.recentlyComments.get(0).owner.avatar)
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.ic_itemcard_defaultprofile)
                        .transform(new CropCircleTransformation())
                        .into(recentlyCommentOwnerAvatar);
                recentlyCommentOwnerName.setText(stories.recentlyComments.get(0).owner.name);
                // setComment colors and bolds the mentions in the comment text.
                recentlyCommentContent.setText(setComment(context, stories.recentlyComments.get(0)));
            }
        }
    }

    /**
     * Header row with the user's avatar, a line of text, and image and video upload shortcuts.
     */
    public final class VHHeader extends RecyclerView.ViewHolder {

        @BindView(R.id.owner_avatar)
        ImageView ownerAvatar;
        @BindView(R.id.today_text)
        TextView todayText;
        @BindView(R.id.open_story_write_image)
        LinearLayout openClickImageUploadBtn;
        @BindView(R.id.open_story_write_video)
        LinearLayout openClickVideoUploadBtn;

        public VHHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(StoryResponse.Button button, int position) {
            picasso.load(button.avatarUrl)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.ic_itemcard_defaultprofile)
                    .transform(new CropCircleTransformation())
                    .into(ownerAvatar);
            todayText.setText(button.text);

            // Unlike story rows, this click passes the position given at bind time instead of
            // reading it at click time.
            itemView.setOnClickListener((view) -> itemListener.onClick(position));
            // Both shortcuts open PostEditActivity with a mode string, image or video.
            openClickImageUploadBtn.setOnClickListener((view) -> PostEditActivity.start(context, "image"));
            openClickVideoUploadBtn.setOnClickListener((view) -> PostEditActivity.start(context, "video"));

        }
    }
}
