/*
 * Wraps base foods split into named ingredient groups, each group holding its own list of Basefood
 * entries.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

public class BaseFoodResponse {
    public final List<IngredientGroup> ingredients;

    public BaseFoodResponse(List<IngredientGroup> ingredients) {
        this.ingredients = ingredients;
    }

    public static class IngredientGroup {
        public final String group_name;
        public final List<Basefood> basefoods;

        /**
         * The ingredients argument is stored in the basefoods field.
         */
        public IngredientGroup(String group_name, List<Basefood> ingredients) {
            this.group_name = group_name;
            this.basefoods = ingredients;
        }
    }
}
