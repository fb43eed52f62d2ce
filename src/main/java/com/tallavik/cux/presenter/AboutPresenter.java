/*
 * Turns the About screen's three taps into new screens. Terms and privacy each open a web view
 * whose title and address come from string resources, and feedback opens the feedback screen.
 * Every handler first pulls the landing-page intent out of the activity's own launching intent and
 * hands it to the new intent.
 */
package com.tallavik.cux.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tallavik.cux.R;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.cux.view.AboutView;

public class AboutPresenter extends Presenter<AboutView>
{
    /**
     * Field initializers run after the superclass constructor returns, so this reads mContext as
     * that constructor left it.
     */
    String pageUrl = mContext.getString(R.string.url_terms_of_service);

    public AboutPresenter(Activity context, AboutView view)
    {
        super(context, view);
    }

    public void onTermsOfServiceClicked(View v)
    {
        String pageTitle = mContext.getString(R.string.terms_of_service);

        Intent landingIntent = IntentFactory.getLandingPageIntent(((Activity) mContext).getIntent());
        mContext.startActivity(IntentFactory.CreateWebViewIntent(mContext, landingIntent, pageTitle, pageUrl));
    }

    public void onPrivacyPolicyClicked(View v)
    {
        String pageTitle = mContext.getString(R.string.privacy_policy);
        // Unlike the terms handler, this reads the URL into a local on each click.
        String pageUrl = mContext.getString(R.string.url_privacy_policy);

        Intent landingIntent = IntentFactory.getLandingPageIntent(((Activity) mContext).getIntent());
        mContext.startActivity(IntentFactory.CreateWebViewIntent(mContext, landingIntent, pageTitle, pageUrl));
    }

    public void onSendFeedbackClicked(View v)
    {
        Intent landingIntent = IntentFactory.getLandingPageIntent(((Activity) mContext).getIntent());
        mContext.startActivity(IntentFactory.CreateFeedbackIntent(mContext, landingIntent));
    }
}
