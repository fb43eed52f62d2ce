// Stand-in for the sign-in service SDK (not served): one login of an account.
package com.tallavik.android.synapsesdk;

public class LoginData {
    public String Login;
    public boolean Verified;
}
