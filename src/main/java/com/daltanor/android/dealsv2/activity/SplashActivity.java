/*
 * Shows a splash screen, registers the app's UI configuration with UiCore, then sends the user on
 * from the launch intent and closes the splash shortly after. onCreate sets up the logo and title,
 * copies a bundled background video to the cache directory, builds the UiConfig and then calls
 * goToMK. goToMK first resets stored counters when the app version has changed. It then records
 * any deep-link target in the shared AutoOpenHelper singleton. Finally it starts either the
 * landing activity or an auth flow that wraps it.
 */
package com.daltanor.android.dealsv2.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltanor.android.dealsv2.helper.AutoOpenHelper;
import com.daltanor.android.dealsv2.helper.UIHelper;
import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.tallavik.cux.model.ModelCache;
import com.tallavik.android.ui.UiCore;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.android.ui.base.UiConfig;
import com.tallavik.cortex.dealsv2.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.splash_logo)
    ImageView imgLogo;

    @BindView(R.id.splash_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cux_activity_splash_green);
        // Binding must follow setContentView, because the bound views are found in the inflated
        // layout.
        ButterKnife.bind(this);

        imgLogo.setImageResource(R.mipmap.ic_launcher_foreground);
        tvTitle.setText(getString(R.string.app_name_razer));

        UiConfig.Builder builder = new UiConfig.Builder(this);
        builder.setAppInfo(R.string.app_name, R.mipmap.ic_launcher_foreground);
        builder.setDarkTheme(false);

        builder.setSplashInfo(R.mipmap.ic_launcher_foreground, 1000L);

        // Copy the background video out of the raw resources once so it can be played from a file URI
        File cacheFile = new File(getCacheDir(), "splashVideo3");
        try {
            // The copy happens only when the cached file is absent, so later launches reuse it
            // without touching the raw resource.
            if (!cacheFile.exists()) {
                try (InputStream is = new BufferedInputStream(getResources().openRawResource(R.raw.titanfallvideo_blurred));
                     OutputStream out = new BufferedOutputStream(new FileOutputStream(cacheFile))) {

                    byte buf[] = new byte[1024 * 32]; // 32kb
                    int len;
                    // InputStream.read returns -1 at end of stream, which ends the loop, and each
                    // chunk writes only the len bytes actually read.
                    while ((len = is.read(buf)) > 0)
                        out.write(buf, 0, len);
                    out.flush();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A partial copy is removed, so the next launch copies again.
            cacheFile.delete();
        }

        builder.setBgVideoRawResource(Uri.fromFile(cacheFile).toString(), true);

        builder.setEnableGuest(true);
        // Guest access is offered, but a guest is not sent straight past the auth screens.
        builder.setGoInDirectlyWhenGuest(false);
        builder.setLandingPage(new Intent(this, MainActivity.class));

        UiConfig config = builder.build();
        // The config is installed before routing, so the activities started by goToMK see it.
        UiCore.setConfig(this, config);

        goToMK();
    }

    /**
     * Routes on the launch intent in a fixed priority: a "category" extra, then a data URI, then
     * an "EXTRA_GAME_ITEMID" extra, then a plain launch. The three deep-link branches store the
     * target in AutoOpenHelper. They go through the auth intent only when the user is logged in
     * and the main screen is not active; otherwise they open the landing page directly.
     */
    private void goToMK() {
        initData();
        Intent landingIntent = getLandingActivityIntent();
        Intent intent = getIntent();
        // An intent carrying both a "category" extra and a data URI is handled by this branch, and
        // its URI is ignored.
        if (intent.hasExtra("category")) {
            AutoOpenHelper.getInstance().setAutoOpen(true);
            AutoOpenHelper.getInstance().setAutoCategory(intent.getStringExtra("category"));
            // getStringExtra returns null when "itemid" is absent, so the stored item ID can be
            // null.
            AutoOpenHelper.getInstance().setAutoItemID(intent.getStringExtra("itemid"));
            boolean isLogin
                    = ModelCache.getInstance(this)
                    .getAuthenticationModel().isLoggedIn();
            if (isLogin && !UIHelper.getInstance().isMainActive()) {
                Intent authIntent = IntentFactory.CreateAuthIntent(this,
                        landingIntent,
                        true,
                        2,
                        true,
                        true);
                startActivity(authIntent);
            } else {
                startActivity(landingIntent);
            }
        } else if (intent.getData() != null) {
            Uri uri = intent.getData();
            AutoOpenHelper.getInstance().setAutoOpen(true);
            // Missing query parameters come back as null, for example a URI with "category" but no
            // "key".
            AutoOpenHelper.getInstance().setAutoCategory(uri.getQueryParameter("category"));
            AutoOpenHelper.getInstance().setAutoItemID(uri.getQueryParameter("key"));
            boolean isLogin
                    = ModelCache.getInstance(this)
                    .getAuthenticationModel().isLoggedIn();
            if (isLogin && !UIHelper.getInstance().isMainActive()) {
                Intent authIntent = IntentFactory.CreateAuthIntent(this,
                        landingIntent,
                        true,
                        2,
                        true,
                        true);
                startActivity(authIntent);
            } else {
                startActivity(landingIntent);
            }
        } else if (intent.hasExtra("EXTRA_GAME_ITEMID")) {
            AutoOpenHelper.getInstance().setAutoOpen(true);
            // Game item launches always use category "0" together with the given item ID.
            AutoOpenHelper.getInstance().setAutoCategory("0");
            AutoOpenHelper.getInstance().setAutoItemID(intent.getStringExtra("EXTRA_GAME_ITEMID"));
            boolean isLogin
                    = ModelCache.getInstance(this)
                    .getAuthenticationModel().isLoggedIn();
            if (isLogin && !UIHelper.getInstance().isMainActive()) {
                Intent authIntent = IntentFactory.CreateAuthIntent(this,
                        landingIntent,
                        true,
                        2,
                        true,
                        true);
                startActivity(authIntent);
            } else {
                startActivity(landingIntent);
            }
        } else {
            // Clears the auto-open flag, so a target recorded by an earlier deep link is not acted
            // on after a plain launch.
            AutoOpenHelper.getInstance().setAutoOpen(false);
            boolean isActive = UIHelper.getInstance().isMainActive();
            // When the main screen is already active, nothing is started and the splash simply
            // finishes, returning to the existing screen.
            if (!isActive) {
                Intent authIntent = IntentFactory.CreateAuthIntent(this,
                        landingIntent,
                        true,
                        2,
                        true,
                        true);
                // The title is passed as a string resource ID, not as resolved text.
                authIntent.putExtra("com.tallavik.cux.base.IntentFactory.TITLE_EXTRA", R.string.app_name_razer);
                startActivity(authIntent);
                // overridePendingTransition(0, 0) turns off the enter and exit animations for this
                // switch.
                overridePendingTransition(0, 0);
            }
        }
        // The Handler is created on the main thread, so finish runs there 100 ms later, after the
        // startActivity calls above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.finish();
                SplashActivity.this.overridePendingTransition(0, 0);
            }
        }, 100);
    }

    /**
     * Compares the installed version code with the one last saved in preferences. It resets the
     * rating and onboarding state only after an upgrade.
     */
    private void initData() {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            int versionCode = pi.versionCode;
            // The current version is the default, so on a first install oldVersion equals
            // versionCode and no reset happens. With a saved 41 and an installed 42, the reset
            // runs.
            int oldVersion = SharedPreferenceUtil.getFromPrefs(this, "VERSION_CODE", versionCode);
            // Reset rating, usage counters and onboarding flags after an app update
            if (oldVersion < versionCode) {
                SharedPreferenceUtil.saveToPrefs(this, "HAS_COMMENT", false);
                SharedPreferenceUtil.saveToPrefs(this, "SHOULD_SHOW_RATING_DATE", 367);
                SharedPreferenceUtil.saveToPrefs(this, "WEEK_OPEN_DATE", 0);
                SharedPreferenceUtil.saveToPrefs(this, "WEEK_OPEN_COUNT", 1);
                SharedPreferenceUtil.saveToPrefs(this, "MOUTH_OPEN_DATE", -1);
                SharedPreferenceUtil.saveToPrefs(this, "MOUTH_OPEN_COUNT", 1);
                SharedPreferenceUtil.saveToPrefs(this, "NOTIFICATION_OPEN_COUNT", 0);

                SharedPreferenceUtil.saveToPrefs(this, "ONBOARDING_SHOW_SYNC", false);
                SharedPreferenceUtil.saveToPrefs(this, "ONBOARDING_SHOW_SYNC_DIALOG", false);
                SharedPreferenceUtil.saveToPrefs(this, "ONBOARDING_SHOW_WELCOME", false);
                SharedPreferenceUtil.saveToPrefs(this, "ONBOARDING_SHOW_TURN_ON_NOTIFICATION", false);
            }
            // Saved on every launch, so the next launch compares against this version.
            SharedPreferenceUtil.saveToPrefs(this, "VERSION_CODE", versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new intent on each call, so callers can add extras without affecting one another.
     */
    public Intent getLandingActivityIntent() {
        return new Intent(this, MainActivity.class);
    }
}
