/*
 * Robolectric tests of the gallery grid that MainActivity shows at start. They cover the rows for
 * galleries and ad slots, the tap count that routes an open through an interstitial, locked
 * galleries that need a rewarded ad, and a list stored in LocalDataSource taking the place of the
 * defaults. Each test resets shared state and may seed Constants or LocalDataSource before start
 * builds the activity. It then taps rows and reads the intent the tap started.
 */
package com.lanvitro.world.team_24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvitro.world.team_24.constants.Constants;
import com.lanvitro.world.team_24.localData.LocalDataSource;
import com.lanvitro.world.team_24.model.HomeModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The gallery grid, DefaultFragment, as MainActivity's start destination shows it. */
@RunWith(RobolectricTestRunner.class)
public class DefaultFragmentTest {

    private MainActivity activity;
    private RecyclerView rv;

    @Before
    public void setUp() {
        TestApp.reset();
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        rv = activity.findViewById(R.id.recyclerView);
        // Laid out so that row can find view holders; a row never laid out has none.
        TestApp.layOut(rv, 4000);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent tap(int position) {
        row(position).performClick();
        // Null when the tap started nothing, for example while an ad is loading or a dialog is
        // asking.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, int index) {
        assertEquals(MenuGambarDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(index, intent.getIntExtra("index", -1));
    }

    @Test
    public void showsTenGalleriesAndTwoAdSlotsAndOpensTheTappedOneWithItsOneBasedIndex() {
        start();

        // Twelve rows: ten galleries plus ad slots at positions 2 and 6, which hide the card and
        // show llAds.
        assertEquals(12, rv.getAdapter().getItemCount());
        for (int p = 0; p < 12; p++) {
            boolean ad = p == 2 || p == 6;
            assertEquals(ad ? View.GONE : View.VISIBLE, row(p).findViewById(R.id.cardView).getVisibility());
            assertEquals(ad ? View.VISIBLE : View.GONE, row(p).findViewById(R.id.llAds).getVisibility());
        }
        // Row 3 is the third gallery, since the ad slot at 2 pushes it down one.
        assertEquals("Gallery 3", ((TextView) row(3).findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.GONE, row(3).findViewById(R.id.overlayView).getVisibility());
        // Row 7 is locked by default, so its overlay shows.
        assertEquals(View.VISIBLE, row(7).findViewById(R.id.overlayView).getVisibility());
        // The defaults are stored at once.
        assertEquals(12, LocalDataSource.getHome().size());

        // The index is adapter position plus one, not the gallery number: row 3, named Gallery 3,
        // opens with 4.
        assertOpens(tap(3), 4);
    }

    @Test
    public void everyNumberOfClickForAdsThOpenGoesThroughTheInterstitial() {
        start();

        // The first two opens go straight through.
        assertOpens(tap(0), 1);
        assertOpens(tap(1), 2);

        // Third open: the ad loads first, and the gallery opens only once it is closed.
        assertNull(tap(3));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertOpens(shadowOf(activity).getNextStartedActivity(), 4);

        // The count starts again; at the sixth open the interstitial quota ("1/3") is used up,
        // so the gallery opens at once.
        assertOpens(tap(4), 5);
        assertOpens(tap(5), 6);
        // tap(0) here is the sixth open; it opens index 1 with no spinner.
        assertOpens(tap(0), 1);
    }

    @Test
    public void lockedGalleryAsksForARewardedAdAndAWatchedAdUnlocksItForGood() {
        start();

        // "No" leaves it locked.
        assertNull(tap(7));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.reward_video_dialog),
                shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Declining starts nothing and saves no unlock.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(LocalDataSource.getHome().get(7).isUnlock());

        // "Yes" plays the ad; the gallery is unlocked, saved and opened.
        assertNull(tap(7));
        ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertOpens(shadowOf(activity).getNextStartedActivity(), 8);
        assertTrue(LocalDataSource.getHome().get(7).isUnlock());
        // Only the tapped gallery is unlocked; position 8 stays locked.
        assertFalse(LocalDataSource.getHome().get(8).isUnlock());
        // Lays the grid out again at 1080 by 4000 before the rows are read below.
        rv.layout(0, 0, 1080, 4000);
        assertEquals(View.GONE, row(7).findViewById(R.id.overlayView).getVisibility());
        // The rows were bound again: tapping an ad slot's row does nothing.
        assertFalse(row(2).performClick());
        assertFalse(row(6).performClick());

        // Next time it opens without asking.
        assertOpens(tap(7), 8);
    }

    @Test
    public void usedUpRewardQuotaShowsTheLimitToastAndKeepsTheGalleryLocked() {
        // "0/3" refuses the very first rewarded request.
        Constants.rewardCountPerMin = "0/3";
        start();

        tap(7);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // Refused by the quota, the tap shows the reward_limit toast instead of playing an ad.
        assertEquals(activity.getString(R.string.reward_limit), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(LocalDataSource.getHome().get(7).isUnlock());
    }

    @Test
    public void storedListFromHawkIsWhatTheGridShows() {
        // The default list is edited at positions 11 and 0 and stored before start, so
        // MainActivity reads it instead of its defaults.
        List<HomeModel> stored = new HomeModel().getHomeData();
        stored.get(11).setUnlock(true);
        stored.get(0).setName("Mine");
        LocalDataSource.setHome(stored);

        start();

        assertEquals("Mine", ((TextView) row(0).findViewById(R.id.tvName)).getText().toString());
        // Position 11 was unlocked in storage, so its overlay is hidden and it opens at once, with
        // index 12.
        assertEquals(View.GONE, row(11).findViewById(R.id.overlayView).getVisibility());
        assertOpens(tap(11), 12);
    }
}
