/*
 * Holds one group of store cards with its title, display settings and card list. The
 * @SerializedName annotations tell Gson which JSON keys fill the renamed card fields.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HaemukjaStoreCardGroup {
   
    public int group_id;
    public String title;
    public String subtitle;
    public String displayType;
    public int position;
    public List<HaemukjaStoreCard> cards;
    public int prevCount;
    public boolean showMore;

    
    public class HaemukjaStoreCard {

        public int height;

        @SerializedName("linked_model_id")
        public int linkedModelId;

        @SerializedName("linked_model_type")
        public CardGroup.LinkType linkedModelType;

        @SerializedName("card_id")
        public int cardId;

        @SerializedName("bg_color")
        public String bgColor;

        @SerializedName("image")
        public String imageUrl;

        @SerializedName("redirect_url")
        public String redirectUrl;

        public int width;
    }

}
