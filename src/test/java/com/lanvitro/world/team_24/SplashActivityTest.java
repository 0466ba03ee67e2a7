/*
 * Runs SplashActivity against ConfigServer, a loopback HTTPS proxy that serves JSON to the app. It
 * checks that the app moves to MainActivity with the served values copied into Constants. It also
 * checks each start interstitial type, the no-internet dialog when no answer comes or a key is
 * missing, constant mode, and md5. The splash works on background threads, so launch() lets real
 * time pass in 20 ms steps. After each step it runs the main looper, and it stops at the first
 * started activity, the first showing dialog, or a time limit. Server state sits in system
 * properties, so setUp and tearDown reset it for every test.
 */
package com.lanvitro.world.team_24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.lanvitro.world.team_24.constants.Constants;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import configserver.ConfigServer;

/** The start, SplashActivity, against the config server stand-in; and md5. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private ActivityController<SplashActivity> controller;
    private SplashActivity splash;

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
        // start does nothing when the server is already listening.
        ConfigServer.start();
    }

    @After
    public void tearDown() throws Exception {
        // Drops any body set by serve(), so the file is served again.
        ConfigServer.reset();
        // Restarts the server after tests that stopped it.
        ConfigServer.start();
    }

    /** Starts the splash and lets real time pass (fetch and counter threads) until it leaves or asks. */
    private Intent launch() throws InterruptedException {
        return launch(20000);
    }

    private Intent launch(long maxMillis) throws InterruptedException {
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        splash = controller.get();
        Intent next = null;
        // The loop ends on whichever comes first: a started activity, a showing dialog, or the
        // time limit.
        for (long end = System.currentTimeMillis() + maxMillis; next == null && dialog() == null
                && System.currentTimeMillis() < end; ) {
            step();
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    private static void step() throws InterruptedException {
        // The real sleep lets the fetch and counter threads run, and idle then runs what they
        // posted to the main looper.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog may already have been dismissed, so only one that is showing counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static JSONObject servedFile() throws Exception {
        // This reads the same file the server serves by default, so a test can change one key and
        // serve the rest unchanged.
        return new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("configserver.json"))),
                StandardCharsets.UTF_8));
    }

    @Test
    public void opensMainActivityOnceWithTheServedConfigInConstants() throws Exception {
        // A value of 2 differs from the default of 3 set by reset, so the check below proves the
        // number came from the served config.
        ConfigServer.serve(servedFile().put("numberOfClickForAds", 2).toString());

        Intent next = launch();

        assertNotNull("the splash did not leave", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(2, Constants.numberOfClickForAds);
        assertEquals("https://config.example/privacy-policy.html", Constants.gdprUrl);
        assertEquals(5000, (int) Constants.loadingCancelTime);
        assertEquals("IMG_16_9_APP_INSTALL#000000000000000_000000000000003", Constants.autoIntersFAN);
        // About 1.2 s more of steps checks that the splash does not start a second activity.
        for (int i = 0; i < 60; i++) {
            step();
        }
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void eachStartInterstitialTypeLeadsToMainActivity() throws Exception {
        // A probability of 100 never rolls above it, so the start interstitial is always asked for.
        // Type 3 is left out: the real AppLovin SDK never answers offline.
        for (int type : new int[]{0, 1, 2, 4, 5, 6}) {
            ConfigServer.serve(servedFile().put("startIntersType", type).put("startIntersProbability", 100).toString());
            // Each pass builds a new splash with the newly served config. The 3 s limit keeps the
            // types that stay on the splash from slowing the test.
            Intent next = launch(3000);
            if (type == 2 || type == 5 || type == 6) {
                // These ads cover the splash, which goes on once it is resumed after the ad.
                assertNull(next);
                // Pausing and then resuming runs the splash's onResume, which is what moves these
                // types on.
                controller.pause().resume();
                next = shadowOf(splash).getNextStartedActivity();
            }
            assertNotNull("type " + type, next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void noAnswerOrAConfigMissingAKeyShowsNoInternetAndOkCloses() throws Exception {
        // With the socket closed, the fetch gets no answer at all.
        ConfigServer.stop();
        assertNoInternet();

        ConfigServer.start();
        JSONObject json = servedFile();
        // The server answers, but the JSON lacks the exitAds key, which must lead to the same
        // dialog.
        json.remove("exitAds");
        ConfigServer.serve(json.toString());
        assertNoInternet();
    }

    private void assertNoInternet() throws InterruptedException {
        // null here means a dialog stopped the loop, or the limit ran out; in that case the next
        // check fails with "no dialog".
        assertNull(launch());
        AlertDialog dialog = dialog();
        assertNotNull("no dialog", dialog);
        assertEquals(splash.getString(R.string.no_internet_dialog), shadowOf(dialog).getMessage().toString());
        assertFalse(splash.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK finishes the splash without starting MainActivity.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withConstantJavaNothingIsDownloaded() throws Exception {
        // The server is down, so reaching MainActivity here shows nothing was fetched.
        ConfigServer.stop();
        Constants.useConstantJava = true;

        // The first onResume does not leave: the counter's end does.
        assertFalse(Robolectric.buildActivity(SplashActivity.class).create().start().resume().get().isFinishing());

        Intent next = launch();

        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // 3 is the value reset left in place, not one from a served file.
        assertEquals(3, Constants.numberOfClickForAds);
        for (int i = 0; i < 60; i++) {
            step();
        }
        // No dialog appears later either.
        assertNull(dialog());
    }

    @Test
    public void md5IsLowerCaseHexPaddedToTwoDigitsAByte() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", SplashActivity.md5(""));
        // Its first byte is 0x0c.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", SplashActivity.md5("a"));
    }
}
