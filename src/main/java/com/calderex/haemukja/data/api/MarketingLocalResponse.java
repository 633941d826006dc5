/*
 * Pairs an enabled flag with a long date, both set by the constructor.
 */
package com.calderex.haemukja.data.api;

public class MarketingLocalResponse {
    public boolean enabled = true;
    public long date;

    public MarketingLocalResponse(Boolean enabled, long date) {
        this.enabled = enabled;
        this.date = date;
    }
}
