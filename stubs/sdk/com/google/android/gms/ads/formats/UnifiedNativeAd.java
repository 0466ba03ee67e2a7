// Stand-in for AdMob's UnifiedNativeAd (not served in this API version): an empty native ad, with
// no text and no image.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {

    /**
     * Null here; an AdMob native ad carries a headline.
     */
    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
