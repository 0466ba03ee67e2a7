// Stand-in for InMobi 9's NativeAdEventListener (not served in a fitting version): callbacks of a
// native ad, all empty by default.
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

public abstract class NativeAdEventListener {

    public void onAdLoadSucceeded(InMobiNative inMobiNative, AdMetaInfo info) {
    }

    public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus status) {
    }
}
