/*
 * Carries a message, a success flag and result data whose story is exposed through getStory.
 */
package com.calderex.haemukja.data.api;

public class PostResponse {
    public String message;
    public boolean success;
    public ResultData result_data;

    public class ResultData {
        Post story;
        public Post getStory() {
            return story;
        }
    }
}
