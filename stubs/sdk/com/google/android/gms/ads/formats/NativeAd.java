// Stand-in for AdMob's NativeAd (not served in this API version): only its Image type is used.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
