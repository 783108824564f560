// Stand-in for the Facebook SDK's access token: made by a successful login, valid for 60 days.
package com.facebook;

public class AccessToken {
    private static AccessToken current;
    private final long expires = System.currentTimeMillis() + 60L * 24 * 3600 * 1000;

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static AccessToken logIn() {
        return current = new AccessToken();
    }

    public boolean isExpired() {
        return System.currentTimeMillis() > expires;
    }
}
