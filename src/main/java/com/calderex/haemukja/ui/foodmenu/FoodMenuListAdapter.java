/*
 * Shows a week's recommendation as a scrolling list: one header row with the recommendation's
 * image pager, label, content and counts, one row per recipe, and a closing footer row. Row
 * counts, types and bindings are read from presenter.getWeekRecommendation() at the time of each
 * call, so the adapter holds no list of its own and the presenter must have one ready before the
 * RecyclerView asks for rows. Bookmark, share and comment taps go to the presenter, and recipe-row
 * taps open a screen through handleLink. setLike edits a recipe in the presenter's list in place
 * and then asks that row to redraw.
 */
package com.calderex.haemukja.ui.foodmenu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.MagazineResponse;
import com.calderex.haemukja.data.api.WeekRecommendation;
import com.calderex.haemukja.ui.recipe.RecipeDetailActivity;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoActivity;

import java.util.ArrayList;
import java.util.Locale;

import screwdriver.util.TrackerUtil;

public class FoodMenuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row types by adapter position: 0 is the info header, 1 through n are the n recipes, and n+1
     * is the footer.
     */
    private static final int TYPE_INFO = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Used for the pager's inflation and image loads, tracking calls, starting activities and
     * reading the thousands suffix string.
     */
    private Context context;
    private final Picasso picasso;
    /**
     * Owns the WeekRecommendation this adapter renders and handles bookmark, share and comment
     * taps.
     */
    private FoodMenuView.Presenter presenter;

    public FoodMenuListAdapter(Picasso picasso, Context context, FoodMenuView.Presenter presenter) {
        this.picasso = picasso;
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(TYPE_INFO == viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.foodmenu_listview_info, parent, false);
            return new InfoViewHolder(view);
        } else if(TYPE_ITEM == viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.foodmenu_listview_item, parent, false);
            return new ItemViewHolder(view);
        } else if(TYPE_FOOTER == viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.foodmenu_listview_footer, parent, false);
            return new FooterViewHolder(view);
        }
        // Only reached for a type other than the three above, and getItemViewType never returns
        // one.
        return null;
    }

    @Override
    public int getItemCount() {
        // Two extra rows cover the header and footer, so 3 recipes give a count of 5.
        return presenter.getWeekRecommendation().recipes.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With n recipes, any position from n+1 up is the footer. For n = 3, position 0 is the
        // header, 1 to 3 are recipes and 4 is the footer.
        if(position == 0) {
            return TYPE_INFO;
        } else if(position >= presenter.getWeekRecommendation().recipes.size() + 1)
        {
            return TYPE_FOOTER;
        }else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof InfoViewHolder) {
            final InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
            infoViewHolder.bindTo(presenter.getWeekRecommendation());
        } else if(holder instanceof ItemViewHolder)
        {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Recipe rows are shifted by the header, so position p shows recipes[p-1] and position
            // 1 shows the first recipe.
            itemViewHolder.bindTo(presenter.getWeekRecommendation().recipes.get(position - 1).recipe,presenter.getWeekRecommendation().recipes.get(position -1).linkType);
        }else if(holder instanceof  FooterViewHolder)
        {
            final  FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.bindTo(presenter.getWeekRecommendation());
        }
    }

    /**
     * Only RECIPE and VIDEO_RECIPE open a screen; any other link type makes the tap do nothing.
     * linkValue must parse as an int, or Integer.parseInt throws NumberFormatException. imagePath
     * is forwarded only to the recipe detail screen.
     */
    private void handleLink(MagazineResponse.LinkType linkType, String linkValue, String imagePath) {
        if (linkType == MagazineResponse.LinkType.RECIPE) {
            TrackerUtil.clickTrackEvent(context, "magazine", "DetailClick", null);
            RecipeDetailActivity.start(context, Integer.parseInt(linkValue), false, false, imagePath);
        } else if (linkType == MagazineResponse.LinkType.VIDEO_RECIPE) {
            TrackerUtil.clickTrackEvent(context, "magazine", "DetailClick", null);
            RecipeVideoActivity.start(context, Integer.parseInt(linkValue), false);
        }
    }

    public class InfoViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so the bookmark click can hand the whole header row to the presenter.
         */
        View itemView;
        @BindView(R.id.main_scrab_btn) LinearLayout mainScrapBtn;
        @BindView(R.id.scrap_btn_image) ImageView scrapBtnImage;
        @BindView(R.id.scrap_btn_count) TextView scrpBtnTextCount;
        @BindView(R.id.view_count) TextView viewCount;
        @BindView(R.id.contentText) TextView contentText;
        @BindView(R.id.commentBtn) LinearLayout commentBtn;
        @BindView(R.id.commentCount) TextView commentCount;
        @BindView(R.id.shareBtn) LinearLayout shareBtn;
        @BindView(R.id.imagePager) ViewPager imagePager;
        @BindView(R.id.infoLayout) LinearLayout infoLayout;
        @BindView(R.id.labelText) TextView labelText;
        @BindView(R.id.imagerPagerLayout) RelativeLayout imagerPagerLayout;
        @BindView(R.id.leftArrow) ImageView leftArrow;
        @BindView(R.id.rightArrow) ImageView rightArrow;

        public InfoViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(WeekRecommendation weekRecommendation) {
            // The pager adapter is installed only when there are images. With none,
            // imagerPagerLayout's visibility is left as the layout or an earlier bind set it.
            if (weekRecommendation.flickingImages.size() > 0) {
                imagerPagerLayout.setVisibility(View.VISIBLE);
                imagePager.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return weekRecommendation.flickingImages.size();
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        return view.equals(object);
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        View productView = LayoutInflater.from(context)
                                .inflate(R.layout.foodmenu_listview_curation_image, container, false);
                        ImageView imageView = (ImageView) productView.findViewById(R.id.imageView);
                        // Each page view is added to the container and returned as its own key.
                        // That is why isViewFromObject compares the view with the object and
                        // destroyItem removes the object as a View.
                        container.addView(productView, 0);
                        // Landscape images (width greater than height) are stretched to the page
                        // with FIT_XY; others keep the scale type from the page layout.
                        if (weekRecommendation.flickingImages.get(position).width > weekRecommendation.flickingImages.get(position).height) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        Picasso.with(context).load(weekRecommendation.flickingImages.get(position).url).into(imageView);
                        return productView;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        container.removeView((View) object);
                    }
                });
            }

            imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The arrows hide at the ends. With 3 images, page 0 hides the left arrow,
                    // page 2 hides the right, and page 1 shows both; with a single image, page 0
                    // hides both.
                    if(position == 0)
                    {
                        leftArrow.setVisibility(View.GONE);
                    } else {
                        leftArrow.setVisibility(View.VISIBLE);
                    }
                    if(position == weekRecommendation.flickingImages.size() - 1)
                    {
                        rightArrow.setVisibility(View.GONE);
                    } else {
                        rightArrow.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            rightArrow.setOnClickListener(view -> imagePager.setCurrentItem(imagePager.getCurrentItem() + 1));
            leftArrow.setOnClickListener(view -> imagePager.setCurrentItem(imagePager.getCurrentItem() - 1));
            // The label is shown only when the recommendation has a non-empty vod, reading from
            // the presenter rather than the bound argument. Otherwise its visibility is left
            // unchanged.
            if (!TextUtils.isEmpty(presenter.getWeekRecommendation().vod)) {
                labelText.setVisibility(View.VISIBLE);
                labelText.setText(presenter.getWeekRecommendation().label);
            }
            if(weekRecommendation.isBookmarked) {
                scrapBtnImage.setImageResource(R.drawable.icon_scrap_nor_copy_8);
            } else {
                scrapBtnImage.setImageResource(R.drawable.icon_scrap_nor_copy_8_gray);
            }
            // Counts of 1000 and up are shown in thousands, truncated to one decimal: 1234 gives
            // 1234/100 = 12.34, floored to 12, then divided by 10 to 1.2, shown as "1.2" plus the
            // thousands string. "%.1f" here uses the default locale, so the decimal separator can
            // vary, unlike the Locale.US counts below.
            if (weekRecommendation.bookmarksCount >= 1000) {
                scrpBtnTextCount.setText(String.format("%.1f", Math.floor(weekRecommendation.bookmarksCount / 100f) / 10) + context.getString(R.string.thousands));
            } else {
                scrpBtnTextCount.setText(String.valueOf(weekRecommendation.bookmarksCount));
            }
            mainScrapBtn.setOnClickListener(view -> presenter.sendBookMark(weekRecommendation, itemView));
            shareBtn.setOnClickListener(view -> presenter.shareBtn(weekRecommendation));
            contentText.setText(weekRecommendation.content);
            commentBtn.setOnClickListener(view -> presenter.comment(weekRecommendation.id));
            // Locale.US with %,d groups digits with commas whatever the device locale, so 12345
            // becomes "12,345".
            commentCount.setText(String.format(Locale.US, "%,d", weekRecommendation.commentCount));
            viewCount.setText(String.format(Locale.US, "%,d", weekRecommendation.viewCount));
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.scrab_btn) ImageView scrapBtnImage;
        @BindView(R.id.scrap_btn_count) TextView scrabCount;
        @BindView(R.id.coverImage) ImageView coverImage;
        @BindView(R.id.magazine_item_name) TextView itemName;
        @BindView(R.id.magazine_item_user_name) TextView itemUserName;
        @BindView(R.id.video_icon) ImageView videoIcon;
        @BindView(R.id.day) TextView day;
        View view;

        public ItemViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }

        public void bindTo(final MagazineResponse.Recipe recipe, MagazineResponse.LinkType linkType) {
            // The whole row opens the linked recipe, and the image passed along is imageUrl even
            // when a separate cover image is shown.
            itemView.setOnClickListener((view) -> handleLink(linkType, String.valueOf(recipe.linkValue), recipe.imageUrl));
            // coverImageUrl is preferred, with imageUrl as the fallback when it is null. fit()
            // waits for coverImage to be measured and resizes to it, and centerCrop fills it
            // without distortion.
            picasso.load(recipe.coverImageUrl != null ? recipe.coverImageUrl : recipe.imageUrl).fit().centerCrop().into(coverImage);
            if (recipe.isBookmarked) {
                scrapBtnImage.setImageResource(R.drawable.icon_scrap_main_prs);
            } else {
                scrapBtnImage.setImageResource(R.drawable.icon_scrap_main_nor);
            }
            // A recipe with no bookmarks shows only the icon, though its count text is still set
            // below.
            if (recipe.bookmarksCount < 1) {
                scrabCount.setVisibility(View.GONE);
            } else {
                scrabCount.setVisibility(View.VISIBLE);
            }
            // Only the icon bookmarks, not the row, and the presenter receives the row view as
            // well as the recipe.
            scrapBtnImage.setOnClickListener((view) -> {
                presenter.sendBookMark(recipe, this.view);
            });
            // Same thousands rule as the header: 25000 gives 250.0, floored to 250, then divided
            // by 10 and shown as "25.0" plus the suffix.
            if (recipe.bookmarksCount >= 1000) {
                scrabCount.setText(String.format("%.1f", (Math.floor(recipe.bookmarksCount / 100f) / 10)) + context.getString(R.string.thousands));
            } else {
                scrabCount.setText(String.valueOf(recipe.bookmarksCount));
            }
            itemName.setText(recipe.itemName);
            itemUserName.setText("by " + recipe.userName);
            // The video badge appears only for VIDEO_RECIPE links, the same rows that handleLink
            // opens in the video screen.
            videoIcon.setVisibility(linkType == MagazineResponse.LinkType.VIDEO_RECIPE ? View.VISIBLE : View.GONE);
            day.setText(recipe.mainTheme);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        View view;

        public FooterViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }

        public void bindTo(WeekRecommendation recommendation) {
            // The footer carries no data, so binding only makes sure the row is visible.
            itemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds the first recipe whose linkValue equals recipeId written as a decimal string, updates
     * its count and bookmark flag in the presenter's list, and redraws that row. If no recipe
     * matches, the loop ends with i equal to the list size, so the footer at position size+1 is
     * redrawn instead: with 3 recipes and no match, that is position 4.
     */
    public void setLike(int recipeId, boolean isBookmark, int bookMarkCount)
    {
        ArrayList<MagazineResponse.Recipes> items = getItem();
        int i;
        for(i=0; i< items.size(); i++)
        {
            if(String.valueOf(recipeId).equals(items.get(i).recipe.linkValue))
            {
                items.get(i).recipe.bookmarksCount=bookMarkCount;
                items.get(i).recipe.isBookmarked = isBookmark;
                break;
            }
        }
        // adapter position is offset by the info header
        notifyItemChanged(i+1);
    }

    /**
     * Returns the presenter's own recipes list, so edits made through it, as in setLike, are what
     * onBindViewHolder reads next.
     */
    public ArrayList<MagazineResponse.Recipes> getItem()
    {
        return presenter.getWeekRecommendation().recipes;
    }
}
