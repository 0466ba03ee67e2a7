// Stand-in for StartApp's NativeAdPreferences (not served in a fitting version): preferences are
// accepted and ignored.
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }
}
