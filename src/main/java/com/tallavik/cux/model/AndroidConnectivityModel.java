/*
 * Answers whether the device has an active network that is connected; a missing
 * ConnectivityManager or no active network gives false.
 */
package com.tallavik.cux.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AndroidConnectivityModel {
    private final Context mContext;

    public AndroidConnectivityModel(Context context) {
        mContext = context;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
