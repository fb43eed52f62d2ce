package com.tallavik.cux.base;

import android.content.Context;
import android.content.Intent;

import com.tallavik.android.ui.UiCore;
import com.tallavik.android.ui.base.UiConfig;

import com.tallavik.cux.activity.AboutActivity;
import com.tallavik.cux.activity.CreateAccountActivity;
import com.tallavik.cux.activity.CreateRazerIdActivity;
import com.tallavik.cux.activity.FeedbackActivity;
import com.tallavik.cux.activity.LoginActivity;
import com.tallavik.cux.activity.SSOStartActivity;
import com.tallavik.cux.activity.StartActivity;
import com.tallavik.cux.activity.VerifyAccountActivity;
import com.tallavik.cux.activity.WebViewActivity;

/**
 * This class deals with building Intents to start an Activity. It also deals with retrieving
 * extras from an Intent to start an Activity
 */
public class IntentFactory {

    /**
     * Extra keys use the fully qualified class name as a prefix so they do not clash with extras
     * from elsewhere.
     */
    public static final String EXTRA_TRANSITION_ANIMATED_KEY = "com.tallavik.cux.base.IntentFactory.EXTRA_TRANSITION_ANIMATED_KEY";

    public static final String EXTRA_PAGE_TITLE = "com.tallavik.cux.base.IntentFactory.EXTRA_PAGE_TITLE";
    public static final String EXTRA_PAGE_URL = "com.tallavik.cux.base.IntentFactory.EXTRA_PAGE_URL";

    public static final String LANDING_PAGE_INTENT_EXTRA = "com.tallavik.cux.base.IntentFactory.LANDING_PAGE_INTENT_EXTRA";

    public static final String TITLE_EXTRA = "com.tallavik.cux.base.IntentFactory.TITLE_EXTRA";
    public static final String SSO_WELCOME_MESSAGE = "com.tallavik.cux.base.IntentFactory.SSO_WELCOME_MESSAGE";

    public static final String LOGO_EXTRA = "com.tallavik.cux.base.IntentFactory.LOGO_EXTRA";
    public static final String ALLOW_ACCOUNT_CREATE_EXTRA = "com.tallavik.cux.base.IntentFactory.ALLOW_ACCOUNT_CREATE_EXTRA";

    public static final String LOGIN_SUCCESS_EXTRA = "com.tallavik.cux.base.IntentFactory.LOGIN_SUCCESS_EXTRA";

    public static final String ACCESS_TOKEN_EXTRA = "com.tallavik.cux.base.IntentFactory.ACCESS_TOKEN_EXTRA";

    public static final String OAUTH_TOKEN_EXTRA = "com.tallavik.cux.base.IntentFactory.OAUTH_TOKEN_EXTRA";

    public static final String SSO_USER_EMAIL = "com.tallavik.cux.base.IntentFactory.SSO_USER_EMAIL";

    /**
     * Creates an Intent to start StartActivity
     */
    public static Intent CreateAuthIntent(Context context, Intent landingPageIntent, int title, int logoResId, boolean allowsAccountCreation, boolean shouldFinishTask) {
        //create our custom intent with all the extras we're passing along to our Activities
        Intent intent = new Intent(context, StartActivity.class);
        // The landing page intent travels along as a Parcelable so later screens can pass it on or
        // open it.
        intent.putExtra(LANDING_PAGE_INTENT_EXTRA, landingPageIntent);
        // landingPageIntent must not be null here because its ISGAME flag is read and copied; the
        // flag is false when absent.
        intent.putExtra("ISGAME", landingPageIntent.getBooleanExtra("ISGAME", false));
        intent.putExtra(TITLE_EXTRA, title);
        intent.putExtra(LOGO_EXTRA, logoResId);
        intent.putExtra(ALLOW_ACCOUNT_CREATE_EXTRA, allowsAccountCreation);

        if (shouldFinishTask) {
            // setFlags replaces any existing flags. NEW_TASK with CLEAR_TASK empties the current
            // task so StartActivity becomes its root.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        return intent;
    }

    /**
     * Creates a LoginIntent to start LoginActivity
     */
    public static Intent CreateLoginIntent(Context context, Intent landingPageIntent, int title) {
        //create our custom intent with all the extras we're passing along to our Activities
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(LANDING_PAGE_INTENT_EXTRA, landingPageIntent);
        intent.putExtra(TITLE_EXTRA, title);
        return intent;
    }

    public static Intent CreateSSOStartIntent(Context context, Intent landingPageIntent, String ssoEmail){
        Intent intent = new Intent(context, SSOStartActivity.class);
        intent.putExtra(LANDING_PAGE_INTENT_EXTRA, landingPageIntent);
        // Carries the account email instead of a title resource.
        intent.putExtra(SSO_USER_EMAIL, ssoEmail);
        return intent;
    }

    /**
     * Creates a SignUpIntent to launch CreateAccountActivity
     */
    public static Intent CreateSignupIntent(Context context, Intent landingPageIntent) {
        //create our custom intent with all the extras we're passing along to our Activities
        Intent intent = new Intent(context, CreateAccountActivity.class);
        intent.putExtra(LANDING_PAGE_INTENT_EXTRA, landingPageIntent);
        return intent;
    }

    /**
     * Creates a VerifyAccountIntent to launch VerifyAccountActivity
     */
    public static Intent CreateVerifyIntent(Context context, Intent landingPageIntent) {
        //create our custom intent with all the extras we're passing along to our Activities
        Intent intent = new Intent(context, VerifyAccountActivity.class);
        intent.putExtra(LANDING_PAGE_INTENT_EXTRA, landingPageIntent);
        return intent;
    }


    /**
     * Creates an CreateRazerIdIntent to launch CreateRazerIdActivity
     */
    public static Intent CreateRazerIdIntent(Context context, Intent landingPageIntent) {
        //create our custom intent with all the extras we're passing along to our Activities
        Intent intent = new Intent(context, CreateRazerIdActivity.class);
        intent.putExtra(LANDING_PAGE_INTENT_EXTRA, landingPageIntent);
        return intent;
    }

    public static Intent CreateAboutIntent(Context context, Intent landingPageIntent) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.putExtra(LANDING_PAGE_INTENT_EXTRA, landingPageIntent);
        return intent;
    }

