/*
 * Holds one magazine list row: a link type, a title and subtitle, a recipe, a card group, a group
 * id and weekly recommendations. The empty constructor allows Gson or field-by-field setup. Only
 * weekly_recommendation has an explicit JSON key; the other fields map by their Java names.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MagazineListItem {
    public String magazineTitle;
    public String magazineSubTitle;

    public MagazineResponse.LinkType linkType;
    public MagazineResponse.Recipe recipe;
    public CardGroup cards;
    public int groupId;
    @SerializedName("weekly_recommendation") public ArrayList<WeekRecommendation> weeklyRecommendation;

    public MagazineListItem() {
    }

    public MagazineListItem(MagazineResponse.LinkType linkType, String magazineTitle, String magazineSubTitle, MagazineResponse.Recipe recipe, CardGroup cards, int groupId, ArrayList<WeekRecommendation> weekRecommendations) {
        this.magazineTitle = magazineTitle;
        this.magazineSubTitle = magazineSubTitle;
        this.linkType = linkType;
        this.recipe = recipe;
        this.cards = cards;
        this.groupId = groupId;
        this.weeklyRecommendation = weekRecommendations;
    }
}
