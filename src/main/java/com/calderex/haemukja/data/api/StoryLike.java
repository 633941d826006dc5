/*
 * Immutable record of a like or unlike on a post. The copy constructor keeps postId and like and
 * attaches the server response.
 */
package com.calderex.haemukja.data.api;

public class StoryLike {

  public final int postId;
  public final boolean like;

  // null while the like request is pending.
  public final LikeResponse response;

  public StoryLike(int postId, boolean like) {
    this.postId = postId;
    this.like = like;
    response = null;
  }

  public StoryLike(StoryLike original, LikeResponse response) {
    this.postId = original.postId;
    this.like = original.like;
    this.response = response;
  }
}
