/*
 * Holds the id and type string returned after adding a content post.
 */
package com.calderex.haemukja.data.api;

public class AddContentPostResponse {
    public int id;
    public String type;
}
