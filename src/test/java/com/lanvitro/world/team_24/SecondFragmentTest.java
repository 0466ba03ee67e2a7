/*
 * Opens MainActivity, picks the drawer item home2 and checks the SecondFragment list it shows: row
 * texts and images, a hidden layout in row 2, what a tap opens, and the unlock flow for a locked
 * row. setUp leaves a laid-out RecyclerView in the field rv. Both tests read rows from rv through
 * row(), and assertOpens checks the Intent a tap starts.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitro.world.team_24.localData.LocalDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The picture menu list, SecondFragment, opened from the drawer's home2. */
@RunWith(RobolectricTestRunner.class)
public class SecondFragmentTest {

    private MainActivity activity;
    private RecyclerView rv;

    @Before
    public void setUp() {
        // Clears Hawk and restores the Constants defaults, so unlock states and settings saved by
        // an earlier test do not carry over.
        TestApp.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Navigation work is posted to the main looper, so the fragment exists only after the
        // looper has run it.
        idle();
        activity.navigationView.getMenu().performIdentifierAction(R.id.home2, 0);
        idle();
        // The destination lives in the nav host's child fragment manager, and the primary
        // navigation fragment is the one now shown.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(fragment instanceof SecondFragment);
        rv = fragment.getView().findViewById(R.id.recyclerView);
        // RecyclerView binds no view holders until it has been measured and laid out. Without
        // this, row() would get null for every position.
        TestApp.layOut(rv, 4000);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for an unbound position, so asking for a
        // row that was not laid out throws a NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertOpens(Intent intent, int index) {
        assertEquals(MenuTextDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The -1 default makes a missing "index" extra fail as a wrong number.
        assertEquals(index, intent.getIntExtra("index", -1));
    }

    @Test
    public void drawerHome2ShowsPictureRowsAndATapOpensTheTextDetailWithPositionPlusOne() {
        assertEquals(8, rv.getAdapter().getItemCount());
        assertEquals("Topic 3", ((TextView) row(3).findViewById(R.id.tvMain)).getText().toString());
        assertNotNull(((ImageView) row(3).findViewById(R.id.ivImage)).getDrawable());
        assertEquals(View.GONE, row(2).findViewById(R.id.rlMain).getVisibility());

        row(3).performClick();
        // The row at position 3 sends index 4.
        assertOpens(shadowOf(activity).getNextStartedActivity(), 4);
    }

    @Test
    public void lockedRowIsUnlockedSavedAndOpenedAfterTheRewardedAd() {
        assertEquals(View.VISIBLE, row(5).findViewById(R.id.overlayView).getVisibility());
        row(5).performClick();
        // A locked row starts nothing by itself; it shows a dialog instead.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted, which is what starts the detail screen.
        idle();

        assertOpens(shadowOf(activity).getNextStartedActivity(), 6);
        // The unlock is kept in LocalDataSource's menu2 list, at the same position as the row.
        assertTrue(LocalDataSource.getMenu2().get(5).isUnlock());
        // The rows are bound again after the unlock: tapping the ad slot's row does nothing.
        TestApp.layOut(rv, 4000);
        // performClick returns false when the view has no click listener.
        assertFalse(row(2).performClick());
    }
}
