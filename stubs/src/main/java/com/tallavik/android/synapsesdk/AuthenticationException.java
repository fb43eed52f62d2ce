// Stand-in for the sign-in service SDK (not served): the error it raises.
package com.tallavik.android.synapsesdk;

public class AuthenticationException extends RuntimeException {
    public AuthenticationException(String message) {
        super(message);
    }
}
