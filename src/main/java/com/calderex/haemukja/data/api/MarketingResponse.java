/*
 * Carries a success flag, a message and marketing info holding a user id and a marketingAgreeAt
 * string.
 */
package com.calderex.haemukja.data.api;

public class MarketingResponse {

    public boolean success;
    public MarketingInfo resultData;
    public String message;

    public class MarketingInfo {
        public int userId;
        public String marketingAgreeAt;
    }

}
