package com.calderex.haemukja.data.data;

/**
 * One share-list row. The recipe row carries imageUrl and person, while ingredient rows pass
 * empty ones.
 */
public class ShareFoodMaterials {
    public String name;
    public String imageUrl;
    public String person;
    /**
     * Not final, unlike the event fields, so a row's checked state can be toggled in place.
     */
    public boolean check;

    public ShareFoodMaterials(String name, String imageUrl, String person, boolean check) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.person = person;
        this.check = check;
    }
}
