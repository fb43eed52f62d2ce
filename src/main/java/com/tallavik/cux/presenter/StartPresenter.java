package com.tallavik.cux.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tallavik.cux.activity.StartActivity;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.cux.model.ModelCache;
import com.tallavik.cux.view.StartView;

public class StartPresenter extends Presenter<StartView> {
    private final boolean mIsGame;
    private boolean mFirstResume = true;

    public StartPresenter(Activity context, StartView view, boolean isGame) {
        super(context, view);
        mIsGame = isGame;
    }

    private Intent getLandingIntent() {
        return IntentFactory.getLandingPageIntent(((Activity) mContext).getIntent());
    }

    /**
     * Signed in already when the screen opens: straight on to the landing page. A sign-in or
     * sign-up that came back signed in ends this screen: its result is already set.
     */
    @Override
    public void onResume() {
        boolean firstResume = mFirstResume;
        mFirstResume = false;
        if (ModelCache.getInstance(mContext).getAuthenticationModel().isLoggedIn()) {
            if (firstResume && getLandingIntent() != null) {
                mContext.startActivity(getLandingIntent());
            }
            finishActivity();
        }
    }

    public void onLogin(View v) {
        Activity activity = (Activity) mContext;
        activity.startActivityForResult(IntentFactory.CreateLoginIntent(mContext, getLandingIntent(),
                IntentFactory.getTitle(activity.getIntent())), StartActivity.START_LOGIN);
    }

    public void onCreateAccount(View v) {
        ((Activity) mContext).startActivityForResult(IntentFactory.CreateSignupIntent(mContext, getLandingIntent()),
                StartActivity.START_SIGNUP);
    }

    /**
     * Goes on as a guest: a game gets the not-signed-in result, the app opens its landing page.
     */
    public void onSkip(View v) {
        if (mIsGame) {
            ((Activity) mContext).setResult(Activity.RESULT_CANCELED, IntentFactory.CreateLoginResultIntent(false, null, null));
        } else if (getLandingIntent() != null) {
            mContext.startActivity(getLandingIntent());
        }
        finishActivity();
    }
}
