// Stand-in for the sign-in service SDK (not served): the error it raises.
package com.tallavik.android.synapsesdk;

public class NotLoggedInException extends RuntimeException {
    public NotLoggedInException(String message) {
        super(message);
    }
}
