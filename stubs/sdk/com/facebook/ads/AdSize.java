// Stand-in for Facebook Audience Network's AdSize (not served in a fitting version).
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
