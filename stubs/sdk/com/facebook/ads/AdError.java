// Stand-in for Facebook Audience Network's AdError (not served in a fitting version); no
// stand-in load fails, so it has no message.
package com.facebook.ads;

public class AdError {

    /**
     * Always null here; Audience Network gives the error text.
     */
    public String getErrorMessage() {
        return null;
    }
}
