package com.calderex.haemukja.data.api;

/**
 * Request body naming the user to follow or unfollow.
 */
public class UserId {
  /**
   * Final, so a built body always names the same user.
   */
  public final int userId;

  public UserId(int userId) {
    this.userId = userId;
  }
}
