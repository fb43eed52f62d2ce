/*
 * Turns SynapseSDK calls into Status results, or into null on failure, and ties the SDK's login
 * state to accounts kept in AccountManager. Most methods first check that mSdk is non-null and
 * IsLoggedin, then call the SDK and map each SDK exception to a Code. Both login paths count as
 * successful only if getAuthToken, through getRazerUser, can read an access token afterwards; the
 * email is cached in AccountCacher only at that point. isLoggedIn also needs an AccountManager
 * account whose USER_ID matches the current user, and it clears the SDK's saved credentials when
 * there is none. logOut clears the credentials, the accounts and the cache in that order.
 */
package com.tallavik.cux.model;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tallavik.android.synapsesdk.AuthenticationException;
import com.tallavik.android.synapsesdk.CopException;
import com.tallavik.android.synapsesdk.Feedback;
import com.tallavik.android.synapsesdk.IRazerUser;
import com.tallavik.android.synapsesdk.InvalidRefreshTokenException;
import com.tallavik.android.synapsesdk.InvalidTokenException;
import com.tallavik.android.synapsesdk.LoginIDNotVerifiedException;
import com.tallavik.android.synapsesdk.LoginType;
import com.tallavik.android.synapsesdk.NotLoggedInException;
import com.tallavik.android.synapsesdk.RazerUser;
import com.tallavik.android.synapsesdk.SynapseSDK;
import com.tallavik.android.synapsesdk.UserData;
import com.tallavik.android.synapsesdk.UserDataV7;
import com.tallavik.android.synapsesdk.UserProfile;
import com.tallavik.android.synapsesdk.UserProfileItem;
import com.tallavik.android.synapsesdk.cop.Token;

import java.util.Date;

/**
 * Wraps SynapseSDK for login, signup, profile edits and the AccountManager accounts of type
 * "com.tallavik.account.sso".
 */
public class SynapseAuthenticationModel {

    /**
     * An immutable result pair. Methods that return OK always pass an empty message; failures
     * usually carry the SDK exception's message.
     */
    public static class Status {
        public Status(Code code, String message) {
            this.code = code;
            this.message = message;
        }
        public final Code code;
        public final String message;
    }

    /**
     * The outcome kinds a Status can carry. Each catch block in this class picks one of these to
     * match the SDK exception type it caught.
     */
    public enum Code {
        OK,
        BAD_EMAIL,
        BAD_PASSWORD,
        NO_NETWORK,
        UNKNOWN,
        AUTHENTICATION,
        COP,
        ALREADY_EXISTS,
        CREATION,
        NOT_LOGGED_IN,
        TOKEN,
        LOGIN_ID_NOT_VERIFIED,
        TOC_UNCHECKED,
        API,
        INVALID_REFRESH_TOKEN
    }

    private static final String ITEM_LOGIN_ID = "LoginID";
    private static final String ITEM_NICK_NAME = "Nickname";
    private static final String ITEM_FIRST_NAME = "FirstName";
    private static final String ITEM_LAST_NAME = "LastName";
    private static final String ITEM_RAZER_ID = "razer-id";

    private static final String TAG = SynapseAuthenticationModel.class.getSimpleName();
    private final SynapseSDK mSdk;
    Context mContext;

    /**
     * createSdk is called with qc false, so this model always talks to the production endpoints.
     * It throws RuntimeException when the manifest meta-data is incomplete.
     */
    public SynapseAuthenticationModel(Context context) {
        mSdk = SynapseAuthenticationConfig.createSdk(context, false);
        mContext = context;
    }