    public static Intent CreateWebViewIntent(Context context, Intent landingPageIntent, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(LANDING_PAGE_INTENT_EXTRA, landingPageIntent);
        // Title and url are plain strings, unlike the int resource id stored under TITLE_EXTRA.
        intent.putExtra(EXTRA_PAGE_TITLE, title);
        intent.putExtra(EXTRA_PAGE_URL, url);
        return intent;
    }

    public static Intent CreateFeedbackIntent(Context context, Intent landingPageIntent) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra(LANDING_PAGE_INTENT_EXTRA, landingPageIntent);
        return intent;
    }

    public static Intent CreateLoginResultIntent(boolean loginSuccessful, String accessToken, String oAuthToken) {
        // Has no target component, so it only carries the login outcome and tokens back as data.
        Intent intent = new Intent();
        intent.putExtra(LOGIN_SUCCESS_EXTRA, loginSuccessful);
        intent.putExtra(ACCESS_TOKEN_EXTRA, accessToken);
        intent.putExtra(OAUTH_TOKEN_EXTRA, oAuthToken);
        return intent;
    }

    /**
     * The app's sign-in start screen, titled with the app's name; it leads to the landing page.
     */
    public static Intent CreateAuthIntent(Context context, Intent landingPageIntent, boolean showSplash, int version, boolean allowsAccountCreation, boolean shouldFinishTask) {
        UiConfig config = UiCore.getConfig();
        return CreateAuthIntent(context, landingPageIntent, config.getAppName(), config.getAppLogo(), allowsAccountCreation, shouldFinishTask);
    }

    /**
     * Sign-in for a guest, from a screen that waits for the result: no landing page, no new task.
     */
    public static Intent createAuthGuestSigninSignUpIntent(Context context) {
        UiConfig config = UiCore.getConfig();
        Intent intent = new Intent(context, StartActivity.class);
        intent.putExtra(TITLE_EXTRA, config.getAppName());
        intent.putExtra(LOGO_EXTRA, config.getAppLogo());
        return intent;
    }

    public static Intent CreateProfileNavIntent(Context context) {
        return new Intent(context, UiCore.getProfileActivity());
    }

    public static Intent getLandingPageIntent(Context context) {
        return UiCore.getConfig() == null ? null : UiCore.getConfig().getLandingPage();
    }

    public static Intent getLandingPageIntent(Intent intent) {
        // Returns null when the extra is absent.
        return (Intent) intent.getParcelableExtra(LANDING_PAGE_INTENT_EXTRA);
    }

    public static int getTitle(Intent intent) {
        // 0 when absent, so callers must treat 0 as no resource.
        return intent.getIntExtra(TITLE_EXTRA, 0);
    }

    public static int getLogo(Intent intent) {
        return intent.getIntExtra(LOGO_EXTRA, 0);
    }

    public static int getWelcome(Intent intent) {
        // Read as an int resource id; 0 when absent.
        return intent.getIntExtra(SSO_WELCOME_MESSAGE, 0);
    }

    public static boolean getAccountCreateExtra(Intent intent) {
        // Defaults to true, so account creation is allowed unless false was passed explicitly.
        return intent.getBooleanExtra(ALLOW_ACCOUNT_CREATE_EXTRA, true);
    }

    public static boolean getLoginSuccessfulExtra(Intent intent) {
        // Defaults to false: a result without the extra reads as a failed login.
        return intent.getBooleanExtra(LOGIN_SUCCESS_EXTRA, false);
    }

    public static String getAccessTokenExtra(Intent intent) {
        // Both token getters return null when the extra is absent.
        return intent.getStringExtra(ACCESS_TOKEN_EXTRA);
    }

    public static String getOAuthTokenExtra(Intent intent) {
        return intent.getStringExtra(OAUTH_TOKEN_EXTRA);
    }
}
