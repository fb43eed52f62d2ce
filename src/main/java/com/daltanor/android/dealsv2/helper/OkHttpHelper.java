/*
 * Sends app API requests that carry an access token, fetching or refreshing that token first when
 * needed. get, post, delete and put all go through getTokenAndRequest. It reuses the token JSON
 * stored in shared preferences while it is unexpired, refreshes it through v2/new-access-token
 * while the refresh token lasts, and otherwise logs in again through v2/login. getRequest then
 * builds the signed request, and request enqueues it. The tokenRequesting flag is shared by all
 * calls and makes new calls wait while a token fetch is in flight, and results from request are
 * posted to the main thread through mHandler.
 */
package com.daltanor.android.dealsv2.helper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.daltanor.android.dealsv2.CortexApplication;
import com.daltanor.android.dealsv2.model.AccessToken;
import com.daltanor.android.dealsv2.model.RefreshToken;
import com.daltanor.android.dealsv2.util.OkHttpUtil;
import com.daltanor.android.dealsv2.util.ProfileUtil;
import com.daltanor.android.dealsv2.util.RequestUtil;
import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.daltanor.android.dealsv2.util.SystemUtil;
import com.tallavik.android.auth.certificate.CertAuthenticationModel;
import com.tallavik.cux.model.ModelCache;
import com.tallavik.cux.model.SynapseAuthenticationModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class OkHttpHelper {
    /**
     * Both statics are shared by all callers; the client is built on first construction and reused
     * for every call.
     */
    private static OkHttpHelper mOkHttpHelperInstance = null;
    private static OkHttpClient mClientInstance = null;

    private Handler mHandler;
    private Gson mGson;
    private SynapseAuthenticationModel mAuthModel;
    /**
     * True while a login or refresh call is in flight; getTokenAndRequest polls it, and each
     * callback of those calls clears it.
     */
    private boolean tokenRequesting = false;

    enum HttpMethodType {
        GET, POST, DELETE, PUT
    }

    /**
     * Connect, read and write timeouts are 30 seconds each, and mHandler is bound to the main
     * Looper so posted callbacks run on the UI thread.
     */
    private OkHttpHelper() {
        if (mClientInstance == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            mClientInstance = builder.build();
        }
        mGson = new Gson();
        mHandler = new Handler(Looper.getMainLooper());
        // Fetched once here and fetched again in getAccessToken if it is still null then.
        mAuthModel = ModelCache.getInstance(CortexApplication.getContext()).getAuthenticationModel();

    }

    /**
     * The lock is taken only while no instance exists yet, and the second null check stops two
     * threads that both passed the first check from each building one.
     */
    public static OkHttpHelper getInstance() {
        if (mOkHttpHelperInstance == null) {
            synchronized (OkHttpHelper.class) {
                if (mOkHttpHelperInstance == null) {
                    mOkHttpHelperInstance = new OkHttpHelper();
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
        // enqueue runs the call on OkHttp's threads, so every outcome is handed to mHandler before
        // the callback is touched.
        mClientInstance.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackFailure(request, callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() consumes the body, so it is read exactly once here and then used by
                    // whichever branch applies.
                    String resultJson = response.body().string();
                    // A callback whose mType is String gets the raw body; any other mType is
                    // parsed with Gson, and a parse failure reaches onError carrying the
                    // exception.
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
                    // A 405 status asks the auth model to refresh the login token, and any
                    // exception from that is only printed; the caller still gets onError with a
                    // null exception, and the request itself is not resent here.
                    if (response.code() == 405) {
                        try {
                            mAuthModel.refreshUserLoginToken();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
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
                // The status code is read from the response, so this path needs a non-null
                // response, which both callers supply.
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
     * GET 방식으로 요청
     *
     * @param url      요청 URL
     * @param callback 성공/실패 시 리스너
     */
    public void get(String url, String[] key, String[] value, BaseCallback callback) {
        // GET and DELETE pass an empty map because buildRequest only builds a form body for POST
        // and PUT.
        getTokenAndRequest(url, key, value, new HashMap<String, String>(), callback, HttpMethodType.GET);
    }

    public void post(String url, String[] key, String[] value, Map<String, String> post, BaseCallback callback) {
        getTokenAndRequest(url, key, value, post, callback, HttpMethodType.POST);
    }

    public void delete(String url, String[] key, String[] value, BaseCallback callback) {
        getTokenAndRequest(url, key, value, new HashMap<String, String>(), callback, HttpMethodType.DELETE);
    }

    public void put(String url, String[] key, String[] value, Map<String, String> post, BaseCallback callback) {
        getTokenAndRequest(url, key, value, post, callback, HttpMethodType.PUT);
    }

    // get access token and make a request when you get a token.
    private void getTokenAndRequest(final String url, final String[] key, final String[] value, final Map<String, String> post, final BaseCallback callback, final HttpMethodType type) {
        // While another token fetch runs, the call is retried every 300 ms until the flag clears.
        // new Handler() binds to the calling thread's Looper, so this path needs a thread that has
        // one.
        if (tokenRequesting) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getTokenAndRequest(url, key, value, post, callback, type);
                }
            }, 300);
        } else {
            try {
                String userid = CertAuthenticationModel.getInstance().getLoggedInAccountCertModel().getUUid();
                String accessTokenDb = SharedPreferenceUtil.getFromPrefs(CortexApplication.getContext(), "ACCESS_TOKEN_JSON_STRING", "");

                // The stored token is reused only when it is non-empty and belongs to the
                // currently logged-in certificate UUID; for a different account a full login is
                // done.
                if (userid.equals(CortexApplication.getRegisteredUUID())
                        && !TextUtils.isEmpty(accessTokenDb)) {
                    // Expiry fields are compared in seconds. With expires_at 1000 and
                    // refresh_token_expires_at 2000, a time of 999 uses the token, 1000 through
                    // 2000 refresh it, and 2001 makes a new login.
                    long currentTime = (System.currentTimeMillis() / 1000);

                    AccessToken accessTokenModel = new Gson().fromJson(accessTokenDb, AccessToken.class);

                    // check is not expired
                    if (currentTime < accessTokenModel.getExpires_at()) {
                        getRequest(url, accessTokenModel.getAccess_token(), key, value, post, callback, type);
                    } else if (currentTime >= accessTokenModel.getExpires_at() && currentTime <= accessTokenModel.getRefresh_token_expires_at()) {
                        getRefreshToken(url, key, value, post, callback, type);
                    } else {
                        getAccessToken(url, key, value, post, callback, type);
                    }
                } else {
                    getAccessToken(url, key, value, post, callback, type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // get new token and refresh token
    private void getAccessToken(final String url, final String[] key, final String[] value, final Map<String, String> post, final BaseCallback callback, final HttpMethodType type) {
        // The auth model may have been null at construction, so it is fetched again before
        // isLoggedIn is called.
        if (mAuthModel == null) {
            mAuthModel = ModelCache.getInstance(CortexApplication.getContext()).getAuthenticationModel();
        }
        try {
            // Set before the login call so concurrent callers wait in getTokenAndRequest instead
            // of starting a second login.
            tokenRequesting = true;

            String userid = CertAuthenticationModel.getInstance().getLoggedInAccountCertModel().getUUid();
            String jwttoken;
            String[] header_key;
            String[] header_value;

            // check params
            if (mAuthModel.isLoggedIn()) {
                jwttoken = CertAuthenticationModel.getInstance().getLoggedInJWTToken();
                header_key = new String[]{"uri", "account", "userid", "token"};
                header_value = new String[]{"v2/login", OkHttpUtil.getUserAccountEmail(), userid, jwttoken};
            } else {
                jwttoken = CertAuthenticationModel.getInstance().getJWTToken(CertAuthenticationModel.getInstance().getCertLoggedInAccount());
                header_key = new String[]{"uri", "userid", "token", "guest"};
                header_value = new String[]{"v2/login", userid, jwttoken, "1"};
            }

            // request the new token
            OkHttpHelperToken.getinstance().post(SystemUtil.getInstance().getRequestUrl() + "v2/login", OkHttpUtil.getRequestSortMap(header_key, header_value), OkHttpUtil.getRequestMap(header_key, header_value), new BaseCallback<String>() {
                @Override
                public void onFailure(Request request, Exception exception) {
                    // A transport failure goes to the caller, and waiting callers go on.
                    tokenRequesting = false;
                    callback.onFailure(request, exception);
                }

                @Override
                public void onSuccess(Response response, String responseJson) {
                    try {
                        // parse
                        AccessToken accessTokenModel = new Gson().fromJson(responseJson, AccessToken.class);

                        // save
                        CortexApplication.setRegisteredUUID(CertAuthenticationModel.getInstance().getLoggedInAccountCertModel().getUUid());
                        // The whole response JSON is stored, so later calls read the access token,
                        // refresh token and both expiry times from it.
                        SharedPreferenceUtil.saveToPrefs(CortexApplication.getContext(), "ACCESS_TOKEN_JSON_STRING", responseJson);
                        getRequest(url, accessTokenModel.getAccess_token(), key, value, post, callback, type);

                        // The flag is cleared only after the API request has been handed off with
                        // the new token.
                        tokenRequesting = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        tokenRequesting = false;
                        // A failure to parse or store the login response reaches the caller as
                        // onError with that response's code.
                        callback.onError(response, response.code(), e);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception exception) {
                    tokenRequesting = false;
                    callback.onError(response, code, exception);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            tokenRequesting = false;
        }
    }

    // get a new access token with the refresh token
    private void getRefreshToken(final String url, final String[] key, final String[] value, final Map<String, String> post, final BaseCallback callback, final HttpMethodType type) {
        // Set before the stored token is read so that other calls wait while the refresh runs.
        tokenRequesting = true;
        String accessTokenDb = SharedPreferenceUtil.getFromPrefs(CortexApplication.getContext(), "ACCESS_TOKEN_JSON_STRING", "");
        // This stored model is kept so that only its access token and expiry are replaced below,
        // while the refresh token and its expiry stay as they were.
        final AccessToken refreshTokenModelParam = new Gson().fromJson(accessTokenDb, AccessToken.class);
        final String[] header_key = new String[]{"uri", "refresh_token"};
        final String[] header_value = new String[]{"v2/new-access-token", refreshTokenModelParam.getRefresh_token()};

        OkHttpHelperToken.getinstance().post(SystemUtil.getInstance().getRequestUrl() + "v2/new-access-token", OkHttpUtil.getRequestSortMap(header_key, header_value), OkHttpUtil.getRequestMap(header_key, header_value), new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception exception) {
                // A transport failure releases the flag and goes to the caller.
                tokenRequesting = false;
                callback.onFailure(request, exception);
            }

            @Override
            public void onSuccess(Response response, String responseJson) {
                try {
                    JSONObject jobj = new JSONObject(responseJson);
                    // A code field of 1 marks a successful refresh; any other value, or a body
                    // that fails to parse, clears the token and starts the token path over.
                    if (jobj.getInt("code") == 1) {
                        RefreshToken refreshTokenModel = new Gson().fromJson(responseJson, RefreshToken.class);

                        refreshTokenModelParam.setAccess_token(refreshTokenModel.getAccess_token());
                        refreshTokenModelParam.setExpires_at(refreshTokenModel.getExpires_at());
                        SharedPreferenceUtil.saveToPrefs(CortexApplication.getContext(), "ACCESS_TOKEN_JSON_STRING", new Gson().toJson(refreshTokenModelParam));

                        getRequest(url, refreshTokenModel.getAccess_token(), key, value, post, callback, type);
                    } else {
                        ProfileUtil.clearToken();
                        // The flag is still set at this point, so this call waits 300 ms and
                        // retries, by which time the flag has been cleared below.
                        getTokenAndRequest(url, key, value, post, callback, type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ProfileUtil.clearToken();
                    getTokenAndRequest(url, key, value, post, callback, type);
                }
                tokenRequesting = false;
            }

            @Override
            public void onError(Response response, int code, Exception exception) {
                // On an HTTP error the token is cleared, the flag released and the caller told.
                ProfileUtil.clearToken();
                tokenRequesting = false;
                callback.onError(response, code, exception);
            }
        });
    }

    // request api connection
    private void getRequest(String url, String refreshToken, String[] key, String[] value, Map<String, String> post, BaseCallback callback, HttpMethodType type) {
        // The refreshToken argument holds the access token; when it is null, no request is sent
        // and the callback is never called.
        if (refreshToken != null) {
            HashMap<String, String> header_maps = new HashMap<String, String>();
            // Keys and values are paired by index, so value must have at least key.length entries.
            for (int i = 0; i < key.length; i++) {
                header_maps.put(key[i], value[i]);
            }
            Request finalRequest = buildRequest(url, refreshToken, RequestUtil.sortMap(header_maps), post, type);
            request(finalRequest, callback);
        }
    }

    /**
     * 요청 객체 생성
     *
     * @param url          요청 URL
     * @param refreshToken 요청 토큰
     * @param params       요청 파라미터
     * @param type         요청 방식(GET, POST, DELETE or PUT)
     * @return 생성된 Request 객체
     */
    private Request buildRequest(String url, String refreshToken, Map<String, String> params, Map<String, String> post, HttpMethodType type) {
        Request.Builder builder = new Request.Builder();

        // URL
        builder.url(RequestUtil.getUrl(url, params));

        // Header
        String signstr = OkHttpUtil.getAuthorization(params);
        // signstr is computed from the same params that go into the URL, and it is sent alongside
        // the access token and a form content type.
        String[] header = {"access-token", "content-type", "signstr"};
        String[] headerValue = {refreshToken, "application/x-www-form-urlencoded", signstr};
        for (int i = 0; i < headerValue.length; i++) {
            builder.addHeader(header[i], headerValue[i]);
        }

        // method
        if (type == HttpMethodType.GET) {
            // GET and DELETE carry no body, while POST and PUT send the post map as a form body.
            builder.get();
        } else if (type == HttpMethodType.POST) {
            builder.post(buildRequestBody(post));
        } else if (type == HttpMethodType.DELETE) {
            builder.delete();
        } else if (type == HttpMethodType.PUT) {
            builder.put(buildRequestBody(post));
        }

        return builder.build();
    }

    private RequestBody buildRequestBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        // A null map yields an empty form body instead of an exception.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }
}
