/*
 * Drives the magazine home list as a RecyclerView adapter over its own list of MagazineListItem
 * entries. getItemViewType picks a row kind for each entry from its link type, card display type
 * and recipe video URL. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * passes the entry's recipe, card group or weekly list to that holder's bindTo. The same entries
 * also drive sticky section headers keyed on each recipe's main theme. Clicks go through
 * handleLink to another screen, bookmark taps go to the presenter, and setLike and setViewCount
 * patch a single row in place.
 */
package com.calderex.haemukja.ui.home;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.igaworks.adbrix.IgawAdbrix;
import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.CardGroup;
import com.calderex.haemukja.data.api.MagazineListItem;
import com.calderex.haemukja.data.api.MagazineResponse;
import com.calderex.haemukja.data.api.WeekRecommendation;
import com.calderex.haemukja.ui.foodmenu.FoodMenuActivity;
import com.calderex.haemukja.ui.post.PostDetailActivity;
import com.calderex.haemukja.ui.recipe.RecipeDetailActivity;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoActivity;
import com.calderex.haemukja.ui.search.SearchResultActivity;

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

public class MagazineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Row kind codes returned by getItemViewType and matched in onCreateViewHolder. TYPE_CARD_NONE
     * has no layout of its own and gets the zero-height placeholder row.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CARD_BANNER = 2;
    private static final int TYPE_CARD_TILE = 3;
    private static final int TYPE_CARD_LIST = 4;
    private static final int TYPE_CARD_NONE = 5;
    private static final int TYPE_VIDEO = 6;
    private static final int TYPE_WEEK_RECOMMENDATION = 7;
    /**
     * Rows shown by the adapter. set and append copy the caller's entries into this list, so later
     * additions to or removals from the caller's list leave the adapter unchanged.
     */
    private final List<MagazineListItem> items = new ArrayList<>();
    private int lastPosition = -1;
    private Context context;
    private Activity activity;
    private final Picasso picasso;
    /**
     * Read by VideoViewHolder.bindTo at bind time only. setAutoVideoPlay stores it without
     * notifying, so rows already on screen keep their state until they are rebound.
     */
    private boolean autoVideoPlay = false;
    private MagazineView.Presenter presenter;

    public MagazineListAdapter(Picasso picasso, MagazineView.Presenter presenter, Activity activity, Context context) {
        this.picasso = picasso;
        this.context = context;
        this.presenter = presenter;
        this.activity = activity;
    }

    public MagazineListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the entry's hashCode widened to long, so entries with equal hash codes get the
        // same id.
        return getItem(position).hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than the listed ones falls through and returns an empty holder, which
        // includes TYPE_CARD_NONE.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.magazine_listview_item, parent, false);
            return new MagazineListAdapter.ItemViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.magazine_listview_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_CARD_BANNER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.magazine_listview_cards_banner, parent, false);
            return new MagazineListAdapter.CardBannerViewHolder(view);
        } else if (viewType == TYPE_CARD_TILE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.magazine_listview_cards_tile, parent, false);
            return new MagazineListAdapter.CardTileViewHolder(view);
        } else if (viewType == TYPE_CARD_LIST) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.magazine_listview_cards_list, parent, false);
            return new MagazineListAdapter.CardListViewHolder(view);
        } else if (viewType == TYPE_VIDEO) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.magazine_listview_video, parent, false);
            return new MagazineListAdapter.VideoViewHolder(view);
        } else if (viewType == TYPE_WEEK_RECOMMENDATION) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.magazine_listview_week_recommendation, parent, false);
            return new MagazineListAdapter.WeekRecommndationViewHolder(view);
        }
        // Fallback for TYPE_CARD_NONE and any unknown code: a full-width view of height 0. The
        // entry keeps its position in the list but takes up no space.
        View emptyView = new View(parent.getContext());
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(emptyView) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A VideoViewHolder is also an ItemViewHolder, so it matches this first branch. The call
        // still runs VideoViewHolder.bindTo because that method overrides ItemViewHolder.bindTo.
        // The placeholder holder matches no branch and is left unbound.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindTo(items.get(position).recipe, items.get(position).linkType);
        } else if (holder instanceof MagazineListAdapter.VideoViewHolder) {
            ((MagazineListAdapter.VideoViewHolder) holder).bindTo(items.get(position).recipe, items.get(position).linkType);
        } else if (holder instanceof MagazineListAdapter.CardBannerViewHolder) {
            ((MagazineListAdapter.CardBannerViewHolder) holder).bindTo(items.get(position).cards);
        } else if (holder instanceof MagazineListAdapter.CardTileViewHolder) {
            ((MagazineListAdapter.CardTileViewHolder) holder).bindTo(items.get(position).cards);
        } else if (holder instanceof MagazineListAdapter.CardListViewHolder) {
            ((MagazineListAdapter.CardListViewHolder) holder).bindTo(items.get(position).cards);
        } else if (holder instanceof MagazineListAdapter.WeekRecommndationViewHolder) {
            ((MagazineListAdapter.WeekRecommndationViewHolder) holder).bindTo(items.get(position).weeklyRecommendation, items.get(position).linkType);
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindTo(items.get(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The order of checks matters because isPositionVideo reads item.recipe. Headers, cards
        // and weekly recommendations are decided first, so only entries of the remaining link
        // types must carry a non-null recipe. Example: a CARD entry with TILE display returns
        // TYPE_CARD_TILE (3), and any other entry whose recipe.vodUrl is set returns TYPE_VIDEO
        // (6).
        if (isPositionHeader(position))
            return TYPE_HEADER;
        if (isPositionCard(position))
            return getCardType(position);
        if (isPostionWeekRecommendation(position))
            return TYPE_WEEK_RECOMMENDATION;
        if (isPositionVideo(position))
            return TYPE_VIDEO;

        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        // linkType is dereferenced here, so every entry must carry one.
        return items.get(position).linkType.equals(MagazineResponse.LinkType.HEADER);
    }

    private boolean isPositionCard(int position) {
        return items.get(position).linkType.equals(MagazineResponse.LinkType.CARD);
    }

    private boolean isPositionVideo(int position) {
        return items.get(position).recipe.vodUrl != null;
    }

    private boolean isPostionWeekRecommendation(int position) {
        return items.get(position).linkType.equals(MagazineResponse.LinkType.WEEK_RECOMMENDATION);
    }

    /**
     * For CARD entries, cards must be non-null. A display type other than BANNER, TILE or LIST
     * maps to TYPE_CARD_NONE, which renders as the empty row.
     */
    private int getCardType(int position) {
        if (items.get(position).cards.displayType == CardGroup.DisplayType.BANNER) return TYPE_CARD_BANNER;
        if (items.get(position).cards.displayType == CardGroup.DisplayType.TILE) return TYPE_CARD_TILE;
        if (items.get(position).cards.displayType == CardGroup.DisplayType.LIST) return TYPE_CARD_LIST;
        return TYPE_CARD_NONE;
    }


    public void setAutoVideoPlay(boolean isAuto) {
        autoVideoPlay = isAuto;
    }

    /**
     * Mutates the stored recipe in place, then notifyItemChanged rebinds only that row so the
     * scrap icon and count are redrawn from the new values. The entry at position must have a
     * recipe.
     */
    public void setLike(int position, boolean like, int bookmarkCount) {
        MagazineListItem item = items.get(position);
        item.recipe.isBookmarked = like;
        item.recipe.bookmarksCount = bookmarkCount;

        notifyItemChanged(position);
    }

    /**
     * Same in-place pattern as setLike; the rebind reformats the count through
     * ItemViewHolder.bindTo.
     */
    public void setViewCount(int position, int viewCount) {
        MagazineListItem item = items.get(position);
        item.recipe.viewCount = viewCount;

        notifyItemChanged(position);
    }

    /**
     * Groups rows under one sticky header by the character codes of mainTheme. A theme longer than
     * two characters uses the sum of its first two chars, and a shorter one uses its first char
     * alone. Example: "abc" gives 97 + 98 = 195, and "ab" gives 97. Entries without a recipe
     * return -1. For the others, mainTheme must be non-null and non-empty.
     */
    @Override
    public long getHeaderId(int position) {
        if (getItem(position).recipe == null) return -1;
        String tmp = getItem(position).recipe.mainTheme;
        long val = 0;
        if (tmp.length() > 2) {
            // char plus char is int addition here, not string concatenation.
            val = tmp.charAt(0) + tmp.charAt(1);
        } else {
            val = tmp.charAt(0);
        }
        return val;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Sticky headers use their own HeaderHolder and layout, separate from the in-list
        // HeaderViewHolder rows produced for TYPE_HEADER.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stickey_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Entries without a recipe get no title set here; these are the same entries for which
        // getHeaderId returns -1.
        if (getItem(position).recipe != null) {
            ((HeaderHolder) holder).bindTo(getItem(position).recipe.mainTheme);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void set(List<MagazineListItem> items) {
        // Clearing before adding replaces the whole list. notifyDataSetChanged then rebinds every
        // visible row, because no finer change information is kept.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void append(List<MagazineListItem> items) {

        // The old size is captured before addAll so that it marks the first new index. With 10
        // rows and 5 appended, rows 10 to 14 are reported as inserted.
        int position = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(position, items.size());
    }

    /**
     * Walks the entries in list order and keeps the first occurrence of each main theme, blanking
     * later repeats; entries without a recipe are skipped. Example: themes A, B, A, A become A, B,
     * "", "".
     */
    private void hashThemeTitle() {
        List<String> themes = new ArrayList();

        for (MagazineListItem item : items) {
            if (item.recipe != null) {
                if (!themes.contains(item.recipe.mainTheme)) {
                    themes.add(item.recipe.mainTheme);
                } else {
                    item.recipe.mainTheme = "";
                }
            }
        }
    }

    /**
     * Maps a link type to a screen. RECIPE, VIDEO_RECIPE and BLOG parse linkValue as an int, so a
     * non-numeric value throws NumberFormatException inside the click handler; only RECIPE and
     * VIDEO_RECIPE send a tracking event, and only RECIPE uses imageUrl. SEARCH and HASHTAG differ
     * only in the boolean passed to SearchResultActivity. Any other link type does nothing.
     */
    private void handleLink(MagazineResponse.LinkType linkType, String linkValue, String imageUrl) {
        if (linkType == MagazineResponse.LinkType.RECIPE) {
            TrackerUtil.clickTrackEvent(context, "magazine", "DetailClick", null);
            RecipeDetailActivity.start(context, Integer.parseInt(linkValue), false, false, imageUrl);
        } else if (linkType == MagazineResponse.LinkType.VIDEO_RECIPE) {
            TrackerUtil.clickTrackEvent(context, "magazine", "DetailClick", null);
            RecipeVideoActivity.start(context, Integer.parseInt(linkValue), false);
        } else if (linkType == MagazineResponse.LinkType.BLOG) {
            PostDetailActivity.startPost(context, Integer.parseInt(linkValue));
        } else if (linkType == MagazineResponse.LinkType.SEARCH) {
            SearchResultActivity.start(context, linkValue, false);
        } else if (linkType == MagazineResponse.LinkType.HASHTAG) {
            SearchResultActivity.start(context, linkValue, true);
        } else if (linkType == MagazineResponse.LinkType.WEEK_RECOMMENDATION) {
            FoodMenuActivity.start(context, linkValue);
        }
    }

    /**
     * In-list section row for TYPE_HEADER entries, showing the magazine title and subtitle.
     */
    public final class HeaderViewHolder  extends  RecyclerView.ViewHolder  {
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

        public void bindTo(final MagazineListItem item, final int position) {
            titleTextView.setText(item.magazineTitle);
            subTitleTextView.setText(item.magazineSubTitle);

            // Both branches set visibility because holders are recycled: a row without a group
            // must hide a button left visible by an earlier bind. A groupId of 0 or below shows no
            // button.
            if (item.groupId > 0)  {
                btnMore.setVisibility(View.VISIBLE);
                btnMore.setOnClickListener((v) -> CardMoreActivity.start(v.getContext(), item.groupId));
            }  else {
                btnMore.setVisibility(View.GONE);
            }
        }

    }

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
         * Holds the same view as the inherited itemView and is used by bindTo for listeners and
         * lookups.
         */
        View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(final MagazineResponse.Recipe item, final MagazineResponse.LinkType linkType) {
            // Listeners are replaced on every bind, so a recycled row never opens the previous
            // entry's link.
            itemView.setOnClickListener((v) -> handleLink(linkType, String.valueOf(item.linkValue), item.imageUrl));
            if (item.isBookmarked) {
                mainScrabBtn.setImageResource(R.drawable.icon_scrap_main_prs);
            } else {
                mainScrabBtn.setImageResource(R.drawable.icon_scrap_main_nor);
            }
            // This handler does not change the icon. The icon is redrawn from item.isBookmarked on
            // the next bind, for example after setLike.
            mainScrabBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IgawAdbrix.retention("contents_scrap");
                    presenter.sendBookMark(item, itemView);
                }
            });

            // The cover image is not a bound field and is looked up on each bind; the null check
            // skips loading when the inflated layout has no such view.
            AspectRatioImageView coverImage = itemView.findViewById(R.id.home_viewpager_item_image);
            if (coverImage != null) {
                // Prefers coverImageUrl and falls back to imageUrl. fit().centerCrop() scales the
                // image to the view's measured size and crops the overflow.
                picasso.load(item.coverImageUrl != null ? item.coverImageUrl : item.imageUrl).fit().centerCrop().into(coverImage);
            }

            itemName.setText(item.itemName);
            itemTitle.setText(item.title);
            itemUserName.setText("by " + item.userName);

            videoIcon.setVisibility(linkType == MagazineResponse.LinkType.VIDEO_RECIPE ? View.VISIBLE : View.GONE);
            // With fewer than 1 bookmark the count is hidden, but its text is still set below.
            if (item.bookmarksCount < 1) {
                scrabCount.setVisibility(View.GONE);
            } else {
                scrabCount.setVisibility(View.VISIBLE);
            }

            if (item.bookmarksCount >= 1000) {
                // Counts of 1000 or more are shown in thousands, rounded down to one decimal
                // place. Example: 1999 / 100 = 19.99, the floor gives 19, and 19 / 10 = 1.9, so
                // the label is "1.9" plus the thousands suffix.
                scrabCount.setText(String.format("%.1f", Math.floor(item.bookmarksCount / 100.0f) / 10.0) + context.getString(R.string.thousands));
            } else {
                scrabCount.setText(String.valueOf(item.bookmarksCount));
            }
            // Locale.US fixes the grouping separator regardless of the device locale, so 1234567
            // shows as "1,234,567".
            viewCount.setText(String.format(Locale.US, "%,d", item.viewCount));
            // Removes tag views left in the recycled row from an earlier bind.
            tagsView.removeAllViews();
        }
    }

    /**
     * Recipe row with an embedded video widget. It reuses every field and click handler of
     * ItemViewHolder through super.bindTo.
     */
    public class VideoViewHolder extends MagazineListAdapter.ItemViewHolder {
        View itemView;
        MagazineVideoWidget magazineVideoWidget;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(MagazineResponse.Recipe item, MagazineResponse.LinkType linkType) {
            super.bindTo(item, linkType);
            String url = "";
            url = item.vodUrl;
            // The widget is created once per holder and reused whenever the recycled holder is
            // bound to another recipe.
            if (magazineVideoWidget == null) {
                magazineVideoWidget = new MagazineVideoWidget(context, itemView);
                magazineVideoWidget.initialize(activity);
            }
            // autoVideoPlay is read at each bind. When it is on, the widget is pointed at this
            // recipe's vodUrl and started; when it is off, the widget is stopped.
            if (autoVideoPlay) {
                Log.d("VideoViewHolder = ", "autoPlay = true");
                magazineVideoWidget.setVideoUrl(url);
                magazineVideoWidget.startPlay();
            } else {
                Log.d("VideoViewHolder = ", "autoPlay = false");
                if (magazineVideoWidget != null)
                    magazineVideoWidget.stopPlay();
            }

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

        public CardTileViewHolder(View view) {
            super(view);
            item = view;
            ButterKnife.bind(this, item);

            // The layout manager and spacing decoration are set once in the constructor.
            // addItemDecoration appends rather than replaces, so doing this in bindTo would stack
            // more spacing on every rebind.
            WrapLinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new SpacesItemDecorationForHoritonzal(recyclerView.getResources()
                    .getDimensionPixelSize(R.dimen.card_item_space)));
        }

        public void bindTo(CardGroup cardGroup) {
            // Each bind builds a fresh adapter over this card group instead of updating the
            // previous one.
            recyclerView.setAdapter(new CardsRecyclerAdapter(context, picasso, cardGroup));
            cardTitle.setText(cardGroup.title);
            if (cardGroup.showMore) {
                btnCardMore.setVisibility(View.VISIBLE);
                btnCardMore.setOnClickListener((v) -> {
                    // Opens the group's more screen using the adapter's context rather than the
                    // clicked view's.
                    CardMoreActivity.start(context, cardGroup.groupId);
                });
            } else {
                btnCardMore.setVisibility(View.GONE);
            }
        }
    }

    public final class CardListViewHolder extends RecyclerView.ViewHolder {
        View item;

        public CardListViewHolder(View view) {
            super(view);
            item = view;
            ButterKnife.bind(this, item);
        }

        public void bindTo(CardGroup cardGroup) {

        }
    }

    public final class CardBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewpager_indicator)
        DotsPageIndicator indicator;
        @BindView(R.id.viewpager)
        WrapContentViewPager viewPager;

        View item;

        public CardBannerViewHolder(View view) {
            super(view);
            item = view;
            ButterKnife.bind(this, item);
        }

        public void bindTo(CardGroup cardGroup) {
            // A fresh pager adapter is built for each bind. The indicator is linked after
            // setAdapter, so it is attached to a pager that already holds this group's pages.
            viewPager.setAdapter(new CardsViewpagerAdapter(context, picasso, cardGroup));
            indicator.setupWithViewPager(viewPager);
        }
    }

    public final class WeekRecommndationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.viewpager)
        WrapContentViewPager weekRecipePager;

        @BindView(R.id.pageNumber)
        TextView pageNumber;

        View view;

        public WeekRecommndationViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, this.view);
        }

        public void bindTo(final ArrayList<WeekRecommendation> weekRecommendation, final MagazineResponse.LinkType linkType) {

            // The label restarts at "1 of N" on every bind. The page-change listener below updates
            // it as the user swipes.
            int pagerNumberSet = 1;
            int pagerNumberTotal = weekRecommendation.size();

            String pageNumberTxt = String.valueOf(pagerNumberSet) + " of " + pagerNumberTotal;
            pageNumber.setText(pageNumberTxt);

            // Each page's inflated view is itself the key object returned by instantiateItem,
            // which is why isViewFromObject compares with equals and destroyItem casts the object
            // back to a View.
            weekRecipePager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return weekRecommendation.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view.equals(object);
                }

                @Override
                public Object instantiateItem(final ViewGroup container, final int position) {
                    View view = LayoutInflater.from(context).inflate(R.layout.magazine_listview_week_recommend_item, container, false);

                    ImageView WeekImage = (ImageView) view.findViewById(R.id.image);
                    // The view is inflated without attaching and then added explicitly, as
                    // PagerAdapter requires instantiateItem to add its page to the container.
                    container.addView(view, 0);

                    //image
                    picasso.load(weekRecommendation.get(position).image).fit().centerCrop().into(WeekImage);

                    //ScrabBtn
                    ImageView mainScrabBtn = (ImageView) view.findViewById(R.id.main_scrab_btn);
                    if (weekRecommendation.get(position).isBookmarked) {
                        mainScrabBtn.setImageResource(R.drawable.icon_scrap_main_prs);

                    } else {
                        mainScrabBtn.setImageResource(R.drawable.icon_scrap_main_nor);
                    }
                    mainScrabBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The handler captures this page's position and view, so a tap reports
                            // the recommendation shown on that page.
                            presenter.sendBookMark(weekRecommendation.get(position), view);
                        }
                    });
                    //이름
                    TextView weekName = (TextView) view.findViewById(R.id.magazine_item_name);
                    weekName.setText(weekRecommendation.get(position).label);

                    //스크랩 수
                    TextView scrabCount = (TextView) view.findViewById(R.id.main_scrab_count);
                    int number = weekRecommendation.get(position).bookmarksCount;
                    if (number >= 1000) {
                        // Same rounding-down thousands format as the recipe rows.
                        scrabCount.setText(String.format("%.1f", Math.floor(number / 100.0f) / 10.0) + context.getString(R.string.thousands));
                    } else {
                        scrabCount.setText(String.valueOf(number));
                    }
                    //click
                    WeekImage.setOnClickListener((v) -> handleLink(linkType, String.valueOf(weekRecommendation.get(position).id), ""));

                    TextView viewCount = (TextView) view.findViewById(R.id.view_count);
                    viewCount.setText(String.format(Locale.US, "%,d", weekRecommendation.get(position).viewCount));

                    return view;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });

            weekRecipePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The pager reports a 0-based position. Selecting index 2 of 5 recommendations
                    // shows "3 of 5".
                    int pagerNumberSet = position + 1;
                    int pagerNumberTotal = weekRecommendation.size();
                    String pageNumberTxt = String.valueOf(pagerNumberSet) + " of " + pagerNumberTotal;
                    pageNumber.setText(pageNumberTxt);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });

        }
    }

    /**
     * Holder for the sticky section header drawn above groups of rows that share a header id.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_theme)
        public TextView header;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(CharSequence title) {
            // title.toString() is called for the log line, so title must not be null.
            Log.d("Header :" , title.toString());
            header.setText(title);
        }
    }
}
