/*
 * For gallery indexes 1 and 2, the test opens Menu2DetailActivity with an "index" extra, lays out
 * its pager and checks the intro page. The pager has one page with a picture and the counter reads
 * "0/0". Begin and each arrow leave the pager on page 0, with Begin still visible and the controls
 * and counter hidden. Recreating the activity brings the page back with its picture.
 */
package com.lanvitro.world.team_24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Menu2DetailActivity. getData() gives one page per index, so the pager holds only the
 * intro page: begin and the controls have no page to move to.
 */
@RunWith(RobolectricTestRunner.class)
public class Menu2DetailActivityTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void eachIndexShowsItsPictureOnTheIntroPageAndTheControlsStayOnIt() {
        for (int index = 1; index <= 2; index++) {
            // The index reaches the activity only through the "index" extra.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Menu2DetailActivity.class)
                    .putExtra("index", index);
            ActivityController<Menu2DetailActivity> controller =
                    Robolectric.buildActivity(Menu2DetailActivity.class, intent).setup();
            Menu2DetailActivity activity = controller.get();
            ViewPager pager = activity.findViewById(R.id.viewPager);
            // The pager adds its page views only when laid out. Without this, the photoView lookup
            // inside it finds nothing.
            TestApp.layOut(pager, 1920);

            assertEquals(1, pager.getAdapter().getCount());
            assertNotNull(((ImageView) pager.findViewById(R.id.photoView)).getDrawable());
            // With only the intro page there is nothing to count, so the counter reads "0/0".
            assertEquals("0/0", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());

            // Each control is clicked in turn, and after each click the pager, Begin, the controls
            // and the counter must all be unchanged.
            for (int id : new int[] {R.id.tvBegin, R.id.ivNext, R.id.ivPrevious, R.id.ivReload}) {
                activity.findViewById(id).performClick();
                assertEquals(0, pager.getCurrentItem());
                assertEquals(View.VISIBLE, activity.findViewById(R.id.tvBegin).getVisibility());
                assertEquals(View.GONE, activity.findViewById(R.id.rlController).getVisibility());
                assertEquals(View.GONE, activity.findViewById(R.id.tvCount).getVisibility());
            }
            // The next arrow is hidden as well, since there is no page after the intro.
            assertEquals(View.GONE, activity.findViewById(R.id.ivNext).getVisibility());

            // Made again, as on turning the device: the restored page shows its picture.
            pager = controller.recreate().get().findViewById(R.id.viewPager);
            // The recreated pager needs its own layout before its page can be looked up.
            TestApp.layOut(pager, 1920);
            assertNotNull(((ImageView) pager.findViewById(R.id.photoView)).getDrawable());
        }
    }
}
