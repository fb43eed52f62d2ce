package com.tallavik.cux.base;

import android.os.Bundle;

/**
 * Builds the user data stored with an SSO account. AccountManager keeps strings, so the time is a
 * decimal string.
 */
public class BundleFactory {
    public static Bundle createAccountInfoBundle(String userId, String ssoCredentials, long lastLoginTime) {
        Bundle bundle = new Bundle();
        bundle.putString("com.tallavik.cux.base.USER_ID", userId);
        bundle.putString("com.tallavik.cux.base.SSO_CREDENTIALS", ssoCredentials);
        bundle.putString("com.tallavik.cux.base.LAST_LOGIN_TIME", String.valueOf(lastLoginTime));
        return bundle;
    }
}
