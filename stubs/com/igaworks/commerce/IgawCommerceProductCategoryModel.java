// Stand-in for IGAWorks commerce: a category path of an AdBrix category-view event.
package com.igaworks.commerce;

import java.util.Arrays;
import java.util.List;

public final class IgawCommerceProductCategoryModel {
    private final List<String> categories;

    private IgawCommerceProductCategoryModel(List<String> categories) {
        this.categories = categories;
    }

    public static IgawCommerceProductCategoryModel create(String... categories) {
        return new IgawCommerceProductCategoryModel(Arrays.asList(categories.clone()));
    }

    @Override public String toString() {
        return String.join(">", categories);
    }
}
