// Stand-in for the sign-in service SDK (not served).
package com.tallavik.android.synapsesdk;

public enum AuthenticatorType {
    NONE
}
