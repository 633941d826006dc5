/*
 * Collects the owners of comments into a map keyed by user id, so that each user appears once, and
 * filters them for mention suggestions. The constructor and loadData rebuild the map from scratch,
 * appendUserData adds to it, and both refresh the list that getSuggestions reads. getSuggestions
 * also reads excludeUserId, so setExcludeUserId must be called first.
 */
package com.calderex.haemukja.ui.comment;

import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.calderex.haemukja.data.api.Comment;
import com.calderex.haemukja.data.api.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MentionsLoader {

  /**
   * Keyed by user id, so a later comment by the same user replaces the earlier entry.
   */
  protected HashMap<Integer,User> data;
  protected List<User> mData;
  protected ArrayList<Integer> excludeUserId;

  public ArrayList<Integer> getExcludeUserId() {
    return excludeUserId;
  }

  public void setExcludeUserId(ArrayList<Integer> excludeUserId) {
    this.excludeUserId = excludeUserId;
  }

  /**
   * Requires the map to exist, which the constructor guarantees through loadData. It copies the
   * values into a new list.
   */
  public void appendUserData(List<Comment> comments){

    for (int i = 0, length = comments.size(); i < length; i++) {
      User user = comments.get(i).owner;

      data.put(user.getUserId(),user);
    }

    List<User> tempList = new ArrayList<>();
    tempList.addAll(data.values());
    mData = tempList;
  }

  public MentionsLoader(List<Comment> comments) {
    mData = loadData(comments);
  }

  public List<User> loadData(List<Comment> comments) {

    data = new HashMap<>();
    for (int i = 0, length = comments.size(); i < length; i++) {
      User user = comments.get(i).owner;

      data.put(user.getUserId(),user);
    }
    List<User> tempList = new ArrayList<>();
    tempList.addAll(data.values());
    return tempList;
  }

  /**
   * Keeps users whose id is not excluded, whose name is not empty and whose suggestible text
   * starts with the query, ignoring case. An empty query matches every such user.
   */
  public List<User> getSuggestions(QueryToken queryToken) {
    String prefix = queryToken.getKeywords().toLowerCase();
    List<User> suggestions = new ArrayList<>();
    if(mData != null) {
      for (User suggestion : mData) {
        if(!excludeUserId.contains(suggestion.getUserId())) {
          if (!suggestion.getName().isEmpty() && suggestion.getSuggestiblePrimaryText().toLowerCase().startsWith(prefix)) {
            suggestions.add(suggestion);
          }
        }
      }
    }
    return suggestions;
  }
}
