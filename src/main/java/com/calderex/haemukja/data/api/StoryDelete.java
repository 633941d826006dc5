/*
 * Immutable record of a story delete: list index and post id. The second constructor copies both
 * onto a new record that carries the server response.
 */
package com.calderex.haemukja.data.api;

public class StoryDelete {

  public final int index;
  public final int postId;

  // null while the delete request is pending.
  public final DestroyResponse response;

  public StoryDelete(int index, int postId) {
    this.index = index;
    this.postId = postId;
    response = null;
  }

  public StoryDelete(StoryDelete original, DestroyResponse response) {
    this.index = original.index;
    this.postId = original.postId;
    this.response = response;
  }
}
