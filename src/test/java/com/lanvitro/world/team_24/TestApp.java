package com.lanvitro.world.team_24;

import android.view.View;

import com.lanvitro.world.team_24.constants.Constants;
import com.orhanobut.hawk.Hawk;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: the app keeps its settings in static fields and in Hawk, which outlive one test in
 * Robolectric's sandbox, so each test starts from the code's own defaults.
 */
final class TestApp {

    private TestApp() {
    }

    static void reset() {
        // Hawk is initialised for this test's application before its store is cleared.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.deleteAll();
        // Tests rely on these values as the starting point. A test that changes one relies on the
        // next reset to undo it.
        Constants.useConstantJava = false;
        Constants.bannerType = 1;
        Constants.intersType = 1;
        Constants.rewardType = 1;
        Constants.nativeType = 3;
        Constants.startIntersType = 1;
        Constants.startIntersProbability = 0;
        Constants.numberOfClickForAds = 3;
        Constants.loadingCancelTime = 1;
        Constants.splashAds = false;
        Constants.exitAds = 1;
        Constants.gdprUrl = "";
        Constants.bannerCountPerMin = "1/3";
        Constants.intersCountPerMin = "1/3";
        Constants.rewardCountPerMin = "1/3";
        Constants.startBannerDate = null;
        Constants.startIntersDate = null;
        Constants.startRewardDate = null;
        MainActivity.showBackDialog = true;
    }

    /** Lays a view out 1080 pixels wide, so that a RecyclerView or pager makes its children. */
    static void layOut(View view, int height) {
        // EXACTLY specs force this size whatever the view's layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }
}
