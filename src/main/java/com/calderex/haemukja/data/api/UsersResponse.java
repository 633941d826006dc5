/*
 * Immutable list of users, with a totalCount that is stored separately from the list's own size.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

public class UsersResponse {

    public UsersResponse(final List<User> users,
                          final int totalCount) {
        this.users = users;
        this.totalCount = totalCount;
    }

    public final List<User> users;
    public final int totalCount;
}
