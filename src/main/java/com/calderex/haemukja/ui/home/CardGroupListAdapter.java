/*
 * Feeds a RecyclerView from one flat list of MagazineListItem rows. Each row's linkType picks the
 * layout: HEADER rows become a title header, CARD rows a banner pager, and every other type a
 * recipe item. set replaces the whole list and append adds a page at its end. setLike and
 * setViewCount change a recipe in place and redraw only that row. Recipe rows send clicks to
 * ActivityLink and bookmark taps to the presenter's sendBookMark.
 */
package com.calderex.haemukja.ui.home;

import android.content.Context;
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
import com.calderex.haemukja.data.api.CardGroup;
import com.calderex.haemukja.data.api.MagazineListItem;
import com.calderex.haemukja.data.api.MagazineResponse;
import com.calderex.haemukja.ui.ActivityLink;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apmem.tools.layouts.FlowLayout;

import screwdriver.ui.AspectRatioImageView;
import screwdriver.ui.DotsPageIndicator;
import screwdriver.ui.WrapContentViewPager;

public class CardGroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Picasso picasso;
    private Context context;
    private CardGroupView.Presenter presenter;
    /**
     * Every position-based method indexes into this list. The list itself changes only in set and
     * append, and both of them notify the RecyclerView.
     */
    private final List<MagazineListItem> items = new ArrayList<>();
    /**
     * These codes are returned by getItemViewType and matched in onCreateViewHolder, so they must
     * stay distinct.
     */
    private static final int TYPE_CARD = 2;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 0;

    public MagazineListItem getItem(int position) {
        return items.get(position);
    }

    public CardGroupListAdapter(Picasso picasso, CardGroupView.Presenter presenter, Context context) {
        this.picasso = picasso;
        this.context = context;
        this.presenter = presenter;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            final View view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.magazine_filter_listview_item, parent, false);
            return new ItemViewHolder(view);
        }
        else if (viewType == TYPE_HEADER) {
            final View view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.magazine_filter_listview_header, parent, false);
            return new HeaderViewHolder(view);
        }
        else if (viewType == TYPE_CARD)
        {
            final View view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.magazine_filter_listview_cards_banner, parent, false);
            return new CardViewHolder(view);
        }
        // getItemViewType returns only the three codes above, so rows from this adapter never
        // reach this return.
        return null;
    }

    /**
     * Dispatches on the holder's class rather than on the view type. Any holder that is neither an
     * item nor a card is treated as a header, which matches how onCreateViewHolder pairs types
     * with classes.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder){
            ((ItemViewHolder) holder).bindTo(items.get(position).recipe, items.get(position).linkType);
        } else if (holder instanceof CardViewHolder) {
            ((CardViewHolder) holder).bindTo(items.get(position).cards);
        } else {
            ((HeaderViewHolder) holder).bindTo(items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header is tested before card. Every other link type, including VIDEO_RECIPE, gets the
        // recipe item layout.
        if (isPositionHeader(position))
            return TYPE_HEADER;
        else if (isPositionCard(position))
            return TYPE_CARD;
        else
            return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        // equals is called on the row's linkType, so a row with a null linkType throws here.
        return items.get(position).linkType.equals(MagazineResponse.LinkType.HEADER);
    }
    private boolean isPositionCard(int position) {
        return items.get(position).linkType.equals(MagazineResponse.LinkType.CARD);
    }

    /**
     * Changes the recipe object held in the list, so the next bind of this position shows the new
     * icon and count. The position must be a recipe row, because card rows built by the presenter
     * have a null recipe.
     */
    public void setLike(int position , boolean isBookMark, int bookmarksCount){
        MagazineListItem item = items.get(position);
        item.recipe.isBookmarked = isBookMark;
        item.recipe.bookmarksCount = bookmarksCount;
        notifyItemChanged(position);
    }

    public void setViewCount(int position, int viewCount) {
        items.get(position).recipe.viewCount = viewCount;
        notifyItemChanged(position);
    }

    @Override public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the caller's rows into the adapter's own list, so later changes to the caller's list
     * are not seen. A full data-set change redraws everything.
     */
    public void set(List<MagazineListItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void append(List<MagazineListItem> items) {
        // The old size is read before adding, so it is the first new position. Example: 10 rows
        // plus 10 appended reports 10 inserted starting at position 10.
        int lastIndex = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(lastIndex, items.size());
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_viewpager_item_image) AspectRatioImageView imageView;
        @BindView(R.id.home_viewpager_item_description) TextView itemDesc;
        @BindView(R.id.difficulty_star_1) ImageView difficultyStar1;
        @BindView(R.id.difficulty_star_2) ImageView difficultyStar2;
        @BindView(R.id.difficulty_star_3) ImageView difficultyStar3;
        @BindView(R.id.difficulty_str) TextView difficultyTextView;
        @BindView(R.id.difficulty_cooking_time) TextView difficultyCookingTime;
        @BindView(R.id.home_viewpager_video_icon) ImageView videoIcon;
        @BindView(R.id.magazine_item_tags_view) FlowLayout tagsView;
        @BindView(R.id.main_scrab_count) TextView scrabCount;
        @BindView(R.id.main_scrab_btn) ImageView mainScrabBtn;
        @BindView(R.id.view_count) TextView viewCount;

        View itemView;
        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills the @BindView fields through the matching ViewBinding class, which throws now
            // if the layout lacks any of those ids.
            ButterKnife.bind(this, itemView);
        }


        public void bindTo(final MagazineResponse.Recipe item, final MagazineResponse.LinkType linkType) {
            // The listener is replaced on every bind, so a recycled holder opens the row it
            // currently shows. The link type's name must match an ActivityLink.LinkType constant
            // and linkValue must parse as an int, or the click throws.
            itemView.setOnClickListener(v->{
                ActivityLink.moveTo(context, ActivityLink.LinkType.valueOf(linkType.toString()), Integer.parseInt(item.linkValue), item.imageUrl);
            });

            if (item.isBookmarked) {
                mainScrabBtn.setImageResource(R.drawable.ic_main_scrab_selected);
            }
            else {
                mainScrabBtn.setImageResource(R.drawable.ic_main_scrab_none);
            }

            // Captures this bind's recipe. The presenter reads its isBookmarked to choose between
            // like and unlike.
            mainScrabBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // call api for bookmark
                    presenter.sendBookMark(item);
                }
            });

            picasso.load(item.imageUrl).fit().centerCrop().into(imageView);
            itemDesc.setText(item.title);

            // Starts from the no-difficulty text. The text and stars change only when the recipe's
            // difficulty equals one of the database strings held in resources.
            String difficultyStr = itemView.getContext().getResources().getString(R.string.recipe_info_difficulty_app_none);
            if (item.difficulty.equals(itemView.getContext().getResources().getString(R.string.recipe_info_difficulty_from_db_3))) {
                difficultyStr = itemView.getContext().getResources().getString(R.string.recipe_info_difficulty_app_3);
                difficultyStar1.setImageResource(R.drawable.ic_level_star_color_small);
                difficultyStar2.setImageResource(R.drawable.ic_level_star_color_small);
                difficultyStar3.setImageResource(R.drawable.ic_level_star_color_small);
            }
            else if (item.difficulty.equals(itemView.getContext().getResources().getString(R.string.recipe_info_difficulty_from_db_2))) {
                difficultyStr = itemView.getContext().getResources().getString(R.string.recipe_info_difficulty_app_2);
                difficultyStar1.setImageResource(R.drawable.ic_level_star_color_small);
                difficultyStar2.setImageResource(R.drawable.ic_level_star_color_small);
                difficultyStar3.setImageResource(R.drawable.ic_level_star_default_small);
            }
            else if (item.difficulty.equals(itemView.getContext().getResources().getString(R.string.recipe_info_difficulty_from_db_1))) {
                difficultyStr = itemView.getContext().getResources().getString(R.string.recipe_info_difficulty_app_1);
                difficultyStar1.setImageResource(R.drawable.ic_level_star_color_small);
                difficultyStar2.setImageResource(R.drawable.ic_level_star_default_small);
                difficultyStar3.setImageResource(R.drawable.ic_level_star_default_small);
            }
            difficultyTextView.setText(difficultyStr);
            // The minute string from resources is appended directly after the cooking time number.
            difficultyCookingTime.setText(item.cookingTime + itemView.getContext().getResources().getString(R.string.minute));

            videoIcon.setVisibility(linkType == MagazineResponse.LinkType.VIDEO_RECIPE ? View.VISIBLE : View.GONE);


            // A count below 1 hides the bookmark count view altogether.
            if (item.bookmarksCount < 1){
                scrabCount.setVisibility(View.GONE);
            }
            else {
                scrabCount.setVisibility(View.VISIBLE);
            }

            if (item.bookmarksCount >= 1000) {
                // Example: 1250 / 100 gives 12.5, floor gives 12, and / 10 gives 1.2, so the view
                // shows 1.2 followed by the thousands unit. This floors rather than rounds, so
                // 1299 also shows 1.2.
                double thousands = Math.floor(item.bookmarksCount / 100.0f) / 10f;
                String thousandsUnit = context.getString(R.string.thousands);

                // No locale is passed here, so the decimal separator follows the device's default
                // locale.
                scrabCount.setText(String.format("%.1f", thousands) + thousandsUnit);
            } else {
                scrabCount.setText(String.valueOf(item.bookmarksCount));
            }

            // Locale.US fixes the grouping separator, so 12345 is shown as 12,345.
            viewCount.setText(String.format(Locale.US,"%,d",item.viewCount));

            // Removes any tag views left from an earlier bind of this recycled holder.
            tagsView.removeAllViews();
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.magazine_listview_header_title) TextView titleTextView;
        @BindView(R.id.magazine_listview_header_subtitle) TextView subTitleTextView;
        @BindView(R.id.btn_more) ImageView btnMore;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindTo(final MagazineListItem item) {
            titleTextView.setText(item.magazineTitle);
            subTitleTextView.setText(item.magazineSubTitle);
            // Only a positive groupId shows the more button, which opens CardMoreActivity for that
            // group. Otherwise the button is hidden, so a recycled holder cannot show an old
            // listener.
            if (item.groupId > 0) {
                btnMore.setVisibility(View.VISIBLE);
                btnMore.setOnClickListener((v) -> {
                    CardMoreActivity.start(v.getContext(), item.groupId);
                });
            } else {
                btnMore.setVisibility(View.GONE);
            }
        }
    }

    public final class CardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewpager) WrapContentViewPager viewPager;
        @BindView(R.id.viewpager_indicator) DotsPageIndicator indicator;
        View item;
        public CardViewHolder(View item) {
            super(item);
            this.item = item;
            ButterKnife.bind(this, item);
        }

        public void bindTo(final CardGroup item) {
            // Only BANNER groups get a pager. Each bind creates a new CardsViewpagerAdapter and
            // attaches the indicator again so it follows that adapter.
            if (item.displayType == CardGroup.DisplayType.BANNER) {
                CardsViewpagerAdapter viewPagerAdapter = new CardsViewpagerAdapter(context, picasso, item);
                viewPager.setAdapter(viewPagerAdapter);
                indicator.setupWithViewPager(viewPager);
            }

        }
    }
}
