/*
 * Base activity that finishes itself when logged out and gives its parent no presenter.
 */
package com.daltanor.android.dealsv2.base;

import com.tallavik.cux.activity.base.BaseActivity;
import com.tallavik.cux.presenter.Presenter;

class AppBaseActivity extends BaseActivity {

    @Override
    protected void onLoggedOut() {
        finish();
    }

    @Override
    protected Presenter getPresenter() {
        return null;
    }
}
