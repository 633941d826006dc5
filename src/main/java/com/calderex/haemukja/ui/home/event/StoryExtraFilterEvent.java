/*
 * Holds three values for one story filter change: a filter type string, a message string and a
 * reload flag. The constructor sets all three and setters can change them; it has the same shape
 * as the magazine variant, with no logic of its own.
 */
package com.calderex.haemukja.ui.home.event;

public class StoryExtraFilterEvent {
    private String filterType;
    private String emptyMessage;
    /**
     * The constructor always overwrites this default.
     */
    private boolean isReload = false;

    public StoryExtraFilterEvent(String filterType, String emptyMessage, boolean isReload) {
        this.filterType = filterType;
        this.emptyMessage = emptyMessage;
        this.isReload = isReload;
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public boolean isReload() {
        return isReload;
    }

    public void setIsReload(boolean isReload) {
        this.isReload = isReload;
    }
}
