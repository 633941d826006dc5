/*
 * Carries a result status and the category groups, read from the categories key.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {
    public ResultStatus resultStatus;

    @SerializedName("categories")
    public List<CategoryGroup> categoryGroupList;

}
