/*
 * Holds one notification: who, message, a Date acted_at, image and redirect URL strings, and a
 * time string.
 */
package com.calderex.haemukja.data.api;

import java.util.Date;

public class Notifications {
    public String who;
    public String message;
    public Date acted_at;
    public String foodUrl;
    public String profileUrl;
    public String redirectUrl;
    public String time;
}
