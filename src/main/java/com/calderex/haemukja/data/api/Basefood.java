/*
 * Describes one base food by id, name, image code and image path. It also has two mutable fields
 * for list state: position starts at -1 and selected starts at false.
 */
package com.calderex.haemukja.data.api;

public class Basefood {
    public final int id;
    public final String name;
    public final String image_code;
    public final String image_path;

    public int position = -1;
    public boolean selected = false;

    public Basefood(final int id, final String name, final String image_code, final String image_path) {
        this.id = id;
        this.name = name;
        this.image_code = image_code;
        this.image_path = image_path;
    }
}
