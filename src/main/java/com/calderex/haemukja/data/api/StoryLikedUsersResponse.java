/*
 * Immutable page of users who liked a story, with its page position and total count. The list
 * reference is stored as given.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

public class StoryLikedUsersResponse {
  public final List<User> likedUsers;
  public final int currentPage;
  public final int totalPage;
  public final int totalCount;

  public StoryLikedUsersResponse(List<User> likedUsers, int currentPage, int totalPage,
      int totalCount) {
    this.likedUsers = likedUsers;
    this.currentPage = currentPage;
    this.totalPage = totalPage;
    this.totalCount = totalCount;
  }
}
