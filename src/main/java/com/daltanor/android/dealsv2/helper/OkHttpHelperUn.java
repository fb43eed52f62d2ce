package com.daltanor.android.dealsv2.helper;

import com.daltanor.android.dealsv2.util.OkHttpUtil;
import com.daltanor.android.dealsv2.util.RequestUtil;

import java.util.HashMap;

import okhttp3.Request;

/**
 * The older screens' requests without an account: the sorted parameters as the query and their
 * signature in signstr. Answers come on the main thread, as OkHttpHelper's do.
 */
public class OkHttpHelperUn {
    private static OkHttpHelperUn instance;

    public static OkHttpHelperUn getinstance() {
        if (instance == null) {
            instance = new OkHttpHelperUn();
        }
        return instance;
    }

    public void get(String url, HashMap<String, String> sortedParams, BaseCallback callback) {
        callback.onRequestBefore();
        OkHttpHelper.getInstance().request(signed(url, sortedParams).get().build(), callback);
    }

    static Request.Builder signed(String url, HashMap<String, String> sortedParams) {
        return new Request.Builder()
                .url(RequestUtil.getUrl(url, sortedParams))
                .addHeader("signstr", OkHttpUtil.getAuthorization(sortedParams));
    }
}
