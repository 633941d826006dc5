/*
 * Feeds a RecyclerView with a category's recipe items, giving any recipe that has a vodUrl the
 * video row layout and every other recipe the plain row. The owning view calls set for the first
 * page and append for later pages. setLike and setViewCount change a recipe in place and redraw
 * one row. Rows load images through Picasso, open the linked screen through ActivityLink on tap,
 * and send scrap-button taps to the presenter. When autoVideoPlay is on, video rows also build and
 * start a MagazineVideoWidget on each bind.
 */
package com.calderex.haemukja.ui.home;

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
import com.calderex.haemukja.data.api.MagazineListItem;
import com.calderex.haemukja.data.api.MagazineResponse;
import com.calderex.haemukja.ui.ActivityLink;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apmem.tools.layouts.FlowLayout;

import screwdriver.ui.AspectRatioImageView;

public class CategoryResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Picasso picasso;
    /**
     * The only backing list: set replaces its contents in place and append extends it, so adapter
     * positions index it directly.
     */
    private     final List<MagazineListItem> items = new ArrayList<>();
    private Context context;
    private CategoryResultView.Presenter presenter;
    /**
     * Read only when a video row binds, so changing it affects rows bound afterwards and leaves
     * rows already on screen as they are.
     */
    private boolean autoVideoPlay;

    private Activity activity;

    private static final int TYPE_ITEM = 1;
    /**
     * onCreateViewHolder tests only for TYPE_ITEM, so any other view type gets the video layout.
     */
    private static final int TYPE_VIDEO = 6;

    public CategoryResultListAdapter(Picasso picasso, CategoryResultView.Presenter presenter, Context context, Activity activity) {
        this.picasso = picasso;
        this.context = context;
        this.presenter  = presenter;
        this.activity = activity;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
     */
    public MagazineListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.magazine_listview_item, parent, false);
            return new ItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.magazine_listview_video, parent, false);
            return new VideoViewHolder(v);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A VideoViewHolder also passes this first check because it extends ItemViewHolder, but
        // the bindTo call still runs VideoViewHolder's override.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindTo(items.get(position).recipe, items.get(position).linkType);
        } else if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).bindTo(items.get(position).recipe, items.get(position).linkType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A row is a video row exactly when its recipe's vodUrl is non-null.
        if (isPositionVideo(position))
            return TYPE_VIDEO;
        return TYPE_ITEM;
    }

    public void setAutoVideoPlay(boolean autoVideoPlay) {
        this.autoVideoPlay = autoVideoPlay;
    }

    /**
     * The recipe object held in items is changed directly, and notifyItemChanged rebinds the row
     * so the scrap icon and count are drawn from the new values.
     */
    public void setLike(int position, boolean isBookmarked, int bookmarksCount) {
        MagazineResponse.Recipe recipe = items.get(position).recipe;
        recipe.isBookmarked = isBookmarked;
        recipe.bookmarksCount = bookmarksCount;
        notifyItemChanged(position);
    }

    public void setViewCount(int position, int viewCount) {
        MagazineResponse.Recipe recipe = items.get(position).recipe;
        recipe.viewCount = viewCount;
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The caller's entries are copied into the adapter's own list, so later changes to the passed
     * list do not reach the adapter.
     */
    public void set(List<MagazineListItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    private boolean isPositionVideo(int position) {
        return items.get(position).recipe.vodUrl != null;
    }

    public void append(List<MagazineListItem> items) {
        // The old size is the first inserted position: with 10 rows and 10 new items, rows 10 to
        // 19 are reported as inserted.
        int size = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(size, items.size());
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View itemView;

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

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(MagazineResponse.Recipe item, MagazineResponse.LinkType linkType) {
            // The tap fails at runtime if linkType's name has no matching ActivityLink.LinkType
            // constant or if linkValue does not parse as an int.
            itemView.setOnClickListener(v -> ActivityLink.moveTo(CategoryResultListAdapter.this.context, ActivityLink.LinkType.valueOf(linkType.toString()),
                    Integer.parseInt(item.linkValue), item.imageUrl));

            if (item.isBookmarked)
                mainScrabBtn.setImageResource(R.drawable.icon_scrap_main_prs);
            else
                mainScrabBtn.setImageResource(R.drawable.icon_scrap_main_nor);

            // The row view is passed along so the presenter can redraw the icon and count itself
            // once the server answers.
            mainScrabBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.sendBookMark(item, itemView);
                }
            });


            // The image view is found by id on every bind instead of being bound, and
            // coverImageUrl is used in preference to imageUrl when it is present.
            AspectRatioImageView aspectRatioImageView = (AspectRatioImageView) itemView.findViewById(R.id.home_viewpager_item_image);
    //                        간혹 null이 들어옴
            if (aspectRatioImageView != null)
                picasso.load(item.coverImageUrl == null? item.imageUrl: item.coverImageUrl).fit().centerCrop().into(aspectRatioImageView);
            itemName.setText(item.itemName);
            itemTitle.setText(item.title);
            itemUserName.setText("by " + item.userName);
            // The video icon follows linkType, while the choice of layout follows vodUrl.
            videoIcon.setVisibility((linkType == MagazineResponse.LinkType.VIDEO_RECIPE) ? View.VISIBLE : View.GONE);
            // Counts of zero or less hide the label entirely.
            if (item.bookmarksCount < 1)
                scrabCount.setVisibility(View.GONE);
            else
                scrabCount.setVisibility(View.VISIBLE);
            if (item.bookmarksCount >= 1000) {

                // Truncates to one decimal in thousands: 1234 / 100 = 12.34, floored to 12,
                // divided by 10 gives "1.2"; 1999 also gives "1.9". Without a Locale argument the
                // default locale picks the decimal separator.
                scrabCount.setText(String.format("%.1f", Math.floor(item.bookmarksCount /(float)100) / (double)10) + context.getString(R.string.thousands));
            }

            else
                scrabCount.setText(String.valueOf(item.bookmarksCount));


            // Locale.US fixes the grouping separator, so 12345 always shows as "12,345".
            viewCount.setText(String.format(Locale.US, "%,d", item.viewCount));


            // Clearing tags on each bind stops a recycled row from showing tags left from an
            // earlier item.
            tagsView.removeAllViews();

        }
    }

    public class VideoViewHolder extends ItemViewHolder {

        /**
         * Hides the parent's itemView field; the constructor sets both fields to the same row
         * view.
         */
        View itemView;

        @Override
        public void bindTo(MagazineResponse.Recipe item, MagazineResponse.LinkType linkType) {
            super.bindTo(item, linkType);
            // Every bind with autoVideoPlay on creates a new widget for the row, so the isPlaying
            // check looks at that fresh widget.
            if (autoVideoPlay) {
                MagazineVideoWidget magazineVideoWidget = new MagazineVideoWidget(context, itemView);
                magazineVideoWidget.initialize(activity);
                magazineVideoWidget.setVideoUrl(item.vodUrl);
                if (!magazineVideoWidget.isPlaying())
                    magazineVideoWidget.start();
            }
        }

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }


    }

}
