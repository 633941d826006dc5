// Stand-in for Kakao user management: the profile of a Kakao user, as the test or caller made it.
package com.kakao.usermgmt.response.model;

public class UserProfile {
    private final long id;
    private final String nickname;
    private final String email;
    private final String thumbnailImagePath;

    public UserProfile(long id, String nickname, String email, String thumbnailImagePath) {
        this.id = id;
        this.nickname = nickname;
        this.email = email;
        this.thumbnailImagePath = thumbnailImagePath;
    }

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEmail() {
        return email;
    }

    public String getThumbnailImagePath() {
        return thumbnailImagePath;
    }
}
