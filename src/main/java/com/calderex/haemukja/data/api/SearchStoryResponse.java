/*
 * Paged story search result, where each SearchStory carries its content, author, creation date,
 * counts, hashtags and highlighted content fragments.
 */
package com.calderex.haemukja.data.api;

import java.util.Date;
import java.util.List;

public class SearchStoryResponse {
    public String keyword;
    public ResultStatus resultStatus;
    public int totalPage;
    public int totalCount;
    public int currentPage;
    public List<SearchStory> stories;

    /**
     * Fields are public and mutable, filled from the response rather than through a constructor.
     */
    public static class SearchStory {
        public int id;
        public String content;
        public String image;
        public User user;
        public Date createdAt;
        public int commentsCount;
        public int likeCount;
        public List<Hashtag> hashtags;
        public List<String> highlightContent;

    }
}
