// Stand-in for AdMob's AdRequest (not served in this API version): an empty request; test device
// ids are accepted and ignored.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /**
         * Ignored here; AdMob treats this device's requests as test requests.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
