// Stand-in for AdMob's RewardItem (not served in this API version): the reward of a watched video,
// with no content.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
