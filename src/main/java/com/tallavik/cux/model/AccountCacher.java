/*
 * Stores the signed-in account's e-mail, ID and validated flag in a private SharedPreferences file
 * through one process-wide instance. Reads return the empty string when nothing is stored. Writes
 * use apply, so they reach disk in the background.
 */
package com.tallavik.cux.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in account's e-mail, ID and validated flag on the device.
 */
public class AccountCacher {
    private static final String PREFS = "com.tallavik.cux.model.AccountCacher";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_RAZER_ID = "razer_id";
    private static final String KEY_VALIDATED = "validated";
    private static AccountCacher sInstance;
    private final SharedPreferences mPrefs;

    private AccountCacher(Context context) {
        // The application context is kept, so the instance doesn't hold on to the caller's
        // activity.
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls still make one instance; the contexts passed on
     * later calls are ignored.
     */
    public static synchronized AccountCacher getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AccountCacher(context);
        }
        return sInstance;
    }

    public String getAccountEmail() {
        return mPrefs.getString(KEY_EMAIL, "");
    }

    public void setAccountEmail(String email) {
        mPrefs.edit().putString(KEY_EMAIL, email).apply();
    }

    public String getRazerID() {
        return mPrefs.getString(KEY_RAZER_ID, "");
    }

    public void setRazerID(String razerId) {
        mPrefs.edit().putString(KEY_RAZER_ID, razerId).apply();
    }

    public void setIsAccountValidated(boolean validated) {
        mPrefs.edit().putBoolean(KEY_VALIDATED, validated).apply();
    }

    public void clearCache() {
        // Removes every key in the file, the validated flag included.
        mPrefs.edit().clear().apply();
    }
}
