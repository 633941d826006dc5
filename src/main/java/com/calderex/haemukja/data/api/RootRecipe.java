/*
 * Response envelope with a success flag, a message and a result_data holder carrying one Recipe.
 */
package com.calderex.haemukja.data.api;

public class RootRecipe {
    public boolean success;
    public String message;
    public ResultData result_data;

    public class ResultData {

        public Recipe recipe;
    }
}
