/*
 * Supplies ViewPager pages, one per card in the held CardGroup. instantiateItem inflates a card
 * layout, paints the card's hex background colour, sizes the image to the card's own aspect ratio,
 * loads it with Picasso and adds the page to the container; destroyItem removes it again. A tap
 * logs a "view_item" event, then opens the card's redirect URL. The exception is a base-product
 * card whose URL ends in product id 0, which posts a ShoppingHomeEvent on the default EventBus
 * instead. getItemPosition makes every data change rebuild all pages.
 */
package com.calderex.haemukja.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaApplication;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.CardGroup;
import com.calderex.haemukja.data.event.ShoppingHomeEvent;
import com.calderex.haemukja.ui.LaunchActivity;

import de.greenrobot.event.EventBus;

import screwdriver.ui.AspectRatioImageView;

public class CardsViewpagerAdapter extends PagerAdapter {
  private final Picasso picasso;
  private final CardGroup items;
  Context context;
  public CardsViewpagerAdapter(Context context, Picasso picasso, CardGroup items) {
    this.picasso = picasso;
    this.items = items;
    this.context=context;

  }

  @Override public int getCount() {
    return items.cards.size();
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the page view itself as the key object, so an identity comparison is
    // enough.
    return view == object;
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    final CardGroup.Card item = items.cards.get(position);
    View itemView = LayoutInflater.from(context).inflate(R.layout.magazine_listview_card, null);

    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        cardClickGAEvent(item.cardId,item.redirectUrl);
        if(item.linkedModelType != CardGroup.LinkType.BASEPRODUCT) {
            LaunchActivity.openTarget(context,Uri.parse(item.redirectUrl),false,this.getClass().getSimpleName());
        }else{
            // The last path segment must be a decimal integer, or parseInt throws
            // NumberFormatException. For example, a URL ending in "/0" gives 0 and takes the event
            // branch.
            int baseProductId = Integer.parseInt(Uri.parse(item.redirectUrl).getLastPathSegment());
            if(baseProductId!=0){
              LaunchActivity.openTarget(context,Uri.parse(item.redirectUrl),false,this.getClass().getSimpleName());
            }else{
              EventBus.getDefault().post(new ShoppingHomeEvent());
            }
        }
      }
    });
    // bgColor is expected without the leading '#', e.g. "ffcc00" becomes "#ffcc00". A malformed
    // value makes parseColor throw IllegalArgumentException.
    itemView.setBackgroundColor(Color.parseColor("#"+item.bgColor));
    AspectRatioImageView imageView = itemView.findViewById(R.id.card_item_image);
    int orgWidth = item.width;
    int orgHeight = item.height;
    // A zero width is skipped to avoid dividing by zero, and the image then keeps its default
    // sizing. For example, a card 600 wide and 300 high gives a ratio of 300 / 600 = 0.5.
    if (orgWidth != 0) {
      // Set a dynamic aspect ratio
      imageView.setAspectRatioEnabled(true);
      imageView.setAspectRatio((float) orgHeight / orgWidth);
    }
    String imageUrl = item.imageUrl;
    if (!imageUrl.isEmpty()) {
      picasso.load(imageUrl)
              .fit()
              .into(imageView);


    }
    container.addView(itemView, 0);
    return itemView;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }
  private void cardClickGAEvent(int cardId,String id){
    Bundle params = new Bundle();
    params.putString("item_category","card");
    params.putString("item_id",String.valueOf(cardId));
    params.putString("item_location_id",id);
    HaemukjaApplication.logEvent("view_item",params);
  }
  @Override
  public int getItemPosition(final Object object) {
      // POSITION_NONE tells the ViewPager that no existing page can be kept, so
      // notifyDataSetChanged destroys every page and re-creates it from the current cards.
      return PagerAdapter.POSITION_NONE;
  }
}
