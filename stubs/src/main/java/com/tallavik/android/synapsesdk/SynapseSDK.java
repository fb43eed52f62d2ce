// Stand-in for the sign-in service SDK (not served; a plain local stand-in, no network). Accounts
// are kept on the device in SharedPreferences: Register creates one, Login checks its password,
// the session and its SSO and OAuth credentials survive a restart. The endpoints passed to
// GetInstance are never contacted.
package com.tallavik.android.synapsesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SynapseSDK {
    private static SynapseSDK instance;

    /** One account as it is stored. */
    static class Account {
        String id;
        String email;
        String password;
        String razerId;
        String nickname;
        Long birthdate;
        boolean verified;
        boolean verificationSent;
        String ssoToken;
        String oauthToken;
    }

    private final Context context;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private SynapseSDK(Context context) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("synapse_sdk_accounts", Context.MODE_PRIVATE);
    }

    public static synchronized SynapseSDK GetInstance(Context context, int serviceCode, String project,
                                                      String emilyEndpoint, String oauthEndpoint, String unused,
                                                      String appId, String[] scopes, AuthenticatorType type, int version) {
        return getInstance(context);
    }

    /** The one SDK of this process, for the other stand-in classes. */
    public static synchronized SynapseSDK getInstance(Context context) {
        if (instance == null) {
            instance = new SynapseSDK(context);
        }
        return instance;
    }

    public void enableLog(boolean enable) {
    }

    private Map<String, Account> accounts() {
        Map<String, Account> map = gson.fromJson(prefs.getString("accounts", "{}"),
                new TypeToken<HashMap<String, Account>>() {}.getType());
        return map;
    }

    private void save(Map<String, Account> accounts) {
        prefs.edit().putString("accounts", gson.toJson(accounts)).apply();
    }

    private Account current() {
        String email = prefs.getString("current", null);
        return email == null ? null : accounts().get(email);
    }

    private Account requireCurrent() {
        Account account = current();
        if (account == null) {
            throw new NotLoggedInException("Not logged in");
        }
        return account;
    }

    private void startSession(Map<String, Account> accounts, Account account) {
        account.ssoToken = UUID.randomUUID().toString();
        account.oauthToken = UUID.randomUUID().toString();
        save(accounts);
        prefs.edit().putString("current", account.email).apply();
    }

    public boolean IsLoggedin() {
        return current() != null;
    }

    public void Login(String email, String password, boolean remember) {
        Map<String, Account> accounts = accounts();
        Account account = email == null ? null : accounts.get(email.toLowerCase());
        if (account == null || !account.password.equals(password)) {
            throw new AuthenticationException("Invalid e-mail or password");
        }
        startSession(accounts, account);
    }

    public void Login(String userId, String ssoToken, String oauthToken, long lastLoginTime) {
        Map<String, Account> accounts = accounts();
        for (Account account : accounts.values()) {
            if (account.id.equals(userId) && account.ssoToken != null && account.ssoToken.equals(ssoToken)) {
                startSession(accounts, account);
                return;
            }
        }
        throw new InvalidRefreshTokenException("Invalid refresh token");
    }

    public boolean TryAutoLogin() {
        return IsLoggedin();
    }

    public String Register(String email, String password) {
        Map<String, Account> accounts = accounts();
        String key = email.toLowerCase();
        if (accounts.containsKey(key)) {
            throw new AuthenticationException("This e-mail is already registered");
        }
        Account account = new Account();
        account.id = UUID.randomUUID().toString();
        account.email = key;
        account.password = password;
        accounts.put(key, account);
        save(accounts);
        return account.id;
    }

    public void RequestVerification(String login, LoginType type, String registrationKey) {
        Map<String, Account> accounts = accounts();
        Account account = login == null ? null : accounts.get(login.toLowerCase());
        if (account == null) {
            throw new CopException("Unknown login");
        }
        account.verificationSent = true;
        save(accounts);
    }

    public UserDataV7 GetUserDataV7() {
        Account account = requireCurrent();
        UserDataV7 data = new UserDataV7();
        data.razerId = account.razerId;
        data.nickname = account.nickname;
        data.birthdate = account.birthdate == null ? null : new Date(account.birthdate);
        File avatar = avatarFile(account);
        if (avatar.exists()) {
            data.avatarUrl = Uri.fromFile(avatar).toString();
            data.avatar = BitmapFactory.decodeFile(avatar.getPath());
        }
        LoginData login = new LoginData();
        login.Login = account.email;
        login.Verified = account.verified;
        data.emailLogins.add(login);
        return data;
    }

    public void PutUserDataV7(String login, String registrationKey, UserDataV7 data) {
        Map<String, Account> accounts = accounts();
        Account account = accounts.get(requireCurrent().email);
        if (data.razerId != null) {
            account.razerId = data.razerId;
        }
        if (data.nickname != null) {
            account.nickname = data.nickname;
        }
        if (data.birthdate != null) {
            account.birthdate = data.birthdate.getTime();
        }
        if (data.avatar != null) {
            try (FileOutputStream out = new FileOutputStream(avatarFile(account))) {
                data.avatar.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new CopException(e.getMessage());
            }
        }
        save(accounts);
    }

    private File avatarFile(Account account) {
        File dir = new File(context.getFilesDir(), "avatars");
        dir.mkdirs();
        return new File(dir, account.id + ".png");
    }

    public UserProfile GetUserProfile() {
        UserDataV7 data = GetUserDataV7();
        return new UserProfile(data.avatar, data.nickname);
    }

    public UserData GetUserData() {
        requireCurrent();
        return new UserData();
    }

    public RazerUser GetCurrentUser() {
        Account account = current();
        return account == null ? null : new RazerUser(account.id, account.oauthToken);
    }

    public String getSSOCredentials() {
        Account account = current();
        return account == null ? null : account.ssoToken;
    }

    public String getOAuthCredentials() {
        Account account = current();
        return account == null ? null : account.oauthToken;
    }

    public void ClearSavedCredentials() {
        prefs.edit().remove("current").apply();
    }

    public long SubmitFeedback(Feedback.Category category, String subject, String description, boolean anonymous) {
        Account account = current();
        long number = prefs.getLong("feedback_count", 0) + 1;
        prefs.edit().putLong("feedback_count", number)
                .putString("feedback_" + number, category + "\n" + subject + "\n" + description
                        + "\n" + (account == null ? "" : account.email)).apply();
        return number;
    }
}
