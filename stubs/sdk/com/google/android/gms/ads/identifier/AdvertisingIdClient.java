// Stand-in for Play services' AdvertisingIdClient (not served in this API version): there are no
// Play services here, so asking for the advertising id always fails.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws IOException,
            GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        // Always throws; Play services returns the id.
        throw new GooglePlayServicesNotAvailableException("Google Play services are not available");
    }

    public static class Info {

        public String getId() {
            return null;
        }
    }
}
