/*
 * Holds an image URL and a display name for one survey preference category.
 */
package com.calderex.haemukja.ui.survey;

public class PreferenceCategry {

    String imageUrl;
    String name;

    public PreferenceCategry(String imageUrl, String name) {
        this.imageUrl = imageUrl;
        this.name = name;
    }
}
