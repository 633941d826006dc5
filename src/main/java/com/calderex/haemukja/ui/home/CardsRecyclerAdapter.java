/*
 * Shows the cards of one CardGroup as square recipe tiles in a RecyclerView. Each holder sizes its
 * tile and image to 45% of the display width once, when it is created. onBindViewHolder hands the
 * card plus a link-type label to RecipeItemView for drawing. Tapping a tile logs a "view_item"
 * analytics event with the card id and redirect URL, then opens that URL through LaunchActivity.
 * set appends another group's cards to the held group and redraws the whole list.
 */
package com.calderex.haemukja.ui.home;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaApplication;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.CardGroup;
import com.calderex.haemukja.ui.LaunchActivity;
import com.calderex.haemukja.ui.recipe.RecipeItemView;

public class CardsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
  private final Picasso picasso;
  private final CardGroup items;
  Context context;
  public CardsRecyclerAdapter(Context context, Picasso picasso, CardGroup items) {
    this.picasso = picasso;
    this.items = items;
    this.context=context;

  }
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.recipe_item_view, parent, false);
    // The inflated root is cast to RecipeItemView, so recipe_item_view must have that class as its
    // root view.
    return new ItemViewHolder((RecipeItemView) view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // For recipe cards the label comes from the card's extraInfo link type. Every other card uses
    // its own linked model type.
    if(items.cards.get(position).linkedModelType== CardGroup.LinkType.RECIPE) {
      ((ItemViewHolder) holder).bindTo(items.cards.get(position),items.cards.get(position).extraInfo.linkType.toString());
    }
    else{
      ((ItemViewHolder) holder).bindTo(items.cards.get(position),items.cards.get(position).linkedModelType.toString());
    }
  }

  @Override public int getItemCount() {
    return items.cards.size();
  }

  public void set(CardGroup group) {
    // Cards are added to the held group's own list, so existing cards stay and the count grows by
    // group.cards.size(). The full-list notify then rebinds every tile.
    items.cards.addAll(group.cards);
    notifyDataSetChanged();
  }

  public final class ItemViewHolder extends RecyclerView.ViewHolder {
    private final RecipeItemView itemView;
    private HaemukjaApplication app;
    public ItemViewHolder(RecipeItemView itemView) {
      super(itemView);
      this.itemView = itemView;
      this.app = ((HaemukjaApplication) itemView.getContext().getApplicationContext());
      // 1:1 aspect ratio.
      double f=  this.app.getDisplayWidth();
      // For example, a display width of 1080 px gives (int)(1080 * 0.45) = 486, so both the tile
      // and its image become 486 x 486 px.
      final int size = (int) (f * 0.45);
      ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
      layoutParams.width = size;
      layoutParams.height = size;
      itemView.setLayoutParams(layoutParams);
      ViewGroup.LayoutParams p = itemView.getImageView().getLayoutParams();
      p.width = size;
      p.height = size;
      itemView.getImageView().setLayoutParams(p);

    }
    public void bindTo(final CardGroup.RecipeCard recipe,String linkedmodeltype) {
      itemView.bindTo(recipe,linkedmodeltype,picasso);
      // A new listener is set on each bind, so a recycled tile opens the card it now shows and not
      // the one it showed before.
      itemView.setOnClickListener(new View.OnClickListener() {

        @Override public void onClick(View v) {
          cardClickGAEvent(recipe.cardId,recipe.redirectUrl);
          LaunchActivity.openTarget(context, Uri.parse(recipe.redirectUrl), false);
        }
      });

    }
  }
  /**
   * Logs under category "card_choose", with the card id as a string and the redirect URL as the
   * location.
   */
  private void cardClickGAEvent(int cardId,String url){
    Bundle params = new Bundle();
    params.putString("item_category","card_choose");
    params.putString("item_id",String.valueOf(cardId));
    params.putString("item_location_id",url);
    HaemukjaApplication.logEvent("view_item",params);
  }
}
