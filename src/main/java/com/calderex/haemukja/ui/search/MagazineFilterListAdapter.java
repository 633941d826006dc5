/*
 * Feeds a RecyclerView with magazine rows: section headers, recipe items, video items, and card
 * groups shown as banner, tile or list. getItemViewType derives each row's type from its
 * MagazineListItem. onCreateViewHolder inflates the matching layout, and onBindViewHolder hands
 * the item's recipe, cards or the item itself to that holder's bindTo. Rows live in an
 * adapter-owned list that set replaces and append extends; setLike and setViewCount edit entries
 * in place, and each of these calls a notify method. Taps go through handleLink, the presenter or
 * CardMoreActivity. The non-static holders share the adapter's picasso, context, presenter,
 * activity and autoVideoPlay.
 */
package com.calderex.haemukja.ui.search;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.CardGroup;
import com.calderex.haemukja.data.api.CardGroup.DisplayType;
import com.calderex.haemukja.data.api.MagazineListItem;
import com.calderex.haemukja.data.api.MagazineResponse.LinkType;
import com.calderex.haemukja.data.api.MagazineResponse.Recipe;
import com.calderex.haemukja.ui.home.CardMoreActivity;
import com.calderex.haemukja.ui.home.CardsRecyclerAdapter;
import com.calderex.haemukja.ui.home.CardsViewpagerAdapter;
import com.calderex.haemukja.ui.home.MagazineVideoWidget;
import com.calderex.haemukja.ui.home.MagazineView;
import com.calderex.haemukja.ui.post.PostDetailActivity;
import com.calderex.haemukja.ui.recipe.RecipeDetailActivity;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apmem.tools.layouts.FlowLayout;

import screwdriver.ui.AspectRatioImageView;
import screwdriver.ui.DotsPageIndicator;
import screwdriver.ui.SpacesItemDecorationForHoritonzal;
import screwdriver.ui.WrapContentViewPager;
import screwdriver.ui.WrapLinearLayoutManager;
import screwdriver.util.TrackerUtil;

