// Stand-in for Facebook Audience Network's banner AdView (not served in a fitting version): an
// empty view; loading fills it with nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
