// Stand-in for the sign-in service SDK (not served): an OAuth token.
package com.tallavik.android.synapsesdk.cop;

public class Token {
    public String accessToken;
}
