/*
 * Paged user search result with the keyword, page counters, status and a list of matching users.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

public class SearchUserResponse {
    public ResultStatus resultStatus;
    public String keyword;
    public int totalPage;
    public int totalCount;
    public int currentPage;
    public List<Users> users;

    public static class Users {
        public String avatar;
        public int id;
        public String nickname;
        /**
         * Boxed Boolean, so it may be null as well as true or false.
         */
        public Boolean follow_status;
    }
}
