/*
 * Splash screen base that builds a SplashPresenter and on each resume asks it to start the next
 * activity, unless the base account check logged the user out, in which case the presenter's
 * logout handling runs instead.
 */
package com.tallavik.cux.activity.base;

import android.os.Bundle;

import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cux.presenter.SplashPresenter;
import com.tallavik.cux.view.SplashView;

public abstract class BaseSplashActivity extends BaseActivity implements SplashView {

    private SplashPresenter mPresenter;
    private boolean mDidLaunchLoginAlready;

    @Override
    protected Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new SplashPresenter(this, this);
    }

    @Override
    protected void onLoggedOut() {
        mPresenter.onLoggedOut();
        mDidLaunchLoginAlready = true;
    }

    @Override
    protected void onResume() {
        // Reset before super.onResume, because the account check inside it sets the flag through
        // onLoggedOut.
        mDidLaunchLoginAlready = false;
        super.onResume();
        if (!mDidLaunchLoginAlready) {
            mPresenter.startNextActivity();
        }
    }
}
