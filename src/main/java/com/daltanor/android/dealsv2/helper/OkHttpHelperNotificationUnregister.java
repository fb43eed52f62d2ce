/*
 * Sends DELETE requests signed with HMAC headers over its own lazily built OkHttp client, with no
 * access-token handling. Each delete overload builds a Request and passes it to request. request
 * reads the body, hands it to the callback either raw or parsed with Gson according to the
 * callback's mType, and posts each outcome to the main thread through mHandler. The hash comes
 * from the caller, and the key header is a fixed string.
 */
package com.daltanor.android.dealsv2.helper;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpHelperNotificationUnregister {
    private static OkHttpHelperNotificationUnregister mOkHttpHelperInstance = null;
    /**
     * Shared by all callers of this class and built only on first construction.
     */
    private static OkHttpClient mClientInstance = null;

    private Handler mHandler;
    private Gson mGson;

    /**
     * Media type of the JSON body that the string overload of delete sends.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    enum HttpMethodType {
        GET,
        POST,
        DELETE
    }

    /**
     * The static client is built once with 30-second connect, read and write timeouts, and
     * mHandler is bound to the main Looper.
     */
    private OkHttpHelperNotificationUnregister() {
        if (mClientInstance == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            mClientInstance = builder.build();
        }
        mGson = new Gson();
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The lock is taken only while no instance exists, and the inner check stops a second instance
     * from being built.
     */
    public static OkHttpHelperNotificationUnregister getinstance() {
        if (mOkHttpHelperInstance == null) {
            synchronized (OkHttpHelperNotificationUnregister.class) {
                if (mOkHttpHelperInstance == null) {
                    mOkHttpHelperInstance = new OkHttpHelperNotificationUnregister();
                }
            }
        }
        return mOkHttpHelperInstance;
    }

    /**
     * Http or Https request
     *
     * @param request request
     */
    public void request(final Request request, final BaseCallback callback) {
        mClientInstance.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackFailure(request, callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-success status goes straight to onError with a null exception, with no
                // token refresh and no retry.
                if (response.isSuccessful()) {
                    String resultJson = response.body().string();
                    // String-typed callbacks get the raw body; others get a Gson object, and a
                    // parse failure reaches onError with the exception.
                    if (callback.mType == String.class) {
                        callbackSuccess(response, resultJson, callback);
                    } else {
                        try {
                            Object obj = mGson.fromJson(resultJson, callback.mType);
                            callbackSuccess(response, obj, callback);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                            callbackError(response, callback, e);
                        }
                    }
                } else {
                    callbackError(response, callback, null);
                }
            }
        });
    }

    private void callbackSuccess(final Response response, final Object obj, final BaseCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response, obj);
            }
        });
    }

    private void callbackError(final Response response, final BaseCallback callback, final Exception e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // response.code() is read here, so this path needs a non-null response, which both
                // callers supply.
                callback.onError(response, response.code(), e);
            }
        });
    }

    private void callbackFailure(final Request request, final BaseCallback callback, final Exception e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(request, e);
            }
        });
    }

    /**
     * This overload sends a bodiless DELETE with the key, the caller's hash, message version V2
     * and hash type SHA256 as headers.
     */
    public void delete(String url, String hash, Map<String, String> params, BaseCallback callback) {
        request(buildRequest(url, hash, params, HttpMethodType.DELETE), callback);
    }

    /**
     * 요청 객체 생성
     *
     * @param url 요청 URL
     * @param type 요청 방식(DELETE)
     * @return 생성된 Request 객체
     */
    private Request buildRequest(String url, String hash, Map<String, String> params, HttpMethodType type) {
        Request.Builder builder = new Request.Builder();

        // URL
        builder.url(url);

        // Header
        String[] header = {"X-HMAC-KEY", "X-HMAC-HASH", "X-MESSAGE-VERSION", "HASH-TYPE"};
        String[] headerValue = {"HMAC_KEY_PLACEHOLDER", hash, "V2", "SHA256"};
        for (int i = 0; i < headerValue.length; i++) {
            builder.addHeader(header[i], headerValue[i]);
        }

        // method
        if (type == HttpMethodType.DELETE) {
            builder.delete();
        }

        return builder.build();
    }

    /**
     * This overload sends jsonParam as an application/json body, with only the hash, key and
     * content-type headers.
     */
    public void delete(String url, String hash, String jsonParam, BaseCallback callback) {
        request(buildRequest(url, hash, jsonParam, HttpMethodType.DELETE), callback);
    }

    private Request buildRequest(String url, String hash, String jsonParam, HttpMethodType type) {
        Request.Builder builder = new Request.Builder();

        // URL
        builder.url(url);

        // Header
        String[] header = {"X-HMAC-HASH", "X-HMAC-KEY",  "Content-Type"};
        String[] headerValue = {hash, "HMAC_KEY_PLACEHOLDER", "application/json"};
        for (int i = 0; i < headerValue.length; i++) {
            builder.addHeader(header[i], headerValue[i]);
        }

        // method
        if (type == HttpMethodType.DELETE) {
            // The JSON body is attached only for DELETE, which is the only type this builder is
            // called with.
            builder.delete(RequestBody.create(JSON, jsonParam));
        }

        return builder.build();
    }

    private RequestBody buildRequestBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }
}
