// Stand-in for the sign-in service SDK (not served): the signed-in user.
package com.tallavik.android.synapsesdk;

import com.tallavik.android.synapsesdk.cop.Token;

public interface IRazerUser {
    String GetId();

    Token GetOAuthToken();
}
