/*
 * Adds Google sign-in to the certificate SSI presenter by obtaining a Google ID token and handing
 * it to the view or to handleSSI. The GoogleApiClient is built in onCreate only when Google is
 * configured, connected in onStart and disconnected in onStop. startGoogleLogin launches the
 * sign-in activity with RC_SIGN_IN, and the result comes back through onActivityResult.
 * extractGoogleToken then either passes the token on or retries a limited number of times before
 * reporting failure. googleRetries and lastGoogleAccount carry state between attempts.
 */
package com.tallavik.android.auth.certificate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.tallavik.android.auth.utils.ConfigurationHelper;
import com.tallavik.android.auth.view.OOBEiSSIView;

public class CertSSIGooglePresenter extends CertSSIPresenter{
    private static final String TAG = "fbpresenter";

    public CertSSIGooglePresenter(Context context, OOBEiSSIView ssiLoginView) {
        super(context, ssiLoginView);
    }

    /**
     * Request code for the sign-in activity; onActivityResult only extracts a token for this code.
     */
    private int RC_SIGN_IN = 0X21;

    @Override
    public void onCreate() {
        super.onCreate();
        // Without Google configured the client stays null, and onStart and onStop then return
        // early.
        if(mHasGoogle) {
            // The ID token requested here is tied to the configured client id and is what
            // extractGoogleToken later reads from the account.
            GoogleSignInOptions gso = new GoogleSignInOptions
                    .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestProfile()
                    .requestEmail()
                    .requestId()
                    .requestIdToken(ConfigurationHelper.getInstance(mContext).getString("KEY_STRING_GOOGLE_ID"))
                    .build();
            mGoogleApiClient = new GoogleApiClient.Builder(mContext).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(Bundle bundle) {
                    Log.e("googleAccount", "onConnected");

                    // While firstRun is set, the first connection clears the default account and
                    // reconnects. It then clears the flag so later connections skip this, and
                    // records the last signed-in account for comparison when a sign-in fails.
                    if (firstRun) {
                        mGoogleApiClient.clearDefaultAccountAndReconnect();
                        Log.e("googleAccount", "firstRun");
                        firstRun = false;
                        lastGoogleAccount = GoogleSignIn.getLastSignedInAccount(mContext);
                        Log.e("googleAccount", "firstRun:" + (lastGoogleAccount != null ? lastGoogleAccount.getId() : "null"));
                    }
                }

                @Override
                public void onConnectionSuspended(int i) {
                    Log.e("googleAccount", "onConnectionSuspended:" + i);
                }
            }).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
        }

    }

    @Override
    protected void clearDefaults(){
        super.clearDefaults();
        // Any exception, including the one raised when the client was never built, is logged and
        // not rethrown, so clearing defaults still finishes.
        try{
            mGoogleApiClient.clearDefaultAccountAndReconnect();
        } catch (Exception ex){
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    private GoogleSignInAccount lastGoogleAccount;

    @Override
    public void onStart() {
        super.onStart();
        if(mGoogleApiClient == null) {
            return;
        }
        mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(mGoogleApiClient == null) {
            return;
        }
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == RC_SIGN_IN){
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            extractGoogleToken(result);
        }
    }

    protected void loginGoogle(){
        // mContext must be an Activity, since the result has to return through that activity's
        // onActivityResult with RC_SIGN_IN.
        Intent googleIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        ((Activity)mContext).startActivityForResult(googleIntent, RC_SIGN_IN);
    }

    public boolean startGoogleLogin() {
        // Fails fast with a RuntimeException when no Google id was configured, before the view is
        // told a sign-in started.
        if(!mHasGoogle){
            throw new RuntimeException("You have not passed Google id to to Mobile kit. call IntentFactory.setAppInfo(...)");
        }
        getSSILoginView().onGoogleStart();
        loginGoogle();
        return true;
    }
    /**
     * Caps retries for status code 8 failures; googleRetries counts attempts and is reset to 0 on
     * success and on final failure.
     */
    private static final int RECONNECT_TRIES = 2;
    private int googleRetries = 0;

    private void handleGoogle(String token){
        // The view gets the first chance to handle the token, and handleSSI runs only when
        // onSSITokenAquired returns false.
        if(!getSSILoginView().onSSITokenAquired("google",token)){
            handleSSI("google",token);
        }
    }

    private GoogleApiClient mGoogleApiClient;

    private void extractGoogleToken(GoogleSignInResult result) {
        if(result != null && result.isSuccess()) {
            String token = result.getSignInAccount().getIdToken();
            googleRetries = 0;
            handleGoogle(token);
        } else {
            // Remembers whether an account was known before refreshing it, so the retry test can
            // detect an account that has just appeared.
            boolean hadLastGoogleAccount = lastGoogleAccount != null;
            lastGoogleAccount = GoogleSignIn.getLastSignedInAccount(mContext);
            // Retry on status code 8 a limited number of times, or once an account newly appears
            if(result != null &&
                    result.getStatus()!= null &&
                    result.getStatus().getStatusCode() == 8 &&
                    googleRetries < RECONNECT_TRIES ||
                    !hadLastGoogleAccount && lastGoogleAccount != null){
                // Because && binds tighter than ||, a retry happens for status 8 while
                // googleRetries is below 2, or when no account was known before and one is now.
                // With repeated status 8 results the counter goes 0, 1, 2, and the third failure
                // is reported to the view.
                googleRetries++;
                loginGoogle();
            } else {
                googleRetries = 0;
                // Resetting the counter here gives a later startGoogleLogin the full retry budget
                // again.
                getSSILoginView().onSSIFailedToGetGoogleAccount();
            }
        }
    }
}
