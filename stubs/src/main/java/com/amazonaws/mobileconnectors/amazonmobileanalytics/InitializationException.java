// Stand-in for Amazon Mobile Analytics (not served; the service was discontinued).
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

public class InitializationException extends Exception {
    public InitializationException(String message) {
        super(message);
    }
}
