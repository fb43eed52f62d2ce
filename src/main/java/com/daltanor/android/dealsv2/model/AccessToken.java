/*
 * Holds the access and refresh tokens with their expiry times. Only the access token and its
 * expiry have setters; the refresh pair is read only.
 */
package com.daltanor.android.dealsv2.model;

/**
 * The deals server's token pair; the expiry times are epoch seconds.
 */
public class AccessToken {
    private String access_token;
    private long expires_at;
    private String refresh_token;
    private long refresh_token_expires_at;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public long getExpires_at() {
        return expires_at;
    }

    public void setExpires_at(long expires_at) {
        this.expires_at = expires_at;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    /**
     * Zero when the parsed answer carried no such field, as with any unset long.
     */
    public long getRefresh_token_expires_at() {
        return refresh_token_expires_at;
    }
}
