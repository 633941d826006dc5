/*
 * Immutable record of a report against a comment, holding its reason. The second constructor
 * copies the commentId and reason and attaches the server response.
 */
package com.calderex.haemukja.data.api;

public class StoryReport {

  public final int commentId;
  public final String reason;

  // null while the report request is pending.
  public final AccusationCreateResponse response;

  public StoryReport(int commentId, String reason) {
    this.commentId = commentId;
    this.reason = reason;
    response = null;
  }

  public StoryReport(StoryReport original, AccusationCreateResponse response) {
    this.commentId = original.commentId;
    this.reason = original.reason;
    this.response = response;
  }
}
