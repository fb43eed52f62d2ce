package com.daltanor.android.dealsv2.helper;

import com.daltanor.android.dealsv2.util.OkHttpUtil;
import com.daltanor.android.dealsv2.util.RequestUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * The token requests of OkHttpHelper (v2/login, v2/new-access-token): a signed query and a form
 * body, without an access token. Answers come on the main thread, as OkHttpHelper's do.
 */
public class OkHttpHelperToken {
    private static OkHttpHelperToken instance;

    public static OkHttpHelperToken getinstance() {
        if (instance == null) {
            instance = new OkHttpHelperToken();
        }
        return instance;
    }

    public void post(String url, HashMap<String, String> sortedParams, Map<String, String> post, BaseCallback<String> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : post.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder()
                .url(RequestUtil.getUrl(url, sortedParams))
                .addHeader("content-type", "application/x-www-form-urlencoded")
                .addHeader("signstr", OkHttpUtil.getAuthorization(sortedParams))
                .post(body.build())
                .build();
        OkHttpHelper.getInstance().request(request, callback);
    }
}