    /**
     * Returns null when the user is not logged in, when the SDK has no user data, or when an SDK
     * exception was caught and logged.
     */
    public String getRazerId(){
        try {
            if (mSdk != null && mSdk.IsLoggedin()) {
                UserDataV7 userDataV7 = mSdk.GetUserDataV7();
                if( userDataV7 != null )
                    return userDataV7.GetRazerId();
            }
        } catch (CopException e) {
            Log.e(TAG, e.toString());
        } catch (NotLoggedInException e) {
            Log.e(TAG, e.toString());
        } catch (InvalidTokenException e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Success needs more than Login returning. A non-null access token must be readable
     * afterwards, and only then is the email cached. A login id not yet verified is thrown on;
     * other exceptions from Login map to AUTHENTICATION.
     */
    public Status LoginWithEmail(String email, String password) throws LoginIDNotVerifiedException {
        try {
            mSdk.Login(email, password, true);
        } catch (AuthenticationException e) {
            Log.e(TAG, e.toString());
            return new Status(Code.AUTHENTICATION, e.getMessage());
        } catch (LoginIDNotVerifiedException e) {
            // This catch must come before the general Exception catch, or the unverified-login
            // case would be turned into AUTHENTICATION instead of reaching the caller.
            throw e;
        } catch (Exception e) {
            return new Status(Code.AUTHENTICATION, e.getMessage());
        }
        Status status;
        if (getAuthToken() == null) {
            Log.e(TAG, "Auth token was null!");
            status = new Status(Code.AUTHENTICATION, "Unable to login. Please try again.");
        } else {
            AccountCacher.getInstance(mContext).setAccountEmail(email);
            status = new Status(Code.OK, "");
        }
        return status;
    }

    /**
     * Rebuilds a session from an AccountManager account. The stored user id, SSO credentials and
     * last login time come from user data, and the OAuth token is stored as the account password.
     * Long.parseLong runs outside the try block, so a missing or non-numeric LAST_LOGIN_TIME makes
     * it throw NumberFormatException to the caller.
     */
    public Status LoginWithSSO(Account account) {
        AccountManager am = (AccountManager) mContext.getSystemService(Context.ACCOUNT_SERVICE);
        String userId = am.getUserData(account, "com.tallavik.cux.base.USER_ID");
        String ssoToken = am.getUserData(account, "com.tallavik.cux.base.SSO_CREDENTIALS");
        String oauthToken = am.getPassword(account);
        long lastLoginTime = Long.parseLong(am.getUserData(account, "com.tallavik.cux.base.LAST_LOGIN_TIME"));

        try {
            mSdk.Login(userId, ssoToken, oauthToken, lastLoginTime);
        } catch (InvalidRefreshTokenException e) {
            Log.w(TAG, "Refresh token was invalid, login again.");
            return new Status(Code.INVALID_REFRESH_TOKEN, "Refresh token was invalid, login again.");
        } catch (Exception e) {
            return new Status(Code.AUTHENTICATION, e.getMessage());
        }
        Status status;
        if (getAuthToken() == null) {
            Log.e(TAG, "Auth token was null!");
            status = new Status(Code.AUTHENTICATION, "Unable to login. Please try again.");
        } else {
            AccountCacher.getInstance(mContext).setAccountEmail(account.name);
            // After a successful login, the SDK's current SSO credentials are written back to the
            // account, so the next LoginWithSSO reads the updated value.
            am.setUserData(account, "com.tallavik.cux.base.SSO_CREDENTIALS", mSdk.getSSOCredentials());
            status = new Status(Code.OK, "");
        }
        return status;
    }

    /**
     * Registers the user and, if that succeeds, logs in at once with the same credentials. Only
     * AuthenticationException from Register is caught here. A null or empty result from Register
     * gives CREATION, and an unverified login id during the follow-up login is reported as UNKNOWN
     * instead of being thrown.
     */
    public Status SignupWithEmail(String email, String password) {
        Status status;
        String s;
        try {
            s = mSdk.Register(email, password);
        } catch (AuthenticationException e) {
            Log.e(TAG, e.toString());
            return new Status(Code.CREATION, e.getMessage());
        }

        if (TextUtils.isEmpty(s)) {
            status = new Status(Code.CREATION, "");
        } else {
            try {
                status =  LoginWithEmail(email, password);
            } catch (LoginIDNotVerifiedException e) {
                status = new Status(Code.UNKNOWN, "");
            }
        }
        return status;
    }

    public Status ResendVerificationEmail(String userLogin, String registrationKey) {
        // When userLogin is null, the email cached by the last successful login is used instead.
        if (userLogin == null) userLogin = AccountCacher.getInstance(mContext).getAccountEmail();
        Log.v(TAG, "ResendVerificationEmail email: " + userLogin);
        try {
            mSdk.RequestVerification(userLogin, LoginType.Email, registrationKey);
        } catch (AuthenticationException e) {
            return new Status(Code.AUTHENTICATION, e.getMessage());
        } catch (InvalidTokenException e) {
            return new Status(Code.TOKEN, e.getMessage());
        } catch (CopException e) {
            return new Status(Code.COP, e.getMessage());
        }
        return new Status(Code.OK, "");
    }

    /**
     * If the user is not logged in, nothing is sent and OK is returned. razerId must be non-null,
     * because isEmpty is called on it. The length test accepts 6 to 23 characters: "abcde" (5) is
     * rejected and "abcdef" (6) is accepted.
     */
    public Status SetRazerId(String razerId ){
        try {
            if (mSdk != null && mSdk.IsLoggedin()) {
                UserDataV7 userData = new UserDataV7();

                if( razerId.isEmpty() ){
                    return new Status(Code.COP, "Razer Id can not be empty");
                }

                if(razerId.length() <= 5 || razerId.length() >= 24){
                    return new Status(Code.COP, "RazerId must be between 5 and 24 characters");
                }


                userData.SetRazerId( razerId );
                // The update object is newly built and carries only this one field; the SDK call
                // passes null for its first two arguments.
                mSdk.PutUserDataV7(null,null,userData);
            }
        } catch (AuthenticationException e) {
            return new Status(Code.AUTHENTICATION, e.getMessage());
        } catch (NotLoggedInException e) {
            return new Status(Code.NOT_LOGGED_IN, e.getMessage());
        } catch (InvalidTokenException e) {
            return new Status(Code.TOKEN, e.getMessage());
        } catch (CopException e) {
            return new Status(Code.COP, e.getMessage());
        }

        return new Status(Code.OK, "");
    }

    /**
     * Uses the same emptiness and length rules, and the same messages, as SetRazerId, so a
     * nickname must also be 6 to 23 characters long. Nothing is sent, and OK is returned, if the
     * user is not logged in.
     */
    public Status SetNickname(String nickName ){
        try {
            if (mSdk != null && mSdk.IsLoggedin()) {
                UserDataV7 userData = new UserDataV7();

                if( nickName.isEmpty() ){
                    return new Status(Code.COP, "Razer Id can not be empty");
                }

                if(nickName.length() <= 5 || nickName.length() >= 24){
                    return new Status(Code.COP, "RazerId must be between 5 and 24 characters");
                }

                userData.SetNickname( nickName );
                mSdk.PutUserDataV7(null,null,userData);
            }
        } catch (AuthenticationException e) {
            return new Status(Code.AUTHENTICATION, e.getMessage());
        } catch (NotLoggedInException e) {
            return new Status(Code.NOT_LOGGED_IN, e.getMessage());
        } catch (InvalidTokenException e) {
            return new Status(Code.TOKEN, e.getMessage());
        } catch (CopException e) {
            return new Status(Code.COP, e.getMessage());
        }

        return new Status(Code.OK, "");
    }

    /**
     * The date is sent without any check; a user who is not logged in gets OK and no update.
     */
    public Status SetBirthDate(Date birthDate){
        try {
            if (mSdk != null && mSdk.IsLoggedin()) {
                UserDataV7 userData = new UserDataV7();
                userData.SetBirthdate(birthDate);
                mSdk.PutUserDataV7(null,null,userData);
            }
        } catch (AuthenticationException e) {
            return new Status(Code.AUTHENTICATION, e.getMessage());
        } catch (NotLoggedInException e) {
            return new Status(Code.NOT_LOGGED_IN, e.getMessage());
        } catch (InvalidTokenException e) {
            return new Status(Code.TOKEN, e.getMessage());
        } catch (CopException e) {
            return new Status(Code.COP, e.getMessage());
        }

        return new Status(Code.OK, "");
    }

    public String getSSOCredentials() {
        return mSdk != null ? mSdk.getSSOCredentials() : null;
    }

    public String getOAuthCredentials() {
        return mSdk != null ? mSdk.getOAuthCredentials() : null;
    }

    /**
     * Any exception, checked or runtime, is swallowed, so callers see null both for "not logged
     * in" and for "lookup failed".
     */
    public IRazerUser getRazerUser() {
        RazerUser user = null;
        try {
            if (mSdk != null && mSdk.IsLoggedin()) {
                user = mSdk.GetCurrentUser();
            }
        } catch (Exception e) {}
        return user;
    }

    /**
     * Returns null if there is no current user or no OAuth token. Both login methods depend on
     * this value to decide whether they succeeded.
     */
    public String getAuthToken() {
        IRazerUser user = getRazerUser();
        if( user != null ) {
            Token token = user.GetOAuthToken();
            if( token != null )
                return token.accessToken;
        }
        return null;
    }

    /**
     * This check has a side effect. A live SDK session with no matching AccountManager account
     * clears the SDK's saved credentials. Any exception, including a null user from getRazerUser,
     * ends in false.
     */
    public boolean isLoggedIn() {
        boolean isLoggedIn = false;
        try {
            if (mSdk != null && mSdk.IsLoggedin()) {
                String id = getRazerUser().GetId();
                if (!ownAccountExists(id)) {
                    mSdk.ClearSavedCredentials();
                } else
                    isLoggedIn = true;
            }
        } catch (Exception e) {}
        return isLoggedIn;
    }

    /**
     * Returns null if the user is not logged in, has no profile, or if one of the caught
     * exceptions was logged.
     */
    public Bitmap getProfilePicture() {
        Bitmap profilePicture = null;
        try {
            if (mSdk != null && mSdk.IsLoggedin()) {
                UserProfile userProfile = mSdk.GetUserProfile();
                if( userProfile != null )
                    profilePicture = userProfile.GetAvatar();
            }
        } catch (NullPointerException e) {
            Log.e(TAG, e.getMessage(), e);
        } catch (NotLoggedInException e) {
            Log.e(TAG, e.getMessage(), e);
        } catch (CopException e) {
            Log.e(TAG, e.getMessage(), e);
        } catch (InvalidTokenException e) {
            Log.e(TAG, e.getMessage(), e);
        }

        return profilePicture;
    }

    /**
     * Runs on the AsyncTask thread pool and returns at once. The avatar is set on the SDK's
     * profile object and also sent through PutUserDataV7, and errors are only logged.
     * setProfilePicture1 does the same work on the calling thread and returns a Status.
     */
    public void setProfilePicture(final Bitmap bitmap) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    if (mSdk != null && mSdk.IsLoggedin()) {
                        UserProfile userProfile = mSdk.GetUserProfile();
                        if( userProfile != null ) {
                            userProfile.SetAvatar( bitmap );

                            UserDataV7 userData = new UserDataV7();
                            userData.SetAvatar(bitmap);
                            mSdk.PutUserDataV7(null, null, userData);
                        }
                    }
                } catch (AuthenticationException e) {
                    Log.e(TAG, e.getMessage(), e);
                } catch (NotLoggedInException e) {
                    Log.e(TAG, e.getMessage(), e);
                } catch (CopException e) {
                    Log.e(TAG, e.getMessage(), e);
                } catch (InvalidTokenException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public Status setProfilePicture1(Bitmap bitmap) {
        try {
            if (mSdk != null && mSdk.IsLoggedin()) {
                UserProfile userProfile = mSdk.GetUserProfile();
                if( userProfile != null ) {
                    userProfile.SetAvatar( bitmap );
                    UserDataV7 userData = new UserDataV7();
                    userData.SetAvatar(bitmap);
                    mSdk.PutUserDataV7(null, null, userData);
                }
            }
        } catch (AuthenticationException e) {
            return new Status(Code.AUTHENTICATION, e.getMessage());
        } catch (NotLoggedInException e) {
            return new Status(Code.NOT_LOGGED_IN, e.getMessage());
        } catch (InvalidTokenException e) {
            return new Status(Code.TOKEN, e.getMessage());
        } catch (CopException e) {
            return new Status(Code.COP, e.getMessage());
        }
        return new Status(Code.OK, "");
    }

    /**
     * Unlike most getters here, this does not check IsLoggedin first. It relies on the SDK to
     * throw NotLoggedInException, which is printed, and the method then returns null.
     */
    public UserData getUserData() {
        try {
            return mSdk.GetUserData();
        } catch (CopException e) {
            e.printStackTrace();
        } catch (NotLoggedInException e) {
            e.printStackTrace();
        } catch (InvalidTokenException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Formats the name as "Last, First". For example, FirstName "Ana" and LastName "Lee" give
     * "Lee, Ana". If either value is missing or empty, it returns null instead of a partial name.
     */
    public String getProfileName() {
        UserProfile userProfile = getUserProfile();
        String firstName = getProfileItem(userProfile, ITEM_FIRST_NAME);
        String lastName = getProfileItem(userProfile, ITEM_LAST_NAME);
        String nickName = null;
        if (firstName != null && lastName != null && !firstName.isEmpty() && !lastName.isEmpty()) {
            nickName = lastName + ", " + firstName;
        }
        return nickName;
    }

    public UserProfile getUserProfile() {
        try {
            if( mSdk != null && mSdk.IsLoggedin() )
                return mSdk.GetUserProfile();
        } catch (NotLoggedInException e) {
            Log.e(TAG, e.toString());
        } catch (CopException e) {
            Log.e(TAG, e.toString());
        } catch (InvalidTokenException e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Returns the value of the first item whose Name exactly matches itemKey (case-sensitive). It
     * returns null for a null profile, a null key or no match.
     */
    private String getProfileItem(UserProfile userProfile, String itemKey) {
        String value = null;
        if (userProfile != null && itemKey != null) {
            for (UserProfileItem item : userProfile.GetProfileItems()) {
                if (itemKey.equals(item.Name)) {
                    value = item.Value;
                    break;
                }
            }
        }
        return value;
    }

    public String getNickName() {
        UserProfile userProfile = getUserProfile();
        return getProfileItem(userProfile, ITEM_NICK_NAME);
    }

    /**
     * The steps run in order, and the first exception skips the rest and returns UNKNOWN with that
     * exception's message, so cleanup can be left partly done.
     */
    public Status logOut() {
        try {
            clearSavedCredential();
            removeAllAccounts();
            removeOwnAccount();
            mSdk.ClearSavedCredentials();
            AccountCacher.getInstance(mContext).clearCache();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return new Status(Code.UNKNOWN, e.getMessage());
        }
        return new Status(Code.OK, "");
    }

    /**
     * Runs only when isLoggedIn is true, and removes just the first account whose USER_ID equals
     * the current user's id. API 22 and later use removeAccountExplicitly; older versions call
     * removeAccount with no callback and do not wait for it to finish.
     */
    public void removeOwnAccount() {
        if (isLoggedIn()) {
            String userId = getRazerUser().GetId();
            AccountManager am = (AccountManager) mContext.getSystemService(Context.ACCOUNT_SERVICE);
            Account[] accounts = am.getAccountsByType("com.tallavik.account.sso");
            for (Account account : accounts) {
                String uid = am.getUserData(account, "com.tallavik.cux.base.USER_ID");
                if (uid != null && userId.equals(uid)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        am.removeAccountExplicitly(account);
                    } else {
                        am.removeAccount(account, null, null);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Removes every account of the SSO type, whatever its user id, using the same choice between
     * API versions as removeOwnAccount.
     */
    public void removeAllAccounts() {
        AccountManager am = (AccountManager) mContext.getSystemService(Context.ACCOUNT_SERVICE);
        Account[] accounts = am.getAccountsByType("com.tallavik.account.sso");
        for (Account account : accounts) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                am.removeAccountExplicitly(account);
            } else {
                am.removeAccount(account, null, null);
            }
        }
    }

    /**
     * True if any SSO-type account has USER_ID equal to UUID. Accounts with no USER_ID are
     * skipped.
     */
    private boolean ownAccountExists(String UUID) {
        boolean exists = false;
        AccountManager am = (AccountManager) mContext.getSystemService(Context.ACCOUNT_SERVICE);
        Account[] accounts = am.getAccountsByType("com.tallavik.account.sso");
        for (Account account : accounts) {
            String uid = am.getUserData(account, "com.tallavik.cux.base.USER_ID");
            if (uid != null && UUID.equals(uid)) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    /**
     * Unlike getRazerId, this passes the SDK exceptions on to the caller, and returns null only
     * when there is no SDK or no login.
     */
    public UserDataV7 getUserDataV7() throws NotLoggedInException, InvalidTokenException, CopException {
        return (mSdk != null && mSdk.IsLoggedin()) ? mSdk.GetUserDataV7(): null;
    }

    /**
     * Returns the result of TryAutoLogin as it is. A login id that is not yet verified is thrown
     * instead of being mapped to a Status.
     */
    public boolean refreshUserLoginToken() throws LoginIDNotVerifiedException {
        return mSdk.TryAutoLogin();
    }

    /**
     * Signs in again with the saved credentials and returns the new access token, or null.
     */
    public String forceAccessTokenRefresh() throws LoginIDNotVerifiedException {
        return mSdk.TryAutoLogin() ? getAuthToken() : null;
    }

    public void clearSavedCredential(){
        mSdk.ClearSavedCredentials();
    }

    /**
     * Wraps the SDK's numeric result in a Long; any exception from SubmitFeedback goes to the
     * caller.
     */
    public Long submitFeedback(Feedback.Category cat, String subject, String description) {
        return new Long(mSdk.SubmitFeedback(cat, subject, description, false));
    }
}
