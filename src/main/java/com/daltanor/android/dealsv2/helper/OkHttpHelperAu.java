/*
 * Builds signed GET and DELETE requests through OkHttpHelperUn.signed and adds the account header
 * when an account is given. It calls the callback's onRequestBefore first, then hands the request
 * to OkHttpHelper. One lazily made instance is shared.
 */
package com.daltanor.android.dealsv2.helper;

import java.util.HashMap;

import okhttp3.Request;

/**
 * The older screens' requests for a signed-in account: signed as OkHttpHelperUn's, with the
 * account's e-mail in the account header.
 */
public class OkHttpHelperAu {
    private static OkHttpHelperAu instance;

    public static OkHttpHelperAu getinstance() {
        if (instance == null) {
            instance = new OkHttpHelperAu();
        }
        return instance;
    }

    public void get(String url, String account, HashMap<String, String> sortedParams, BaseCallback callback) {
        // onRequestBefore runs on the calling thread, before the request is built.
        callback.onRequestBefore();
        OkHttpHelper.getInstance().request(withAccount(url, account, sortedParams).get().build(), callback);
    }

    public void delete(String url, String account, HashMap<String, String> sortedParams, BaseCallback callback) {
        callback.onRequestBefore();
        OkHttpHelper.getInstance().request(withAccount(url, account, sortedParams).delete().build(), callback);
    }

    private Request.Builder withAccount(String url, String account, HashMap<String, String> sortedParams) {
        Request.Builder builder = OkHttpHelperUn.signed(url, sortedParams);
        // A null account gives the same request that OkHttpHelperUn.get would build.
        return account == null ? builder : builder.addHeader("account", account);
    }
}
