/*
 * Feeds a RecyclerView of fixed-size square cells: one leading cell over the recipe image followed
 * by one cell per linked story. Position 0 is always the write cell, and story cells sit one place
 * later than their index in linkedStories.stories. The adapter keeps the current LinkedStories,
 * which set replaces wholesale, and reads onClickListener only when the first cell is tapped.
 */
package com.calderex.haemukja.ui.recipe;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.LinkedStories;
import com.calderex.haemukja.data.api.StoryResponse;
import com.calderex.haemukja.ui.post.PostDetailActivity;

/**
 * Horizontal list of the stories in which users made this recipe. The first cell, drawn over the
 * recipe image, invites the user to write one; its tap goes to the OnClickListener. A story cell
 * opens that story.
 */
public class RecipeFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnClickListener {
        void onClick();
    }

    /**
     * View types only tell the two cells apart; onCreateViewHolder builds the same CellHolder for
     * both.
     */
    private static final int TYPE_WRITE = 0;
    private static final int TYPE_STORY = 1;

    private LinkedStories linkedStories;
    private final String recipeImageUrl;
    private final Picasso picasso;
    private final FragmentActivity activity;
    private OnClickListener onClickListener;

    public RecipeFollowAdapter(LinkedStories linkedStories, String recipeImageUrl, Picasso picasso, FragmentActivity activity) {
        this.linkedStories = linkedStories;
        this.recipeImageUrl = recipeImageUrl;
        this.picasso = picasso;
        this.activity = activity;
    }

    /**
     * Replaces the stories and rebinds every cell, including the write cell at position 0.
     */
    public void set(LinkedStories linkedStories) {
        this.linkedStories = linkedStories;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_WRITE : TYPE_STORY;
    }

    @Override
    public int getItemCount() {
        // Null stories count as zero, so the list always has at least the write cell; with three
        // stories, for example, it returns 4.
        int stories = linkedStories != null && linkedStories.stories != null ? linkedStories.stories.size() : 0;
        return stories + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CellHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CellHolder cell = (CellHolder) holder;
        if (position == 0) {
            cell.text.setText(R.string.recipe_make_this_recipe_title);
            loadImage(recipeImageUrl, cell.image);
            // The listener field is read at tap time, so a listener set after binding still
            // receives the click, and with none set the tap is ignored.
            cell.itemView.setOnClickListener(v -> {
                if (onClickListener != null) onClickListener.onClick();
            });
            return;
        }

        // Shifts past the write cell: position 1 reads stories[0], position 3 reads stories[2].
        StoryResponse.Story story = linkedStories.stories.get(position - 1).story;
        // A missing story or user leaves an empty name and no image, and the cell's tap then does
        // nothing.
        cell.text.setText(story != null && story.user != null ? story.user.getName() : "");
        loadImage(story != null ? story.thumbImage : null, cell.image);
        cell.itemView.setOnClickListener(v -> {
            if (story != null) PostDetailActivity.startStory(activity, story.id, false, false);
        });
    }

    /**
     * Cancels any Picasso request still pending for this recycled ImageView before clearing it, so
     * an older load cannot fill the cell after it is rebound with no image.
     */
    private void loadImage(String url, ImageView image) {
        if (url == null || url.isEmpty()) {
            picasso.cancelRequest(image);
            image.setImageDrawable(null);
        } else {
            picasso.load(url).fit().centerCrop().into(image);
        }
    }

    /**
     * Square image with a dimmed overlay text at its bottom.
     */
    static final class CellHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView text;

        CellHolder(Context context) {
            super(new FrameLayout(context));
            float density = context.getResources().getDisplayMetrics().density;
            // Cell size and padding are in dp converted to pixels; at density 2.0 that gives a
            // 240-pixel square with 12 pixels of padding.
            int size = (int) (120 * density);
            int padding = (int) (6 * density);

            FrameLayout cell = (FrameLayout) itemView;
            cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            cell.setBackgroundColor(Color.LTGRAY);

            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(size, size));

            text = new TextView(context);
            text.setTextColor(Color.WHITE);
            // ARGB black at alpha 0x99, about 60 percent opaque, so the picture stays visible
            // behind the text.
            text.setBackgroundColor(0x99000000);
            text.setGravity(Gravity.CENTER);
            text.setPadding(padding, padding, padding, padding);
            text.setMaxLines(2);
            cell.addView(text, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }
}
