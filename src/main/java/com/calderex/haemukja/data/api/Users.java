/*
 * Lightweight user reference holding only an id, nickname and avatar.
 */
package com.calderex.haemukja.data.api;

public class Users {

    public int id;

    public String nickname;
    public String avatar;
}
