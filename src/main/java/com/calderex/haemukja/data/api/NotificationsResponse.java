/*
 * Holds one page of notifications with total count, current page and total page counters, all
 * fixed at construction.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

public class NotificationsResponse {
    public final List<Notifications> notifications;
    public final int totalCount;
    public final int currentPage;
    public final int totalPage;

    /**
     * The list passed as products is stored in the notifications field.
     */
    public NotificationsResponse(List<Notifications> products, int totalCount, int currentPage, int totalPage){
        this.notifications = products;
        this.totalCount = totalCount;
        this.currentPage = currentPage;
        this.totalPage = totalPage;
    }
}
