/*
 * Supplies the recipe search grid from one list whose index 0 is a header slot and whose later
 * entries are recipe cards. set replaces the list and puts an empty placeholder first when there
 * are results; append adds cards after the current entries. The view type, the binding and the
 * click index all depend on position 0 being that header. The header shows the count stored by
 * setTotalCount, and each card shows image, title, name and, only for VIDEO_RECIPE links, a video
 * icon.
 */
package com.calderex.haemukja.ui.search;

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

import java.util.ArrayList;
import java.util.List;

import screwdriver.util.Strings;

public class SearchRecipeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int TYPE_HEADER = 0;
  private static final int TYPE_ITEM = 1;

  /**
   * Declared as an inner class so it can use the adapter's picasso and itemListener.
   */
  public final class ViewHolder extends RecyclerView.ViewHolder {

    private final View itemView;

    @BindView(R.id.recipe_image) ImageView recipeImage;
    @BindView(R.id.recipe_title) TextView recipeTitle;
    @BindView(R.id.recipe_name) TextView recipeName;
    @BindView(R.id.home_viewpager_video_icon) ImageView videoIcon;

    /**
     * Position recorded at bind time; the click listener reads it, so a recycled holder reports
     * the position it currently shows.
     */
    private int index;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      this.itemView = itemView;
      this.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // setItemListener must be called before any card can be clicked.
          itemListener.onClick(index);
        }
      });
    }

    public void bindTo(MagazineListItem item, int index) {
      this.index = index;
      // Uses the cover image URL when it is present and otherwise the plain image URL; the
      // placeholder drawable shows until the image loads.
      picasso.load(item.recipe.coverImageUrl != null ? item.recipe.coverImageUrl : item.recipe.imageUrl)
          .fit()
          .centerCrop()
          .placeholder(R.drawable.ic_itemcard_defaultprofile)
          .into(recipeImage);
      recipeTitle.setText(item.recipe.title);
      recipeName.setText(item.recipe.name);
      // Shows the icon only when the link type's name is VIDEO_RECIPE, and hides it in every other
      // case so a recycled holder does not keep an old icon.
      if (!item.linkType.name().toUpperCase().equals("VIDEO_RECIPE")) {
        videoIcon.setVisibility(View.GONE);
      } else {
        videoIcon.setVisibility(View.VISIBLE);
      }
    }
  }

  private final List<MagazineListItem> items = new ArrayList<>();
  private ItemListener itemListener;
  private Context context;
  private Picasso picasso;
  /**
   * Total count reported by the server, shown in the header; it is separate from items.size(),
   * which counts the placeholder and only the pages loaded so far.
   */
  private int totalCount;

  public interface ItemListener {

    void onClick(int index);
  }

  public SearchRecipeListAdapter(Context context, Picasso picasso) {
    this.context = context;
    this.picasso = picasso;
  }

  public int getTotalCount() {
    return totalCount;
  }

  public void setTotalCount(int totalCount) {
    this.totalCount = totalCount;
  }

  public MagazineListItem getItem(int index) {
    return items.get(index);
  }


  public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    TextView resultCountView;

    public HeaderViewHolder(LinearLayout v) {
      super(v);
      resultCountView = (TextView) v.findViewById(R.id.result_count_text);
    }

    public void bindTo(int resultCount) {
      // The count is put into the search_result_recipe_count string, and the result is rendered as
      // HTML.
      resultCountView.setText(Strings.fromHtml(
          context.getResources().getString(R.string.search_result_recipe_count, resultCount)));
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == TYPE_HEADER) {
      LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext())
          .inflate(R.layout.search_header_view, parent, false);
      return new HeaderViewHolder(v);
    } else {
      View v = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.search_recipe_list_item, parent, false);
      return new ViewHolder(v);
    }
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The header is chosen by position, not by item contents; the entry at index 0 is only a
    // placeholder.
    if (position == 0)
      ((HeaderViewHolder) holder).bindTo(totalCount);
    else
      ((ViewHolder) holder).bindTo(items.get(position), position);

  }

  @Override public int getItemCount() {
    // Includes the header placeholder, so n cards report n + 1 rows, while an empty result reports
    // 0 rows and no header.
    return items.size();
  }

  public void set(List<MagazineListItem> items) {

    this.items.clear();
    // For example, set with 5 items gives 6 entries: the placeholder at 0 and cards at 1 to 5; an
    // empty list leaves 0 entries.
    if (items.size() > 0) {
      this.items.add(new MagazineListItem());
    }
    this.items.addAll(items);

    notifyDataSetChanged();
  }

  public void append(List<MagazineListItem> items) {
    // Only the new range is announced; for example, 21 existing entries plus 20 new ones notify
    // positions 21 to 40.
    int currentSize = this.items.size();

    this.items.addAll(items);
    notifyItemRangeInserted(currentSize, items.size());
  }

  public void setItemListener(ItemListener itemListener) {
    this.itemListener = itemListener;
  }

  /**
   * Must agree with onBindViewHolder and with the fragment's span lookup, which all treat position
   * 0 as the header.
   */
  @Override public int getItemViewType(int position) {
    if (position == 0) {
      return TYPE_HEADER;
    } else {
      return TYPE_ITEM;
    }
  }
}
