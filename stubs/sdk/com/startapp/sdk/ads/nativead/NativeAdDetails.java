// Stand-in for StartApp's NativeAdDetails (not served in a fitting version): one native ad of a
// batch; the stand-in's batch holds one empty ad.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public interface NativeAdDetails {

    String getTitle();

    String getDescription();

    Bitmap getImageBitmap();

    boolean isApp();

    void registerViewForInteraction(View view);
}
