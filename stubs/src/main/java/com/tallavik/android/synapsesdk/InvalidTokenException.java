// Stand-in for the sign-in service SDK (not served): the error it raises.
package com.tallavik.android.synapsesdk;

public class InvalidTokenException extends RuntimeException {
    public InvalidTokenException(String message) {
        super(message);
    }
}
