// Stand-in for AdMob's banner AdView (not served in this API version): an empty view; loading
// fills it with nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Fills nothing here; AdMob fetches a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }

    // A banner is 50 dp high, whatever room its parent offers.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                Math.round(50 * getResources().getDisplayMetrics().density), MeasureSpec.EXACTLY));
    }
}
