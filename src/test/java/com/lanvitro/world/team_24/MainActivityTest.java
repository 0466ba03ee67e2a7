/*
 * Robolectric tests for MainActivity as the home screen: its views and startup, the consent form,
 * the drawer entries and the back button. start() builds a fresh activity and idles the main
 * looper, and calling it again replaces the field, so a test can check what carries over from one
 * start to the next. select() fires a drawer item by id and runs the work it posts. exitDialog()
 * picks out the exit question from any other dialog that may be showing. click() presses a dialog
 * button and idles so the button's handler finishes.
 */
package com.lanvitro.world.team_24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.core.view.GravityCompat;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.lanvitro.world.team_24.constants.Constants;
import com.lanvitro.world.team_24.localData.LocalDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The home screen, its drawer and its back button. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        TestApp.reset();
    }

    /**
     * Each call builds a new activity. State kept outside it, such as the stored consent, carries
     * over to the next call.
     */
    private MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void select(int itemId) {
        activity.navigationView.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    private AlertDialog exitDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Gives back the latest dialog only if it is showing and its message is exit_desc.
        // Otherwise it gives null, so the consent form or a dismissed dialog never counts.
        return dialog != null && dialog.isShowing()
                && activity.getString(R.string.exit_desc).equals(String.valueOf(shadowOf(dialog).getMessage()))
                ? dialog : null;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void homeScreenHasToolbarDrawerAndTheGalleryGridAndStartsTheAdSdks() {
        start();

        assertSame(activity.toolbar, activity.findViewById(R.id.toolbar));
        assertNotNull(activity.getSupportActionBar());
        // Ten drawer entries, one of them being rate.
        assertEquals(10, activity.navigationView.getMenu().size());
        assertNotNull(activity.navigationView.getMenu().findItem(R.id.rate));
        assertEquals(R.id.defaultFragment, activity.navController.getCurrentDestination().getId());
        assertNotNull(activity.findViewById(R.id.recyclerView));
        // Startup stores Constants.startAppId as the StartApp id.
        assertEquals(Constants.startAppId, LocalDataSource.getStartappId());
    }

    @Test
    public void consentFormShowsWhileUnknownAndTheChoiceIsHandedToAppLovinAndStored() {
        start();
        // On a first start no consent is stored, so the form is the latest dialog shown.
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(form);
        assertTrue(form.isShowing());
        click(form, AlertDialog.BUTTON_POSITIVE);
        assertFalse(form.isShowing());
        assertTrue(AppLovinPrivacySettings.hasUserConsent(activity));

        // Stored: the next start asks nothing.
        start();
        // The second start makes no new dialog, so the latest is still the first form.
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog());

        // Clearing the stored choice makes the next start show a new form. There, the negative
        // button records no consent with AppLovin.
        new GdprHelper(activity).resetConsent();
        start();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != form && again.isShowing());
        click(again, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(AppLovinPrivacySettings.hasUserConsent(activity));
    }

    @Test
    public void drawerPagesOpenTheirScreensWithTheirExtras() {
        start();
        // Parallel arrays: item i must open TextViewListActivity with the "id" extra ids[i].
        int[] items = {R.id.about, R.id.contact, R.id.privacyPolicy, R.id.disclaimer, R.id.unlockTips};
        String[] ids = {"about_us", "contact_us", "privacy_policy", "disclaimer", "unlock_tips"};
        for (int i = 0; i < items.length; i++) {
            select(items[i]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(TextViewListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(ids[i], intent.getStringExtra("id"));
        }

        select(R.id.slideshow);
        Intent slideShow = shadowOf(activity).getNextStartedActivity();
        assertEquals(SlideShowActivity.class.getName(), slideShow.getComponent().getClassName());
        // The slideshow opens at index 1 with the menu_slideshow string as its title.
        assertEquals(1, slideShow.getIntExtra("index", -1));
        assertEquals(activity.getString(R.string.menu_slideshow), slideShow.getStringExtra("title"));

        select(R.id.menu2);
        Intent menu2 = shadowOf(activity).getNextStartedActivity();
        assertEquals(Menu2DetailActivity.class.getName(), menu2.getComponent().getClassName());
        assertEquals(1, menu2.getIntExtra("index", -1));
    }

    @Test
    public void rateOpensTheStoreAndFallsBackToTheWebPage() {
        start();
        String pkg = activity.getPackageName();

        select(R.id.rate);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store link is made from the app's own package name.
        assertEquals("market://details?id=" + pkg, market.getDataString());

        // No store app: only the browser can take it.
        String web = "http://play.google.com/store/apps/details?id=" + pkg;
        // Registers a browser that handles only the web URL. checkActivities(true) then makes
        // starting an intent with no handler throw, so the market link fails and the web page is
        // opened instead.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        select(R.id.rate);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void home1AndHome2OpenTheirFragmentsWhoseBackLeavesWithoutTheExitDialog() {
        start();

        int[] items = {R.id.home1, R.id.home2};
        // Parallel arrays: home1 leads to firstFragment and home2 to secondFragment.
        int[] fragments = {R.id.firstFragment, R.id.secondFragment};
        for (int i = 0; i < items.length; i++) {
            select(items[i]);
            assertEquals(fragments[i], activity.navController.getCurrentDestination().getId());
            // Back from either fragment goes to defaultFragment and shows no exit dialog.
            activity.onBackPressed();
            idle();
            assertNull(exitDialog());
            assertEquals(R.id.defaultFragment, activity.navController.getCurrentDestination().getId());
            // Only that one back skips the dialog.
            activity.onBackPressed();
            // Back from defaultFragment does ask. The dialog is dismissed so it isn't taken for
            // the next round's dialog.
            assertNotNull(exitDialog());
            exitDialog().dismiss();
        }
    }

    @Test
    public void backClosesTheDrawerFirstThenAsksAndYesLeaves() {
        // Constants.exitAds is static, so each pass sets it before start() and the whole back flow
        // is run with the value 1 and again with the value 2.
        for (int exitAds = 1; exitAds <= 2; exitAds++) {
            Constants.exitAds = exitAds;
            start();
            // Opened without animation, so the drawer is open at once.
            activity.drawerLayout.openDrawer(GravityCompat.START, false);

            activity.onBackPressed();
            // The drawer slides shut: let the animation time pass.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // computeScroll moves the drawer's scroller on after the time that has passed, which
            // lets the close finish.
            activity.drawerLayout.computeScroll();
            idle();
            assertNull(exitDialog());
            assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

            activity.onBackPressed();
            click(exitDialog(), AlertDialog.BUTTON_NEGATIVE);
            // No keeps the activity running. The next back, answered Yes, finishes it.
            assertFalse(activity.isFinishing());

            activity.onBackPressed();
            click(exitDialog(), AlertDialog.BUTTON_POSITIVE);
            assertTrue(activity.isFinishing());
        }
    }
}
