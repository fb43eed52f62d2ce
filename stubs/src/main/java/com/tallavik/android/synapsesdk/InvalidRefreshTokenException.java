// Stand-in for the sign-in service SDK (not served): the error it raises.
package com.tallavik.android.synapsesdk;

public class InvalidRefreshTokenException extends RuntimeException {
    public InvalidRefreshTokenException(String message) {
        super(message);
    }
}
