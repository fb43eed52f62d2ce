package com.daltanor.android.dealsv2.notification;

import android.app.IntentService;
import android.content.Intent;

import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.google.android.gms.iid.InstanceID;

/**
 * Gets this device's push token and keeps it.
 */
public class GCMRegistrationIntentService extends IntentService {
    public static final String KEY_PUSH_TOKEN = "GCM_PUSH_TOKEN";

    public GCMRegistrationIntentService() {
        super("GCMRegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String token = InstanceID.getInstance(this).getToken();
        SharedPreferenceUtil.saveToPrefs(this, KEY_PUSH_TOKEN, token);
    }
}
