package com.daltanor.android.dealsv2.helper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A request's answer, on the main thread. mType is the type argument of the subclass, which
 * OkHttpHelper parses the body into (String: the raw body).
 */
public abstract class BaseCallback<T> {
    Type mType;

    public BaseCallback() {
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /** Called just before the request is sent (the older helpers, OkHttpHelperAu and OkHttpHelperUn). */
    public void onRequestBefore() {
    }

    public abstract void onFailure(Request request, Exception e);

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int code, Exception e);
}