public class MagazineFilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type ids: getItemViewType returns one of these per position and onCreateViewHolder
     * switches on it. They only need to be distinct.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_CARD_BANNER = 2;
    private static final int TYPE_CARD_TILE = 3;
    private static final int TYPE_CARD_LIST = 4;
    /**
     * getCardType can return this type; onCreateViewHolder has no branch for it and shows it as an
     * empty row.
     */
    private static final int TYPE_CARD_NONE = 5;
    /**
     * Chosen for any non-header, non-card item whose recipe has a vodUrl, whatever its linkType.
     */
    private static final int TYPE_VIDEO = 6;

    /**
     * The caller's lists are copied into this one by set and append. The MagazineListItem objects
     * are shared, though, and setLike and setViewCount mutate them directly.
     */
    private final List<MagazineListItem> items = new ArrayList<>();
    private final Picasso picasso;
    /**
     * Used to start activities, read strings and build the card adapters and video widget.
     */
    private Context context;
    /**
     * Receives bookmark taps from item and video rows.
     */
    private MagazineView.Presenter presenter;
    /**
     * Only handed to MagazineVideoWidget.initialize.
     */
    private Activity activity;
    /**
     * Read by VideoViewHolder at bind time; false until setAutoVideoPlay is called.
     */
    private boolean autoVideoPlay;

    private int lastPosition = -1;

    /**
     * Every branch inflates with attachToRoot false, because RecyclerView adds the row itself.
     * Passing parent still lets the layout params resolve against it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.magazine_listview_item, parent, false);
            return new ItemViewHolder(view);

        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.magazine_filter_listview_header, parent, false);
            return new HeaderViewHolder(view);

        } else if (viewType == TYPE_CARD_BANNER){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.magazine_filter_listview_cards_banner, parent, false);
            return new CardBannerViewHolder(view);

        } else if (viewType == TYPE_CARD_TILE){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.magazine_filter_listview_cards_tile, parent, false);
            return new CardTileViewHolder(view);

        } else if (viewType == TYPE_CARD_LIST){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.magazine_filter_listview_cards_list, parent, false);
            return new CardListViewHolder(view);

        }else if(viewType == TYPE_VIDEO){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.magazine_listview_video, parent, false);
            return new VideoViewHolder(view);
        }

        // Only reached for TYPE_CARD_NONE or an unknown type; an empty row is shown, since
        // RecyclerView does not accept a null holder.
        return new CardListViewHolder(new View(parent.getContext()));
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
     */
    public MagazineListItem getItem(int position){return items.get(position);}

    public MagazineFilterListAdapter(Picasso pi, MagazineView.Presenter presenter, Activity activity, Context context) {
        picasso = pi;
        this.context = context;
        this.presenter =presenter ;
        this.activity = activity;
    }

    /**
     * Dispatches on the holder's class rather than on the view type. Every holder not matched
     * earlier is cast to HeaderViewHolder; CardListViewHolder also covers the empty fallback row,
     * so only header holders reach that cast.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemRowHolder, int position) {

        // A VideoViewHolder also matches here, since it extends ItemViewHolder. The call still
        // runs VideoViewHolder.bindTo because that method overrides bindTo.
        if (itemRowHolder instanceof ItemViewHolder){
            ((ItemViewHolder) itemRowHolder).bindTo(items.get(position).recipe, items.get(position).linkType);
        }else if (itemRowHolder instanceof VideoViewHolder){
            ((VideoViewHolder) itemRowHolder).bindTo(items.get(position).recipe, items.get(position).linkType);
        }else if (itemRowHolder instanceof CardBannerViewHolder){
            ((CardBannerViewHolder) itemRowHolder).bindTo(items.get(position).cards);
        }else if (itemRowHolder instanceof CardTileViewHolder){
            ((CardTileViewHolder) itemRowHolder).bindTo(items.get(position).cards);
        }else if (itemRowHolder instanceof CardListViewHolder){
            ((CardListViewHolder) itemRowHolder).bindTo(items.get(position).cards);
        }else{
            ((HeaderViewHolder) itemRowHolder).bindTo(items.get(position), position);
        }
    }

    /**
     * Checks run in order, so a HEADER or CARD linkType wins before the video test. Example: a
     * RECIPE item whose vodUrl is set gives TYPE_VIDEO, and the same item with vodUrl null gives
     * TYPE_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        if(isPositionHeader(position)){
            return TYPE_HEADER;
        }else if(isPositionCard(position)){
            return getCardType(position);
        }else if(isPositionVideo(position)){
            return TYPE_VIDEO;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Every item needs a non-null linkType, since equals is called on it for each position.
     */
    private boolean isPositionHeader(int position) {
        return items.get(position).linkType.equals(LinkType.HEADER);
    }

    private boolean isPositionCard(int position) {
        return items.get(position).linkType.equals(LinkType.CARD);
    }

    /**
     * Only reached for non-header, non-card items, which therefore must carry a non-null recipe.
     */
    private boolean isPositionVideo(int position) {
        return  items.get(position).recipe.vodUrl != null;
    }

    /**
     * CARD items must have non-null cards. A displayType of null or any unlisted value falls
     * through to the last branch.
     */
    private int getCardType(int position){
        if(items.get(position).cards.displayType == DisplayType.BANNER){
            return TYPE_CARD_BANNER;
        }else if(items.get(position).cards.displayType == DisplayType.TILE){
            return TYPE_CARD_TILE;
        }else if(items.get(position).cards.displayType == DisplayType.LIST){
            return TYPE_CARD_LIST;
        }else return TYPE_CARD_NONE;
    }

    /**
     * Sends no notify, so rows already bound keep their player state until they are bound again.
     */
    public void setAutoVideoPlay(boolean autoVideoPlay) {
        this.autoVideoPlay = autoVideoPlay;
    }

    /**
     * Writes the new state into the shared recipe, then notifyItemChanged rebinds just that row so
     * the icon and count redraw. position must still point at the same item.
     */
    public void setLike(int position, boolean like, int bookmarkcount) {
        MagazineListItem magazineListItem = items.get(position);
        magazineListItem.recipe.isBookmarked = like;
        magazineListItem.recipe.bookmarksCount = bookmarkcount;
        notifyItemChanged(position);
    }

    /**
     * Works like setLike; the number is re-formatted with grouping when the row rebinds.
     */
    public void setViewCount(int position, int viewCount) {
        MagazineListItem magazineListItem = items.get(position);
        magazineListItem.recipe.viewCount = viewCount;
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * notifyDataSetChanged redraws every row without item animations. An empty list clears the
     * view.
     */
    public void set(List<MagazineListItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The old size is captured before addAll so the inserted range starts right after the existing
     * rows. Example: with 10 rows, appending 5 reports positions 10 to 14.
     */
    public void append(List<MagazineListItem> items) {
        final int count = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(count, items.size());
    }

    /**
     * RECIPE, VIDEO_RECIPE and BLOG parse linkValue as an int, so a non-numeric value throws
     * NumberFormatException. Only the two recipe types send a click tracking event.
     */
    private void handleLink(LinkType linkType, String linkValue, String from) {
        if (linkType == LinkType.RECIPE) {
            TrackerUtil.clickTrackEvent(context, "magazine", "DetailClick", null);

            // from is forwarded only on this branch.
            RecipeDetailActivity.start(
                    context,
                    Integer.parseInt(linkValue),
                    false,
                    false,
                    from);

        } else if (linkType == LinkType.VIDEO_RECIPE) {
            TrackerUtil.clickTrackEvent(context, "magazine", "DetailClick", null);
            RecipeVideoActivity.start(context, Integer.parseInt(linkValue), false);

        } else if (linkType == LinkType.BLOG) {
            PostDetailActivity.startPost(context, Integer.parseInt(linkValue));
        } else if (linkType == LinkType.SEARCH) {
            // SEARCH and HASHTAG differ only in the flag, which is true for a hashtag. Any other
            // link type ignores the tap.
            SearchResultActivity.start(context, linkValue, false);
        } else if (linkType == LinkType.HASHTAG) {
            SearchResultActivity.start(context, linkValue, true);
        }
    }

    /**
     * Custom View Holder.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.magazine_item_name)
        TextView itemName;
        @BindView(R.id.home_viewpager_video_icon)
        ImageView videoIcon;
        @BindView(R.id.magazine_item_tags_view)
        FlowLayout tagsView;
        @BindView(R.id.main_theme_layout)
        LinearLayout mainThemeLayout;
        @BindView(R.id.main_scrab_count)
        TextView scrabCount;
        @BindView(R.id.main_scrab_btn)
        ImageView mainScrabBtn;
        @BindView(R.id.view_count)
        TextView viewCount;
        @BindView(R.id.main_theme)
        TextView mainThemeTextView;
        @BindView(R.id.magazine_item_title)
        TextView itemTitle;
        @BindView(R.id.magazine_item_user_name)
        TextView itemUserName;

        /**
         * Set to the same row view as the inherited itemView. The click listener and the image
         * lookup use it.
         */
        View itemView;

        public ItemViewHolder(View view) {
            super(view);
            itemView = view;
            // Fills the @BindView fields from the row view; any missing id throws here.
            ButterKnife.bind(this, view);
        }

        /**
         * Resets listeners, texts and visibility on every call, because a recycled holder still
         * shows the previous row's values.
         */
        public void bindTo(Recipe recipe, LinkType linkType) {
            // The recipe's imageUrl is passed as the from argument. linkValue goes through
            // String.valueOf before handleLink parses it.
            itemView.setOnClickListener(
                    view -> handleLink(
                            linkType,
                            String.valueOf(recipe.linkValue),
                            recipe.imageUrl));

            // Chooses between the pressed and normal scrap icons from the current bookmark state.
            if(recipe.isBookmarked){
                mainScrabBtn.setImageResource(R.drawable.icon_scrap_main_prs);
            }else{
                mainScrabBtn.setImageResource(R.drawable.icon_scrap_main_nor);
            }

            mainScrabBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the recipe and the row view to the presenter. The adapter's own data
                    // changes only when setLike is called.
                    presenter.sendBookMark(recipe, itemView);
                }
            });

            // Looked up on each bind rather than bound as a field, so a layout without this id
            // just skips the image.
            AspectRatioImageView imageView = itemView.findViewById(R.id.home_viewpager_item_image);
            if (imageView != null) {
                // Prefers coverImageUrl and falls back to imageUrl. fit() waits for the view's
                // size, and centerCrop fills it.
                picasso.load((recipe.coverImageUrl != null) ? recipe.coverImageUrl : recipe.imageUrl)
                        .fit().centerCrop().into(imageView);
            }

            itemName.setText(recipe.itemName);
            itemTitle.setText(recipe.title);
            itemUserName.setText("by " + recipe.userName);

            // Follows linkType, not vodUrl, so the icon and the choice of video row can disagree.
            videoIcon.setVisibility(linkType == LinkType.VIDEO_RECIPE ? View.VISIBLE : View.GONE);

            // A zero or negative count hides the label; its text is still set below.
            if(recipe.bookmarksCount < 1){
                scrabCount.setVisibility(View.GONE);
            }else{
                scrabCount.setVisibility(View.VISIBLE);
            }

            // Keeps one decimal and cuts the rest rather than rounding it: 1234 gives 12.34,
            // floored to 12, shown as 1.2. 15990 gives 15.9, while 999 takes the plain branch.
            // String.format here uses the default locale's decimal mark.
            if(recipe.bookmarksCount >= 1000){
                scrabCount.setText(String.format("%.1f", Math.floor(recipe.bookmarksCount/100f)/10d)+context.getString(R.string.thousands));
            }else{
                scrabCount.setText(String.valueOf(recipe.bookmarksCount));
            }

            // Locale.US fixes the grouping separator, so 12345 shows as 12,345 on any device.
            viewCount.setText(String.format(Locale.US, "%,d", recipe.viewCount));

            // Removes tags left by an earlier bind of this holder. None are added here, so the tag
            // area stays empty.
            tagsView.removeAllViews();
        }
    }

    /**
     * An item row that can also play inline video; all item fields and binding are inherited.
     */
    public class VideoViewHolder extends ItemViewHolder {
        /**
         * Set to the same row view as the inherited fields; the video widget is built on it.
         */
        View itemView;

        public VideoViewHolder(View view) {
            super(view);
            itemView = view;
            ButterKnife.bind(this, view);
        }

        /**
         * Runs the full item binding first. Only when autoVideoPlay is on does it then build a new
         * MagazineVideoWidget on this row for recipe.vodUrl, once per bind.
         */
        public void bindTo(Recipe recipe, LinkType linkType) {
            super.bindTo(recipe, linkType);

            if (autoVideoPlay){
                MagazineVideoWidget videoPlayer = new MagazineVideoWidget(context, itemView);
                videoPlayer.initialize(activity);
                videoPlayer.setVideoUrl(recipe.vodUrl);
            }
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.magazine_listview_header_title)
        TextView titleTextView;
        @BindView(R.id.magazine_listview_header_subtitle)
        TextView subTitleTextView;
        @BindView(R.id.btn_more)
        ImageView btnMore;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A groupId above zero shows the more button and links it to that group; zero or negative
         * hides it. The listener is replaced on each bind.
         */
        public void bindTo(MagazineListItem item, int position) {

            titleTextView.setText(item.magazineTitle);
            subTitleTextView.setText(item.magazineSubTitle);

            if(item.groupId > 0){
                btnMore.setVisibility(View.VISIBLE);
                // Starts the activity from the tapped view's context, while the tile row uses the
                // adapter's context.
                btnMore.setOnClickListener(view -> {
                    CardMoreActivity.start(view.getContext(), item.groupId);
                });
            }else{
                btnMore.setVisibility(View.GONE);
            }
        }
    }

    public final class CardBannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.viewpager)
        WrapContentViewPager viewPager;
        @BindView(R.id.viewpager_indicator)
        DotsPageIndicator indicator;
        View item;

        public CardBannerViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Makes a fresh CardsViewpagerAdapter on every bind. The indicator is attached after
         * setAdapter, so it is given a pager that already holds this group's pages.
         */
        public void bindTo(CardGroup cardGroup) {
            viewPager.setAdapter(new CardsViewpagerAdapter(context, picasso, cardGroup));
            indicator.setupWithViewPager(viewPager);
        }

    }

    public final class CardTileViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerview)
        RecyclerView recyclerView;
        @BindView(R.id.card_title)
        TextView cardTitle;
        @BindView(R.id.btn_cardmore)
        TextView btnCardMore;

        View item;

        public CardTileViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            ButterKnife.bind(this, itemView);
            // The layout manager, fixed size and spacing are set once per holder.
            // addItemDecoration adds to any existing decorations, so calling it on each bind would
            // stack the spacing.
            WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new SpacesItemDecorationForHoritonzal(recyclerView.getResources().getDimensionPixelSize(R.dimen.card_item_space)));
        }

        /**
         * Replaces the inner adapter on each bind so the strip shows only this group's cards.
         */
        public void bindTo(CardGroup cardGroup) {
            recyclerView.setAdapter(new CardsRecyclerAdapter(context, picasso, cardGroup));
            cardTitle.setText(cardGroup.title);

            // showMore decides whether the button appears; a tap opens CardMoreActivity for this
            // group's groupId.
            if(cardGroup.showMore){
                btnCardMore.setVisibility(View.VISIBLE);
                btnCardMore.setOnClickListener(view -> {
                    CardMoreActivity.start(context, cardGroup.groupId);
                });
            }else{
                btnCardMore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Backs both LIST card groups and the empty fallback row from onCreateViewHolder. bindTo sets
     * no views for either.
     */
    public final class CardListViewHolder extends RecyclerView.ViewHolder {

        View item;

        public CardListViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(CardGroup cardGroup) {

        }
    }
}
