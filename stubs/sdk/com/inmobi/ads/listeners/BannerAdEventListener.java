// Stand-in for InMobi 9's BannerAdEventListener (not served in a fitting version): callbacks of a
// banner, all empty by default.
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

public abstract class BannerAdEventListener {

    public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
    }

    public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus status) {
    }

    public void onAdDisplayed(InMobiBanner inMobiBanner) {
    }

    public void onAdDismissed(InMobiBanner inMobiBanner) {
    }

    public void onUserLeftApplication(InMobiBanner inMobiBanner) {
    }

    public void onRewardsUnlocked(InMobiBanner inMobiBanner, Map<Object, Object> rewards) {
    }
}
