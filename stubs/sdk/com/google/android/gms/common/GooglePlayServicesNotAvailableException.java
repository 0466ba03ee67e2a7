// Stand-in for Play services' GooglePlayServicesNotAvailableException (not served here).
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {

    /**
     * Takes a message here; Play services' version takes an int error code.
     */
    public GooglePlayServicesNotAvailableException(String message) {
        super(message);
    }
}
