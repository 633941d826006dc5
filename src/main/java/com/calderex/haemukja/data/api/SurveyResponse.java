/*
 * Defines the survey response tree: a top-level result with success and message strings and the
 * result data, plus nested item, category, family and user types with public fields. The @Parcel
 * types are parcelled by the matching $$Parcelable wrapper classes. Those create each type with
 * its no-argument constructor and assign its fields directly. @SerializedName maps Gson JSON keys
 * such as icon_image onto the fields.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class SurveyResponse {
    public String success;
    public SurveyResultData result_data;
    public String message;

    @Parcel
    public static class SurveyResultData {
        public Summary summary;
        public List<SurveyTimes> times;
        public List<SurveyPurpose> purpose;
        public List<SurveyCategory> category;
        public List<SurveyFamily> family;
        public SurveyUser user;
    }

    @Parcel
    public static class Summary {
        public int recipes;
        public int users;
    }

    @Parcel
    public static class SurveyTimes {
        public int id;
        public String survey_type;
        public int seq;
        public String text;
        public String response;
        public boolean userCheck;
    }

    @Parcel
    public static class SurveyPurpose {
        public int id;
        public String survey_type;
        public int seq;
        public String text;
        public String response;
        public boolean userCheck;
    }

    /**
     * Declaration order here does not set the parcel layout; the SurveyFamily wrapper fixes its
     * own order, starting with adt_min.
     */
    @Parcel
    public static class SurveyFamily {
        public int adt_max;
        public int id;
        public String survey_type;
        public int adt_min;
        public int chd_max;
        public int seq;
        public int chd_min;
        public String response;
    }

    @Parcel
    public static class SurveyCategory {
        public String code;
        /**
         * children is parcelled with -1 for null, so null and empty lists come back from a round
         * trip as different values.
         */
        public List<SurveyCategoryChildren> children;
        public String name;
        public LinkType linkType;
        public String label;
    }

    @Parcel
    public static class SurveyCategoryChildren {
        public int id;
        public String name;
        /**
         * The JSON key icon_image fills iconImage; in the parcel the field travels by position,
         * not by name.
         */
        @SerializedName("icon_image")
        public String iconImage;
        @SerializedName("cover_image")
        public String coverImage;
        public boolean available;
        public String code;
        public String label;
        public boolean userCheck;
    }

    public enum LinkType {
        @SerializedName("header")
        HEADER,
        @SerializedName("item")
        ITEM;
    }

    @Parcel
    public static class SurveyUser {
        public int times;
        /**
         * Elements may be null; the wrapper writes a marker int before each one.
         */
        public List<Integer> purpose;
        public List<Integer> category;
        public SurveyUserFamily family;
    }

    @Parcel
    public static class SurveyUserFamily {
        public int adt;
        public int chd;
    }
}
