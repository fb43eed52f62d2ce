package com.daltanor.android.dealsv2.helper;

import android.content.Context;
import android.content.Intent;

import com.daltanor.android.dealsv2.activity.SplashActivity;
import com.daltanor.android.dealsv2.event.LogoutEvent;
import com.daltanor.android.dealsv2.util.ProfileUtil;
import com.tallavik.cux.model.ModelCache;

import org.greenrobot.eventbus.EventBus;

public class UserManager {
    /**
     * Signs the app out: the sign-in session and the deals token are cleared, the screens that
     * listen for LogoutEvent close, and the app starts again from its launcher.
     */
    public static void userLogOut(Context context) {
        ModelCache.getInstance(context).getAuthenticationModel().logOut();
        ProfileUtil.clearToken();
        EventBus.getDefault().post(new LogoutEvent());
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
