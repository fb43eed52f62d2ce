/*
 * getInstance and getAuthenticationModel are both synchronized, so concurrent first calls still
 * yield one cache and one model.
 */
package com.tallavik.cux.model;

import android.content.Context;

/**
 * Holds the one sign-in model of the process, made on first use.
 */
public class ModelCache {
    private static ModelCache sInstance;
    private final Context mContext;
    private SynapseAuthenticationModel mAuthenticationModel;

    private ModelCache(Context context) {
        // The application context is kept and the model is built with it, so neither holds the
        // caller's activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized ModelCache getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ModelCache(context);
        }
        return sInstance;
    }

    public synchronized SynapseAuthenticationModel getAuthenticationModel() {
        if (mAuthenticationModel == null) {
            mAuthenticationModel = new SynapseAuthenticationModel(mContext);
        }
        return mAuthenticationModel;
    }
}
