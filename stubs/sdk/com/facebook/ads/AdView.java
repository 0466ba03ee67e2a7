// Stand-in for Facebook Audience Network's banner AdView (not served in a fitting version): an
// empty view; loading fills it with nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Loads nothing here, unlike Audience Network, which fills the banner.
     */
    public void loadAd() {
    }

    // A banner is 50 dp high, whatever room its parent offers.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                Math.round(50 * getResources().getDisplayMetrics().density), MeasureSpec.EXACTLY));
    }
}
