// Stand-in for AdMob's AdSize (not served in this API version): the banner size name only.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
