/*
 * Immutable holder for the main search screen's magazine filters and recommended keywords. Both
 * lists are final, set only by the constructor, and assigned as given without copying in this
 * code.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

public class SearchMainResponse {

    public final List<MagazineFilter> magazineFilters;
    public final List<RecommendationKeyword> recommendation_keywords;


    public SearchMainResponse(List<MagazineFilter> magazineFilters, List<RecommendationKeyword> recommendation_keywords) {
        this.magazineFilters = magazineFilters;
        this.recommendation_keywords = recommendation_keywords;
    }

    /**
     * Pairs a keyword with a rank_diff int; both are final and set once by the constructor.
     */
    public static class RecommendationKeyword {

        public final String keyword;
        public final int rank_diff;

        public RecommendationKeyword(String keyword, int rank_diff) {
            this.keyword = keyword;
            this.rank_diff = rank_diff;
        }
    }
}
