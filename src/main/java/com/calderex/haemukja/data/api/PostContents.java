/*
 * Holds a content string with its id, both set by the constructor.
 */
package com.calderex.haemukja.data.api;

public class PostContents {
    int id;
    String content;

    public PostContents(String value, int id) {
        this.content = value;
        this.id = id;
    }

}
