// Stand-in for InMobi 9's InMobiNative (not served in a fitting version): a load is filled with an
// empty native ad, with no text, icon or landing page, reported on the main looper.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.NativeAdEventListener;

public class InMobiNative {

    private final NativeAdEventListener listener;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadSucceeded(this, new AdMetaInfo()));
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdDescription() {
        return null;
    }

    public String getAdIconUrl() {
        return null;
    }

    public String getAdCtaText() {
        return null;
    }

    /**
     * Does nothing here; InMobi records the click and opens the page.
     */
    public void reportAdClickAndOpenLandingPage() {
    }
}
