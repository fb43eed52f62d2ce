/*
 * Shared constant naming the system account type the app looks up.
 */
package com.tallavik.cux.base;

public interface CommonConstants {

    public static final String ACCOUNT_TYPE = "com.tallavik.account.sso";
}
