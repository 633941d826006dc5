/*
 * Models a feed post whose body is a list of typed Content items. The helpers filter that list by
 * ContentType to get image URLs, texts, the video file and the video thumbnail. Posts order by
 * ascending id through both compareTo and compare.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class Post implements Comparable<Post>, Comparator<Post> {

    public enum ContentType {
        @SerializedName("image")
        IMAGE, @SerializedName("text")
        TEXT, @SerializedName("video")
        VIDEO
    }

    /**
     * One piece of a post. type comes from the JSON key content_type. For VIDEO items, videofile
     * holds the file and value is read as the thumbnail.
     */
    public static class Content {
        @SerializedName("content_type")
        public final ContentType type;
        public final String value;
        public int id;
        public final String videofile;

        public Content(ContentType type, String value, int id, String vf) {
            this.type = type;
            this.value = value;
            this.id = id;
            this.videofile = vf;
        }
    }

    public int id;
    public User user;
    public List<Content> contents;
    public List<Hashtag> hashtags;
    @SerializedName("like_status")
    public boolean like;
    public int likeCount;
    public int shareCount;
    public int commentCount;
    public Date createdAt;
    public boolean deletable;
    public String url;
    public String thumbImage;
    public List<User> likedUsers;
    public List<Comment> comments;
    public RecipeSurveyResponse.SurveyRecipe linkedModel;
    public ResultStatus resultStatus;

    /**
     * Collects the value of every IMAGE item in content order. contents must be non-null, or the
     * loop throws NullPointerException. A post with no images yields an empty list.
     */
    public List<String> images() {
        List<String> ls = new ArrayList<>();
        for (Content c : this.contents) {
            if (c.type == ContentType.IMAGE)
                ls.add(c.value);
        }
        return ls;
    }

    public List<String> texts() {
        List<String> ls = new ArrayList<>();
        for (Content c : this.contents) {
            if (c.type == ContentType.TEXT)
                ls.add(c.value);
        }
        return ls;
    }

    /**
     * Joins the videofile of every VIDEO item with no separator. No video gives "", and one video
     * gives its file unchanged.
     */
    public String video() {
        StringBuffer buf = new StringBuffer();
        for (Content c : this.contents) {
            if (c.type == ContentType.VIDEO) {
                buf.append(c.videofile);
            }
        }
        return buf.toString();
    }

    /**
     * Same scan as video() but joins each VIDEO item's value, its thumbnail.
     */
    public String videoThumb() {
        StringBuffer buf = new StringBuffer();
        for (Content c : this.contents) {
            if (c.type == ContentType.VIDEO) {
                buf.append(c.value);
            }
        }
        return buf.toString();
    }

    /**
     * Joins all TEXT values with no separator. For example, "Hi " and "there" give "Hi there".
     */
    public String contentsText () {
        StringBuffer str = new StringBuffer();
        for (Content sc : this.contents) {
            if (sc.type == ContentType.TEXT) {
                str.append(sc.value);
            }
        }
        return str.toString();
    }

    /**
     * Orders posts by ascending id. For example, id 3 against id 7 gives -4, so 3 sorts first.
     */
    @Override
    public int compareTo(Post o) {
        return this.id - o.id;
    }

    /**
     * Same rule as compareTo, for use as a Comparator.
     */
    @Override
    public int compare(Post o1, Post o2){
        return o1.id - o2.id;
    }
}
