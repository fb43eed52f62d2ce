// Stand-in for the sign-in service SDK (not served): the signed-in user.
package com.tallavik.android.synapsesdk;

import com.tallavik.android.synapsesdk.cop.Token;

public class RazerUser implements IRazerUser {
    private final String id;
    private final Token token = new Token();

    RazerUser(String id, String accessToken) {
        this.id = id;
        token.accessToken = accessToken;
    }

    @Override
    public String GetId() {
        return id;
    }

    @Override
    public Token GetOAuthToken() {
        return token;
    }
}
