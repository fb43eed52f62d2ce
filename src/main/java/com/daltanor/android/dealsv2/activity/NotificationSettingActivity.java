/*
 * Lets the user switch five notification preferences on or off and sends the full set to
 * "v2/settings/user-settings" after every click. onCreate reads each saved value, which defaults
 * to true, into a NotificationLocalSettingModel, and initView copies them onto the switches. Each
 * click handler flips its switch, the model and the saved preference, then calls postSetting,
 * which reads from the model. Together, push and email decide whether layoutNotificationSmall is
 * shown, and push changes also post banner events on EventBus. Turning push on while system
 * notifications are disabled opens a system settings screen instead of changing anything.
 */
package com.daltanor.android.dealsv2.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltanor.android.dealsv2.base.ActionBarActivity;
import com.daltanor.android.dealsv2.event.DismissNotificationBanner;
import com.daltanor.android.dealsv2.event.ShowNotificationBanner;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.OkHttpHelper;
import com.daltanor.android.dealsv2.model.NotificationLocalSettingModel;
import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.daltanor.android.dealsv2.util.SystemUtil;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cortex.dealsv2.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class NotificationSettingActivity extends ActionBarActivity {
    /**
     * In-memory copy of the preferences; postSetting reads it, so every handler updates it before
     * posting.
     */
    private NotificationLocalSettingModel localSetting;
    @BindView(R.id.switchPush)
    SwitchCompat switchPush;
    @BindView(R.id.switchEmail)
    SwitchCompat switchEmail;
    @BindView(R.id.switchDrop)
    SwitchCompat switchDrop;
    @BindView(R.id.switchLastChance)
    SwitchCompat switchLast;
    @BindView(R.id.switchWait)
    SwitchCompat switchWait;
    /**
     * Hidden when push and email are both off, and shown again when either is turned on.
     */
    @BindView(R.id.layoutNotificationSmall)
    LinearLayout layoutNotificationSmall;

    @Override
    protected Presenter getPresenter() {
        return null;
    }

    @Override
    protected void onLoggedOut() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeActionBar);
        setContentView(R.layout.activity_notification_setting);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        localSetting = new NotificationLocalSettingModel(this);
        // A missing key reads as true, so every option starts enabled.
        localSetting.setPush(SharedPreferenceUtil.getFromPrefs(this, "KEY_NOTIFICATION_PUSH", true));
        localSetting.setEmail(SharedPreferenceUtil.getFromPrefs(this, "KEY_NOTIFICATION_EMAIL", true));
        localSetting.setDrop(SharedPreferenceUtil.getFromPrefs(this, "KEY_NOTIFICATION_DROP", true));
        localSetting.setLast(SharedPreferenceUtil.getFromPrefs(this, "KEY_NOTIFICATION_LAST", true));
        localSetting.setWait(SharedPreferenceUtil.getFromPrefs(this, "KEY_NOTIFICATION_WAIT", true));

        initView();
    }

    private void initView() {
        switchPush.setChecked(localSetting.isPush());
        switchEmail.setChecked(localSetting.isEmail());
        // Only hides the layout; otherwise its visibility from the layout is left as it is.
        if (!localSetting.isPush() && !localSetting.isEmail()) {
            layoutNotificationSmall.setVisibility(View.GONE);
        }
        switchDrop.setChecked(localSetting.isDrop());
        switchLast.setChecked(localSetting.isLast());
        switchWait.setChecked(localSetting.isWait());
    }

    @OnClick(R.id.layout_notification_setting_push)
    void onPushClick() {
        // The switch's current state, not the model, decides which way the toggle goes.
        if (switchPush.isChecked()) {
            switchPush.setChecked(false);
            localSetting.setPush(false);
            SharedPreferenceUtil.saveToPrefs(this, "KEY_NOTIFICATION_PUSH", false);
            // Turning push off posts ShowNotificationBanner.
            EventBus.getDefault().post(new ShowNotificationBanner());
            if (!switchEmail.isChecked()) {
                layoutNotificationSmall.setVisibility(View.GONE);
            }
        } else {
            // Checks whether the app may post notifications at the system level before turning
            // push on.
            NotificationManagerCompat manager = NotificationManagerCompat.from(this);
            boolean areNotificationEnable = manager.areNotificationsEnabled();
            if (!areNotificationEnable) {
                // System notifications are off: send the user to the system settings screen
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Intent intent = new Intent();
                    // On Lollipop and later, opens the app's notification settings, passing the
                    // package name and uid as extras.
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                    startActivity(intent);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    Intent intent = new Intent();
                    // On KitKat, opens the app details screen instead; below KitKat no screen is
                    // opened and nothing changes.
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
            } else {
                switchPush.setChecked(true);
                // Turning push on posts DismissNotificationBanner.
                EventBus.getDefault().post(new DismissNotificationBanner());
                localSetting.setPush(true);
                SharedPreferenceUtil.saveToPrefs(this, "KEY_NOTIFICATION_PUSH", true);
                layoutNotificationSmall.setVisibility(View.VISIBLE);
            }

        }
        // Runs on every path, including when only a system screen was opened and no value changed.
        postSetting();

    }

    @OnClick(R.id.tvNotificationEmail)
    void onEmailClick() {
        // Unlike push, email is toggled without checking the system notification state.
        if (switchEmail.isChecked()) {
            switchEmail.setChecked(false);
            localSetting.setEmail(false);
            SharedPreferenceUtil.saveToPrefs(this, "KEY_NOTIFICATION_EMAIL", false);
            if (!switchPush.isChecked()) {
                layoutNotificationSmall.setVisibility(View.GONE);
            }
        } else {
            switchEmail.setChecked(true);
            localSetting.setEmail(true);
            SharedPreferenceUtil.saveToPrefs(this, "KEY_NOTIFICATION_EMAIL", true);
            layoutNotificationSmall.setVisibility(View.VISIBLE);

        }
        postSetting();
    }

    @OnClick(R.id.tvNotificationDrop)
    void onDropClick() {
        // Drop, last-chance and wait follow the same flip, store and post sequence, but do not
        // affect the small layout's visibility.
        if (switchDrop.isChecked()) {
            switchDrop.setChecked(false);
            localSetting.setDrop(false);
            SharedPreferenceUtil.saveToPrefs(this, "KEY_NOTIFICATION_DROP", false);
        } else {
            switchDrop.setChecked(true);
            localSetting.setDrop(true);
            SharedPreferenceUtil.saveToPrefs(this, "KEY_NOTIFICATION_DROP", true);

        }
        postSetting();

    }

    @OnClick(R.id.tvNotificationLast)
    void onLastClick() {
        if (switchLast.isChecked()) {
            switchLast.setChecked(false);
            localSetting.setLast(false);
            SharedPreferenceUtil.saveToPrefs(this, "KEY_NOTIFICATION_LAST", false);
        } else {
            switchLast.setChecked(true);
            localSetting.setLast(true);
            SharedPreferenceUtil.saveToPrefs(this, "KEY_NOTIFICATION_LAST", true);

        }
        postSetting();

    }

    @OnClick(R.id.tvNotificationWait)
    void onWaitClick() {
        if (switchWait.isChecked()) {
            switchWait.setChecked(false);
            localSetting.setWait(false);
            SharedPreferenceUtil.saveToPrefs(this, "KEY_NOTIFICATION_WAIT", false);
        } else {
            switchWait.setChecked(true);
            localSetting.setWait(true);
            SharedPreferenceUtil.saveToPrefs(this, "KEY_NOTIFICATION_WAIT", true);

        }
        postSetting();

    }

    /**
     * Sends all five current values twice, as key/value arrays and as a map, with the endpoint
     * path also given under "uri". The callbacks only log, so a failed post leaves the switches
     * and saved preferences changed locally.
     */
    private void postSetting() {
        String[] keys = new String[]{"uri", "pushNotification", "notice", "disablePriceDropped", "disableLastChance", "disableWaitOver"};
        String[] values = new String[]{"v2/settings/user-settings", localSetting.getPush(), localSetting.getEmail(), localSetting.getDrop(), localSetting.getLast(), localSetting.getWait()};
        Map map = new HashMap<>();
        map.put("pushNotification", localSetting.getPush());
        map.put("notice", localSetting.getEmail());
        map.put("disablePriceDropped", localSetting.getDrop());
        map.put("disableLastChance", localSetting.getLast());
        map.put("disableWaitOver", localSetting.getWait());
        OkHttpHelper.getInstance().post(SystemUtil.getInstance().getRequestUrl() + "v2/settings/user-settings",
                keys, values, map, new BaseCallback<String>() {

                    @Override
                    public void onFailure(Request request, Exception e) {
                        Log.i("postSetting", "onFailure");
                    }

                    @Override
                    public void onSuccess(Response response, String stringResponse) {
                        Log.i("postSetting", stringResponse);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        Log.i("postSetting", "onError");
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the home item is handled, but true is returned for every item.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
