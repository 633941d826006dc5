/*
 * User profile model with three forms. Gson turns it into JSON, which also serves as a cached copy
 * in SharedPreferences. Android Parcelable carries it between components, and Mentionable supplies
 * mention suggestions. The save, load and delete helpers all go through getStringPreference, which
 * fixes the preference file and key, so they always act on the same stored value. The parcel form
 * carries only id, avatar, name, nickname and typedEmail. getName prefers nickname, and the
 * mention methods reuse it.
 */
package com.calderex.haemukja.data.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.linkedin.android.spyglass.mentions.Mentionable;

import java.util.ArrayList;

import screwdriver.preference.StringPreference;
import screwdriver.util.Strings;

public class User implements                               Mentionable,
		Parcelable {

	/**
	 * Rebuilds users from a parcel through User(Parcel), so only the five parcelled fields come
	 * back filled.
	 */
	public static final Creator<User> CREATOR = new Creator<User>() {
																 @Override
																 public User createFromParcel(Parcel in) {
																	 return new User(in);
																 }

																 @Override
																 public User[] newArray(int size) {
																	 return new User[ size ];
																 }
															 };
	public int id;
	public String avatar;
	public String name;
	public String nickname;
	public String email;
	public String typedEmail;
	public String blog;
	public int followerCount;
	public int followingCount;
	public int storyCount;
	public int recipeCount;
	// 서버의 scrap_count 값
	@SerializedName("scrap_count")
	public int likeCount;
	@SerializedName("follow_status")
	public boolean following;
	public ArrayList<Content> contents;
	public String gender;
	public String birthday;
	public int couponsCount;
	public int points;
	public String phone;
	public String commerceName;
	public String introduction;
	public String commerceAgreeEmailAt;
	public String commerceAgreeSmsAt;

	public User(int id) {
		this.id = id;
	}

	public User(
		int id, String avatar,
		String name, String nickname, String email,
		String blog, String introduction) {
		this.id = id;
		this.avatar = avatar;
		this.name = name;
		this.nickname = nickname;
		this.email = email;
		this.blog = blog;
		this.introduction = introduction;
	}

	/**
	 * Returns a new User with the four edited values and the old id, avatar and email. Every other
	 * field, such as the counts, following and contents, starts at its default in the copy.
	 */
	public User with(String name, String introduction, String blog, String nickname) {
		return new User(id, avatar, name, nickname, email, blog, introduction);
	}

	/**
	 * A new Gson serializes every instance field, including the nested contents list, into the
	 * string that saveInfoToPreference stores.
	 */
	public String toJson() {
		final Gson gson = new Gson();
		final String userJson = gson.toJson(this);
		return userJson;
	}

	public static void saveInfoToPreference(User user, Context context) {
		final StringPreference preference = getStringPreference(context);
		preference.set(user.toJson());
	}

	/**
	 * SharedPreference에서 유저 데이터를 지움
	 *
	 * @param context 호출 컨텍스트
	 */
	public static void deleteInfoFromPreference(Context context) {
		final StringPreference preference = getStringPreference(context);
		preference.delete();
	}

	/**
	 * Returns null when nothing has been saved. Otherwise Gson rebuilds a full User from the JSON
	 * that saveInfoToPreference wrote.
	 */
	public static User loadInfoFromPreference(Context context) {
		final StringPreference preference = getStringPreference(context);
		final Gson gson = new Gson();
		final String userJson = preference.get();
		if (userJson == null) {
			return null;
		}
		return gson.fromJson(userJson, User.class);
	}

	/**
	 * The private file "haemukja" and the key "com.haemukja.user_info" are constants, so every
	 * caller reads and writes the same slot.
	 */
	private static StringPreference getStringPreference(Context context) {
		final SharedPreferences preferences =
				context.getSharedPreferences("haemukja",
				                             Context.MODE_PRIVATE);
		final StringPreference preference = new StringPreference(preferences, "com.haemukja.user_info");
		return preference;
	}

	/**
	 * A nickname that is not blank wins; otherwise a name that is not blank; otherwise null. For
	 * example, nickname "" with name "Kim" returns "Kim".
	 */
	public String getName() {
		if (Strings.isBlank(nickname)) {
			if (!Strings.isBlank(name)) {
				return name;
			}
		} else {
			return nickname;
		}
		return null;
	}

	public int getStoryCount() {
		return storyCount;
	}

	public String getNickname() {
		return nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getUserId() {
		return id;
	}

	public void setAvatar(final String avatar) {
		this.avatar = avatar;
	}

	public String getIntroduction() {
		return introduction;
	}
	// ========================================
	// Suggestible methods
	// ========================================

	@Override
	public int getSuggestibleId() {
		return getUserId();
	}

	@Override
	public String getSuggestiblePrimaryText() {
		return getName();
	}

	// ========================================
	// Mentionable methods
	// ========================================

	@Override
	public String getTextForDisplayMode(MentionDisplayMode mode) {
		// Only FULL shows text, namely getName, which can be null. PARTIAL, NONE and any other
		// mode show an empty string.
		switch (mode) {
			case FULL:
				return getName();
			case PARTIAL:
			case NONE:
			default:
				return "";
		}
	}

	@Override
	public MentionDeleteStyle getDeleteStyle() {
		// return partial name deletion for a User
		return MentionDeleteStyle.PARTIAL_NAME_DELETE;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// These writes must stay in the same order as the reads in User(Parcel).
		dest.writeInt(id);
		dest.writeString(avatar);
		dest.writeString(name);
		dest.writeString(nickname);
		dest.writeString(typedEmail);
	}

	/**
	 * Reads the five values in writeToParcel's order; every other field stays at its default.
	 */
	public User(Parcel in) {
		id = in.readInt();
		avatar = in.readString();
		name = in.readString();
		nickname = in.readString();
		typedEmail = in.readString();
	}

	/**
	 * Inner (non-static) class, so each Content is tied to an enclosing User instance.
	 */
	public class Content implements Comparable {
		public String image;
		public String linkType;
		public int linkValue;

		@Override
		public int compareTo(Object another) {
			Content content = (Content) another;
			// Negating String.compareTo sorts by image in descending order, for example "b.jpg"
			// before "a.jpg". Both images must be non-null, and the argument must be a Content or
			// the cast fails.
			return (this.image.compareTo(content.image)) * -1;
		}
	}
}
