/*
 * Robolectric tests that reach FirstFragment through the drawer's home1 item and check its rows,
 * its search filter, the stored unlock state and the locked-item flow. start() builds
 * MainActivity, idles the main looper, selects home1, takes the nav host's primary navigation
 * fragment and lays out its RecyclerView. The helpers that read rows or tap them rely on the
 * fields set there, so every test calls start() first. A test can seed LocalDataSource before
 * start() to change what the list shows. tap() hands back the intent the tap started, which lets
 * each test check which detail index opens.
 */
package com.lanvitro.world.team_24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitro.world.team_24.localData.LocalDataSource;
import com.lanvitro.world.team_24.model.MenuModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The text menu list, FirstFragment, opened from the drawer's home1. */
@RunWith(RobolectricTestRunner.class)
public class FirstFragmentTest {

    /**
     * Set by start(). They are null until then, so the row and tap helpers below need start() to
     * have run.
     */
    private MainActivity activity;
    private Fragment fragment;
    private RecyclerView rv;

    @Before
    public void setUp() {
        TestApp.reset();
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work that setup posted to the main looper before the drawer item is selected.
        idle();
        activity.navigationView.getMenu().performIdentifierAction(R.id.home1, 0);
        idle();
        // The shown fragment is not a direct child of the activity: it is the primary navigation
        // fragment inside the nav host's child manager.
        fragment = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        rv = fragment.getView().findViewById(R.id.recyclerView);
        // RecyclerView makes view holders only during layout. Without this,
        // findViewHolderForAdapterPosition returns null and the row helpers fail.
        layout();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void layout() {
        TestApp.layOut(rv, 4000);
    }

    private void search(String query) {
        ((EditText) fragment.getView().findViewById(R.id.etSearch)).setText(query);
        // The new text changes the adapter's rows, so the list is laid out again to bind holders
        // for them.
        layout();
    }

    private String mainText(int position) {
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tvMain)).getText().toString();
    }

    private Intent tap(int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Robolectric gives null when no activity was started. It also takes the intent off the
        // queue, so each started activity is seen only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, int index) {
        assertEquals(MenuTextDetailActivity.class.getName(), intent.getComponent().getClassName());
        // A default of -1 makes a missing "index" extra fail instead of matching.
        assertEquals(index, intent.getIntExtra("index", -1));
    }

    @Test
    public void drawerHome1ShowsTheMenusAndATapOpensTheTextDetailWithTheMenusIndex() {
        start();

        assertTrue(fragment instanceof FirstFragment);
        // Eight rows, with the ad slot at position 2 showing its ad layout and hiding the main
        // row.
        assertEquals(8, rv.getAdapter().getItemCount());
        assertEquals("Chapter 1", mainText(0));
        View ad = rv.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.GONE, ad.findViewById(R.id.rlMain).getVisibility());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.llAds).getVisibility());
        assertEquals(8, LocalDataSource.getMenu().size());

        // Numbered 1..n over the whole list, the ad slot included.
        assertOpens(tap(3), 4);
    }

    @Test
    public void searchFiltersOnTheMainTextIgnoringCaseAndOpensTheItemsOwnIndex() {
        start();

        // Mixed case still matches "Chapter 4". The single row it leaves opens index 5, its own
        // number, not its filtered position plus one.
        search("cHaPtEr 4");
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Chapter 4", mainText(0));
        assertOpens(tap(0), 5);

        search("chapter");
        // "chapter" matches the seven chapter rows, which is all eight rows less the ad slot.
        assertEquals(7, rv.getAdapter().getItemCount());
        search("Getting started");
        assertEquals(0, rv.getAdapter().getItemCount());
        search("");
        // Empty text brings back the full list of eight.
        assertEquals(8, rv.getAdapter().getItemCount());
        // The ad slot's row showed a chapter during the search: tapping it now does nothing.
        assertFalse(rv.findViewHolderForAdapterPosition(2).itemView.performClick());
    }

    @Test
    public void storedListFromHawkIsShownWithItsUnlocksAndRenumbered() {
        // Every stored index is set to 99 and only position 5 is unlocked. This shows that the
        // fragment renumbers the rows but keeps the stored unlock flags.
        List<MenuModel> stored = new MenuModel().getMenus();
        stored.get(5).setUnlock(true);
        for (MenuModel m : stored) {
            m.setIndex(99);
        }
        LocalDataSource.setMenu(stored);

        start();

        assertEquals("Chapter 5", mainText(5));
        // The lock overlay is hidden on the row that was stored as unlocked.
        assertEquals(View.GONE,
                rv.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.overlayView).getVisibility());
        // Position 5 opens index 6 and not the stored 99.
        assertOpens(tap(5), 6);
    }

    @Test
    public void lockedMenuIsUnlockedSavedAndOpenedAfterTheRewardedAd() {
        start();

        // Position 6 is locked, so a tap starts no activity and shows the reward dialog instead.
        assertNull(tap(6));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.reward_video_dialog),
                shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the work posted after the positive click run before the started activity and the
        // saved list are checked.
        idle();

        assertOpens(shadowOf(activity).getNextStartedActivity(), 7);
        // The unlock is written back to LocalDataSource, so it lasts past this screen.
        assertTrue(LocalDataSource.getMenu().get(6).isUnlock());
    }
}
