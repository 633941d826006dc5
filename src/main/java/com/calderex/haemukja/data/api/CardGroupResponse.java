/*
 * Holds one page of recipe cards for a card group, together with the group itself and the current
 * and total page numbers used for paging.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

public class CardGroupResponse {
    public final CardGroup cardGroup;
    public final List<CardGroup.RecipeCard> cards;
    public final int currentPage;
    public final int totalPage;

    public CardGroupResponse(CardGroup cardGroup, List<CardGroup.RecipeCard> cards, int currentPage, int totalPage) {
        this.cardGroup = cardGroup;
        this.cards = cards;
        this.currentPage = currentPage;
        this.totalPage = totalPage;
    }
}
