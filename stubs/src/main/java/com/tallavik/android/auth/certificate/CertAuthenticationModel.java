// Stand-in for the sign-in service SDK (not served): the certificate session over the SDK
// stand-in. A signed-in user is identified by the account id and OAuth token; a guest gets a
// stable id and token, kept on the device across starts.
package com.tallavik.android.auth.certificate;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallavik.android.auth.AuthCore;
import com.tallavik.android.core.NotLoggedInException;
import com.tallavik.android.core.UserDataV7;
import com.tallavik.android.synapsesdk.RazerUser;
import com.tallavik.android.synapsesdk.SynapseSDK;

import java.util.UUID;

public class CertAuthenticationModel {
    private static CertAuthenticationModel instance;

    /** The account a certificate was made for: its id and token. */
    public static class CertAccountModel {
        private final String uuid;
        private final String token;

        CertAccountModel(String uuid, String token) {
            this.uuid = uuid;
            this.token = token;
        }

        public String getUUid() {
            return uuid;
        }
    }

    public static synchronized CertAuthenticationModel getInstance() {
        if (instance == null) {
            instance = new CertAuthenticationModel();
        }
        return instance;
    }

    private SynapseSDK sdk() {
        return SynapseSDK.getInstance(AuthCore.getContext());
    }

    public boolean isLoggedIn() {
        return sdk().IsLoggedin();
    }

    public UserDataV7 getCachedLoggedInUserData() throws NotLoggedInException {
        if (!isLoggedIn()) {
            throw new NotLoggedInException("Not logged in");
        }
        return new UserDataV7(sdk().GetUserDataV7());
    }

    public boolean logout() {
        sdk().ClearSavedCredentials();
        return true;
    }

    public CertAccountModel getCertLoggedInAccount() {
        RazerUser user = sdk().GetCurrentUser();
        if (user != null) {
            return new CertAccountModel(user.GetId(), user.GetOAuthToken().accessToken);
        }
        SharedPreferences prefs = AuthCore.getContext().getSharedPreferences("cert_guest", Context.MODE_PRIVATE);
        if (!prefs.contains("uuid")) {
            prefs.edit().putString("uuid", "guest-" + UUID.randomUUID())
                    .putString("token", UUID.randomUUID().toString()).apply();
        }
        return new CertAccountModel(prefs.getString("uuid", null), prefs.getString("token", null));
    }

    public CertAccountModel getLoggedInAccountCertModel() {
        return getCertLoggedInAccount();
    }

    public String getLoggedInJWTToken() {
        return getCertLoggedInAccount().token;
    }

    public String getJWTToken(CertAccountModel account) {
        return account.token;
    }
}
