/*
 * Sets up app-wide state when the process starts. It picks night or day mode from a stored
 * preference, then initializes ads, Realm, Firebase, the auth library and the UI library in that
 * order. It keeps a static application context and instance for code that has no context of its
 * own. It also holds a server settings object and a registered UUID string, which other code reads
 * and writes through the accessors.
 */
package com.daltanor.android.dealsv2;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.daltanor.android.dealsv2.activity.profile.AccountActivity;
import com.daltanor.android.dealsv2.activity.profile.ProfileActivity;
import com.daltanor.android.dealsv2.model.ServerSettingModel;
import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.tallavik.android.auth.AuthCore;
import com.tallavik.android.auth.base.BaseAuthConfig;
import com.tallavik.android.ui.UiCore;

import io.realm.Realm;

public class CortexApplication extends MultiDexApplication {
    /**
     * Instance state that stays null until setServerSettingModel is called, and it has no
     * synchronization.
     */
    private ServerSettingModel serverSettingModel;
    private static CortexApplication mCortexDealsApplication;
    private static boolean isLoginDealsServer = false;
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    /**
     * Starts as an empty string rather than null, so readers get a non-null value before anything
     * is registered.
     */
    private static String registeredUUID = "";
    @Override
    public void onCreate() {
        // The preference defaults to true, so night mode applies until false has been stored under
        // this key.
        if (SharedPreferenceUtil.getFromPrefs(this, "SETTING_MODE_NIGHT", true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        //Initialize the SDK
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        super.onCreate();
        // Until this line runs, getContext returns null.
        CortexApplication.context = getApplicationContext();
        mCortexDealsApplication = this;
        Realm.init(this);
        FirebaseApp.initializeApp(this);
        // The auth library is configured for production (staging off), with client ids for
        // Facebook, Google and Twitch sign-in.
        AuthCore.init(this, new BaseAuthConfig.Builder()
                .setIsStaging(false)
                .setFacebookid("YOUR_FACEBOOK_APP_ID")
                .setGoogleid("YOUR_GOOGLE_CLIENT_ID")
                .setTwitchid("YOUR_TWITCH_CLIENT_ID")
                .build());
        UiCore.init(this, ProfileActivity.class, AccountActivity.class);
    }

    public static Context getContext() {
        return CortexApplication.context;
    }

    public static CortexApplication getInstance() {
        // The running application, once it has started. Before that, the class lock makes
        // concurrent first calls create a single instance.
        synchronized (CortexApplication.class) {
            if (mCortexDealsApplication == null) {
                mCortexDealsApplication = new CortexApplication();
            }
        }
        return mCortexDealsApplication;
    }

    public ServerSettingModel getServerSettingModel() {
        return serverSettingModel;
    }

    public void setServerSettingModel(ServerSettingModel setting) {
        serverSettingModel = setting;
    }

    public static String getRegisteredUUID() {
        return registeredUUID;
    }

    public static void setRegisteredUUID(String registeredUUID) {
        CortexApplication.registeredUUID = registeredUUID;
    }
}
