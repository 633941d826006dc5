/*
 * Holds a magazine filter type string and a reload flag, both set by the constructor and
 * replaceable through setters; there is no other behaviour.
 */
package com.calderex.haemukja.ui.home.event;

public class MagazineFilterEvent {
    private String filterType;
    /**
     * The constructor always overwrites this default.
     */
    private boolean isReload = false;

    public MagazineFilterEvent(String filterType, boolean isReload) {
        this.filterType = filterType;
        this.isReload = isReload;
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
