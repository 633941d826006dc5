/*
 * Holds a story order type string and a reload flag, both set by the constructor and replaceable
 * through setters; there is no other behaviour.
 */
package com.calderex.haemukja.ui.home.event;

public class StoryOrderEvent {
    private String orderType;
    /**
     * The constructor always overwrites this default.
     */
    private boolean isReload = false;

    public StoryOrderEvent(String orderType, boolean isReload) {
        this.orderType = orderType;
        this.isReload = isReload;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public boolean isReload() {
        return isReload;
    }

    public void setIsReload(boolean isReload) {
        this.isReload = isReload;
    }
}
