package com.daltanor.android.dealsv2.model;

/**
 * A new access token from v2/new-access-token.
 */
public class RefreshToken {
    private int code;
    private String access_token;
    private long expires_at;

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_at() {
        return expires_at;
    }
}
