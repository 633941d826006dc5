/*
 * Lists the content model types, each with a wire string. Gson maps JSON to a constant through
 * @SerializedName. fromString maps text to a constant ignoring case, and toString gives the wire
 * string back.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

public enum  ModelType {
    @SerializedName("Recipe")
    RECIPE ("Recipe"),
    @SerializedName("Feed")
    POST ("Feed"),
    @SerializedName("Comment")
    COMMENT ("Comment"),
    @SerializedName("WeeklyRecommendation")
    WEEKLYRECOMMENDATION ("WeeklyRecommendation");

    private String value;

    ModelType(String value) {
        this.value = value;
    }

    /**
     * Returns the first constant whose wire string equals text, ignoring case. For example, "feed"
     * returns POST. Null text or text with no match returns null.
     */
    public static ModelType fromString(String text) {
        if (text != null) {
            for (ModelType b : ModelType.values()) {
                if (text.equalsIgnoreCase(b.value)) {
                    return b;
                }
            }
        }
        return null;
    }

    /**
     * Returns the wire string, not the constant name, so POST prints as "Feed".
     */
    @Override
    public String toString() {
        return this.value;
    }
}
