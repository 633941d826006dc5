/*
 * Defines the story feed model. A StoryResponse holds a page of Stories entries, paging counts and
 * a Haemuggers block. Each entry carries a Button, comments, a LinkType, a CardGroup and a Story.
 * Gson's @SerializedName maps JSON names onto the enum constants and some fields. The Parceler
 * @Parcel annotation marks each class for the wrappers that move it through Android Parcels. Story
 * also offers helpers that filter its contents by ContentType.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class StoryResponse {
    public List<Stories> stories;
    public int totalPage;
    public Haemuggers haemuggers;
    public int totalCount;
    public int currentPage;

    /**
     * JSON values such as "card_group" map to these constants through Gson, while the Parcel
     * wrappers store name(), such as "CARD".
     */
    public enum LinkType {
        @SerializedName("header_button")HEADER,
        @SerializedName("story")STORY,
        @SerializedName("card_group")CARD,
        @SerializedName("haemuggers")HAEMUGGERS
    }
    public enum ContentType {
        @SerializedName("image")IMAGE,
        @SerializedName("text")TEXT,
        @SerializedName("video")VIDEO
    }

    @Parcel
    public static class Button {
        public String avatarUrl;
        public String text;
    }

    @Parcel
    public static class Content {
        public int id;
        /**
         * The JSON key content_type fills this field.
         */
        @SerializedName("content_type") public ContentType type;
        public String videofile;
        public String value;
    }

    @Parcel
    public static class Story implements Comparable<Story>, Comparator<Story> {
        public Date createdAt;
        public String thumbImage;
        public List<Hashtag> hashtags;
        public List<Content> contents;
        /**
         * The JSON key like_status fills this field.
         */
        @SerializedName("like_status") public boolean like;
        public boolean deletable;
        public int likeCount;
        public int id;
        public RecipeSurveyResponse.SurveyRecipe linkedModel;
        public int commentCount;
        public String url;
        public User user;

        /**
         * Collects value from IMAGE entries in list order. contents must be non-null, because the
         * loop dereferences it.
         */
        public List<String> images() {
            List<String> imgs = new ArrayList<>();
            for (Content c : contents) {
                if (c.type == ContentType.IMAGE) imgs.add(c.value);
            }

            return imgs;
        }

        /**
         * Joins the values of all TEXT entries with no separator, so "ab" and "cd" give "abcd". It
         * returns an empty string when there are none.
         */
        public String texts() {
            StringBuffer txt = new StringBuffer();
            for (Content c : contents) {
                if (c.type == ContentType.TEXT) txt.append(c.value);
            }

            return txt.toString();
        }

        /**
         * Appends videofile from every VIDEO entry; two videos would run together in one string.
         */
        public String video() {
            StringBuffer video = new StringBuffer();
            for (Content c : contents) {
                if (c.type == ContentType.VIDEO) video.append(c.videofile);
            }
            return video.toString();
        }

        /**
         * Unlike video, this appends the value field of VIDEO entries, not videofile.
         */
        public String videoThumb() {
            StringBuffer video = new StringBuffer();
            for (Content c : contents) {
                if (c.type == ContentType.VIDEO) video.append(c.value);
            }
            return video.toString();
        }

        @Override
        public int compareTo(Story another) {
            // Orders by id via subtraction; for example, ids 5 and 3 give 2, so sorting is
            // ascending by id.
            return this.id - another.id;
        }

        @Override
        public int compare(Story o1, Story o2) {
            // Uses the same id subtraction as compareTo, so both orderings agree.
            return o1.id - o2.id;
        }
    }

    @Parcel
    public static class Stories {
        public Button button;
        public List<Comment> recentlyComments;
        public LinkType linkType;
        public CardGroup cardGroup;
        public Story story;
    }

    @Parcel
    public static class Haemuggers {
        public LinkType linkType;
        public CardGroup cardGroup;
    }
}
