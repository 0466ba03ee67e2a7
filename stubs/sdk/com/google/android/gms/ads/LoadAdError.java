// Stand-in for AdMob's LoadAdError (not served in this API version): the
// message of a failed load; no stand-in load fails, so there is none.
package com.google.android.gms.ads;

public class LoadAdError {

    public String getMessage() {
        return null;
    }
}
