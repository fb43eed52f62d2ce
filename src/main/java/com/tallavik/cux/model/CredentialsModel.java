package com.tallavik.cux.model;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * The rules an e-mail and a password must meet before they are sent.
 */
public class CredentialsModel {
    public static final int MIN_PASSWORD_LENGTH = 8;

    public boolean ValidateEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public boolean ValidatePassword(String password) {
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }
}
