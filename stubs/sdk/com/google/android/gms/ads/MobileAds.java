// Stand-in for AdMob's MobileAds (not served in this API version): starts nothing and hands out
// stand-in rewarded video ads. Uses no network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, String applicationId) {
    }

    /**
     * A new ad on each call here; AdMob's is a singleton.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
