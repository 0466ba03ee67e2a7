// Stand-in for AdMob's UnifiedNativeAdView (not served in this API version): a plain FrameLayout
// that layouts can use as their root; binding an ad or a call-to-action view changes nothing.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallToActionView(View view) {
    }

    /**
     * Ignored here; AdMob registers the ad for clicks.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
