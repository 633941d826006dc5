/*
 * Wraps one keyword string as a SearchSuggestion for the floating search view library, and getBody
 * returns that keyword. The object is parceled as a single string. writeToParcel writes that
 * string and the Parcel constructor reads it back, so both must change together if a field is
 * added.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

public class SearchKeywordSuggestion implements SearchSuggestion {

    private String keyword;

    public SearchKeywordSuggestion(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Reads the lone string that writeToParcel wrote; CREATOR relies on this constructor.
     */
    public SearchKeywordSuggestion(Parcel source) {
        this.keyword = source.readString();
    }

    @Override
    public String getBody() {
        return keyword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyword);
    }

    public static final Parcelable.Creator<SearchKeywordSuggestion> CREATOR
            = new Parcelable.Creator<SearchKeywordSuggestion>() {
        @Override
        public SearchKeywordSuggestion createFromParcel(Parcel in) {
            return new SearchKeywordSuggestion(in);
        }

        @Override
        public SearchKeywordSuggestion[] newArray(int size) {
            return new SearchKeywordSuggestion[size];
        }
    };

    /**
     * Returns the same static CREATOR, typed as a raw Creator.
     */
    public Creator getCreator() {
        return CREATOR;
    }
}
