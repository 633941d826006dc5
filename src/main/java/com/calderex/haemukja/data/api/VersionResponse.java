/*
 * Immutable result of the app version check. It also carries several configuration lists: magazine
 * filters, story categories and filters, magazine extra filters and orderings, and commerce
 * entries. Every field is final and set once in the constructor. The lists are stored as the
 * references passed in, so anyone holding the same ArrayList sees later changes to it. By type,
 * storyCategories holds StoryExtraFilters and storyFilters holds StoryListOrdering.
 */
package com.calderex.haemukja.data.api;

import java.util.ArrayList;

public class VersionResponse {

    public VersionResponse(final String latestVersion,
                            final String googlePlayUrl,
                            final boolean isMustUpdate,
                            final String updateMsg,
                            final ArrayList<MagazineFilter> magazineFilters,
                            final ArrayList<StoryExtraFilters> storyCategories,
                            final ArrayList<StoryListOrdering> storyFilters,
                            final ArrayList<MagazineExtraFilters> magazineExtraFilters,
                            final ArrayList<MagazineListOrdering> magazineListOrdering,
                            final ArrayList<Commerce> commerce) {
        this.latestVersion = latestVersion;
        this.googlePlayUrl = googlePlayUrl;
        this.isMustUpdate = isMustUpdate;
        this.updateMsg = updateMsg;
        this.magazineFilters = magazineFilters;
        this.storyCategories = storyCategories;
        this.storyFilters = storyFilters;
        this.magazineExtraFilters = magazineExtraFilters;
        this.magazineListOrdering = magazineListOrdering;
        this.commerce = commerce;

    }

    public final String latestVersion;
    public final String googlePlayUrl;
    public final boolean isMustUpdate;
    public final String updateMsg;
    public final ArrayList<MagazineFilter> magazineFilters;
    public final ArrayList<StoryExtraFilters> storyCategories;
    public final ArrayList<StoryListOrdering> storyFilters;
    public final ArrayList<MagazineExtraFilters> magazineExtraFilters;
    public final ArrayList<MagazineListOrdering> magazineListOrdering;
    public final ArrayList<Commerce> commerce;

}
