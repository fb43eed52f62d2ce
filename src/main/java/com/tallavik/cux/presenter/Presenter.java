package com.tallavik.cux.presenter;

import android.app.Activity;
import android.content.Context;

/**
 * Base of the screens' presenters: holds the activity and its view, and receives the activity's
 * lifecycle callbacks.
 */
public abstract class Presenter<V> {
    protected Context mContext;
    protected V mView;

    public Presenter(Activity context, V view) {
        mContext = context;
        mView = view;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    protected void finishActivity() {
        ((Activity) mContext).finish();
    }
}
