/*
 * Groups categories under a title, with a seq number and a list of child categories.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

public class CategoryGroup {
    public final String title;
    public final int seq;
    public final List<Category> children;

    public CategoryGroup(String title, int seq, List<Category> children) {
        this.title = title;
        this.seq = seq;
        this.children = children;
    }
}
