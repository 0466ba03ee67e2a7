// Stand-in for StartApp's Banner (not served in a fitting version): an empty view.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.view.View;

public class Banner extends View {

    /**
     * Shows nothing; StartApp's banner loads an ad.
     */
    public Banner(Activity activity) {
        super(activity);
    }

    // A banner is 50 dp high, whatever room its parent offers.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                Math.round(50 * getResources().getDisplayMetrics().density), MeasureSpec.EXACTLY));
    }
}
