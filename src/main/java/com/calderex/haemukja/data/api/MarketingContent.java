/*
 * Holds one marketing-consent flag, set by the constructor.
 */
package com.calderex.haemukja.data.api;

public class MarketingContent {

    public boolean agree;

    public MarketingContent(boolean state) {
        this.agree = state;
    }
}
