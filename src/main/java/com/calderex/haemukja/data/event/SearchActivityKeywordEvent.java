package com.calderex.haemukja.data.event;

/**
 * Posted when a keyword is picked, so the search screen searches for it.
 */
public class SearchActivityKeywordEvent {
    /**
     * The keyword as picked; the search screen searches for this text.
     */
    public final String keyword;

    public SearchActivityKeywordEvent(String keyword) {
        this.keyword = keyword;
    }
}
