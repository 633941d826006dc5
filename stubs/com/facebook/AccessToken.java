// Stand-in for the Facebook SDK: the access token a login hands back, as the test or caller made it.
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
