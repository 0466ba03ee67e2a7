/*
 * Robolectric tests of the ad code, driven from real screens. Each test sets static Constants
 * fields, such as the network type per ad kind, quotas and timeouts, then builds MainActivity or
 * MenuTextDetailActivity and taps rows or reruns setup calls. Ad callbacks arrive as messages on
 * the main looper. Tests therefore check state, idle the looper or advance its clock by hand, and
 * check again. TestApp.reset runs before each test, and again before each network in the looping
 * tests.
 */
package com.lanvitro.world.team_24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.adview.AppLovinAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.inmobi.ads.InMobiBanner;
import com.lanvitro.world.team_24.constants.Constants;
import com.lanvitro.world.team_24.localData.LocalDataSource;
import com.squareup.picasso.PicassoProvider;
import com.startapp.sdk.ads.banner.Banner;
import com.unity3d.services.banners.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Banners, interstitials, rewarded and native ads of each network, and the quotas. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Kept as a controller, not just the activity, so tests can drive pause, resume, stop and
     * destroy.
     */
    private ActivityController<MainActivity> main;
    private RecyclerView grid;

    @Before
    public void setUp() {
        TestApp.reset();
    }

    private static void idle() {
        // Runs every message already due on the main looper, so posted ad callbacks and dialog
        // dismissals happen before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        grid = main.get().findViewById(R.id.recyclerView);
        // The grid is laid out before any tap, because findViewHolderForAdapterPosition finds no
        // holder for a row that was never laid out.
        TestApp.layOut(grid, 4000);
    }

    /** Taps a gallery; returns the spinner if an ad is being loaded. */
    private Dialog tap(int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The latest dialog may come from an earlier tap, so callers check isShowing or compare
        // identity rather than trust that this tap made it.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the locked gallery 8 and says yes to watching the rewarded ad. */
    private void askForTheRewardedAd() {
        // Adapter position 7 is the row opened with index 8, locked by default.
        tap(7);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private Intent opened() {
        // Each call consumes the next started intent, so a second call returns null unless another
        // activity was started.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, int index) {
        assertEquals(MenuGambarDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(index, intent.getIntExtra("index", -1));
    }

    @Test
    public void eachBannerTypePutsItsBannerInLlBannerOncePerWindow() {
        // Ordered by bannerType: kinds[type - 1] is the view class expected for types 1 to 6.
        Class<?>[] kinds = {com.google.android.gms.ads.AdView.class, Banner.class, AppLovinAdView.class,
                BannerView.class, com.facebook.ads.AdView.class, InMobiBanner.class};
        MenuTextDetailActivity screen = Robolectric.buildActivity(MenuTextDetailActivity.class).setup().get();
        LinearLayout banner = screen.findViewById(R.id.llBanner);
        // onCreate's own setupBanner has already added a kinds[0] banner under the default
        // settings.
        assertTrue(kinds[0].isInstance(banner.getChildAt(0)));
        for (int type = 1; type <= 6; type++) {
            banner.removeAllViews();
            Constants.bannerType = type;
            // Clearing the start date opens a new quota window, so the limit checked at the end
            // does not refuse these calls.
            Constants.startBannerDate = null;
            screen.setupBanner();
            // Unity's joins only once it has loaded.
            assertEquals(type == 4 ? 0 : 1, banner.getChildCount());
            idle();
            assertEquals(1, banner.getChildCount());
            assertTrue(kinds[type - 1].getSimpleName(), kinds[type - 1].isInstance(banner.getChildAt(0)));
        }
        // "1/3": the next screen in the same window gets none.
        banner = Robolectric.buildActivity(MenuTextDetailActivity.class).setup().get().findViewById(R.id.llBanner);
        idle();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void interstitialOfEachNetworkShowsThenOpensTheGallery() {
        for (int type : new int[] {2, 4, 5, 6}) {
            TestApp.reset();
            Constants.intersType = type;
            // With 1, the very first tap goes through the interstitial, as the spinner check
            // shows.
            Constants.numberOfClickForAds = 1;
            startMain();

            Dialog spinner = tap(0);
            assertTrue(spinner instanceof ProgressDialog && spinner.isShowing());
            assertNull(opened());
            // Idling lets the ad load, show and close; this hides the spinner and starts the
            // gallery.
            idle();
            assertFalse(spinner.isShowing());
            assertOpens(opened(), 1);
        }
    }

    @Test
    public void rewardedAdOfEachNetworkUnlocksAndOpensTheGallery() {
        for (int type : new int[] {2, 4, 5, 6}) {
            TestApp.reset();
            Constants.rewardType = type;
            startMain();

            askForTheRewardedAd();
            // The ad's own screen covered this one.
            main.pause().resume();
            idle();
            // Position 7 opens with index 8, one more than its position.
            assertOpens(opened(), 8);
            // The unlock is read back from LocalDataSource, so it was saved, not only shown.
            assertTrue(LocalDataSource.getHome().get(7).isUnlock());
        }
    }

    @Test
    public void appLovinRewardThatNeverAnswersTimesOutWithAToastWhileTheScreenIsOpen() {
        Constants.rewardType = 3;
        // A 2000 ms timeout, matched by the 2000 ms clock advance below.
        Constants.loadingCancelTime = 2000;
        startMain();

        askForTheRewardedAd();
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner instanceof ProgressDialog && spinner.isShowing());
        // Moves the looper clock 2000 ms ahead, so the timeout runs while the ad never answers.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertFalse(spinner.isShowing());
        assertEquals(main.get().getString(R.string.error_unity_reward), ShadowToast.getTextOfLatestToast());
        assertNull(opened());
        assertFalse(LocalDataSource.getHome().get(7).isUnlock());

        // The screen is closed while the ad still loads: its timeout ends with it.
        Constants.startRewardDate = null;
        // A second MainActivity is built in the same test; startRewardDate was cleared just above,
        // so the quota lets the request through.
        startMain();
        askForTheRewardedAd();
        assertTrue(ShadowDialog.getLatestDialog() != spinner && ShadowDialog.getLatestDialog().isShowing());
        main.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        // Only the first run's toast exists: the destroyed screen's timeout showed none.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void nativeAdsFillTheSlotWithOneAdForEveryNetworkButType3() {
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MenuTextDetailActivity activity = Robolectric.buildActivity(MenuTextDetailActivity.class).setup().get();
        // types and styles pair by index, so type 2 is tried with style 2 and again with style 1,
        // and type 6 with style 2.
        int[] types = {1, 2, 3, 6, 2};
        int[] styles = {1, 2, 1, 2, 1};
        for (int i = 0; i < types.length; i++) {
            Constants.nativeType = types[i];
            LinearLayout slot = new LinearLayout(activity);
            Constants.setupNativeAds(slot, activity, styles[i]);
            // Nothing is added until the looper runs the load callback.
            assertEquals(0, slot.getChildCount());
            idle();
            // A slot bound again, as a recycled row is, still holds one ad.
            Constants.setupNativeAds(slot, activity, styles[i]);
            idle();
            // Type 3 leaves the slot empty; every other type listed puts in one
            // UnifiedNativeAdView.
            boolean filled = types[i] != 3;
            assertEquals("type " + types[i], filled ? 1 : 0, slot.getChildCount());
            if (filled) {
                assertTrue(slot.getChildAt(0) instanceof UnifiedNativeAdView);
                if (styles[i] == 2) {
                    assertEquals(View.VISIBLE, slot.findViewById(R.id.ad_btn).getVisibility());
                }
            }
        }
    }

    @Test
    public void quotasAllowCountPerWindowAndStartAgainOnceTheMinutesHavePassed() {
        // "2/3" allows two calls per 3-minute window, so each check returns false twice, then
        // true.
        Constants.rewardCountPerMin = Constants.intersCountPerMin = Constants.bannerCountPerMin = "2/3";
        BooleanSupplier[] limits = {Constants::isRewardLimit, Constants::isIntersLimit, Constants::isBannerLimit};
        for (BooleanSupplier limit : limits) {
            assertFalse(limit.getAsBoolean());
            assertFalse(limit.getAsBoolean());
            assertTrue(limit.getAsBoolean());
        }

        // 170 s after the start is still inside the 180 s window, so the used-up quota holds.
        setStart(new Date(System.currentTimeMillis() - 170_000));
        for (BooleanSupplier limit : limits) {
            assertTrue(limit.getAsBoolean());
        }
        // 181 s is past the window, so counting starts again from zero.
        setStart(new Date(System.currentTimeMillis() - 181_000));
        for (BooleanSupplier limit : limits) {
            assertFalse(limit.getAsBoolean());
            assertFalse(limit.getAsBoolean());
            assertTrue(limit.getAsBoolean());
        }

        // A count of 0 blocks from the first call, in every window.
        Constants.rewardCountPerMin = Constants.intersCountPerMin = Constants.bannerCountPerMin = "0/3";
        setStart(null);
        for (BooleanSupplier limit : limits) {
            assertTrue(limit.getAsBoolean());
        }
        setStart(new Date(System.currentTimeMillis() - 181_000));
        for (BooleanSupplier limit : limits) {
            assertTrue(limit.getAsBoolean());
        }
    }

    private static void setStart(Date date) {
        // One date feeds all three quotas, so each loop checks them under the same window.
        Constants.startRewardDate = Constants.startIntersDate = Constants.startBannerDate = date;
    }
}
