/*
 * Robolectric tests for static helpers and for the values LocalDataSource reads and writes.
 * drawableToBitmap is checked with a bitmap drawable, a drawable that has no size and a drawable
 * that has a set size. Constants.getId only has to finish without throwing. The LocalDataSource
 * tests check the values it gives when nothing is stored, that the auto-interstitial date is fixed
 * on the first read, and that lists keep their unlock flags when saved and read back.
 */
package com.lanvitro.world.team_24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;

import com.lanvitro.world.team_24.constants.Constants;
import com.lanvitro.world.team_24.localData.LocalDataSource;
import com.lanvitro.world.team_24.model.HomeModel;
import com.lanvitro.world.team_24.model.MenuModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Date;
import java.util.List;

/** The public helpers, and LocalDataSource with Hawk. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void drawableToBitmapKeepsABitmapAndDrawsOthersAtTheirSizeOrOnePixel() {
        // For a BitmapDrawable the helper gives back the same bitmap object rather than a copy,
        // which is why assertSame is used.
        Bitmap own = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        assertSame(own, MenuGambarDetailActivity.drawableToBitmap(new BitmapDrawable(Resources.getSystem(), own)));

        // A ColorDrawable has no intrinsic size, so the helper falls back to a 1×1 bitmap filled
        // with the colour.
        Bitmap dot = MenuGambarDetailActivity.drawableToBitmap(new ColorDrawable(Color.RED));
        assertEquals(1, dot.getWidth());
        assertEquals(1, dot.getHeight());
        assertEquals(Color.RED, dot.getPixel(0, 0));

        GradientDrawable shape = new GradientDrawable();
        // With setSize the shape reports a 20×10 intrinsic size, and the bitmap is drawn at that
        // size.
        shape.setSize(20, 10);
        Bitmap drawn = MenuGambarDetailActivity.drawableToBitmap(shape);
        assertEquals(20, drawn.getWidth());
        assertEquals(10, drawn.getHeight());
    }

    @Test
    public void getIdEndsQuietlyWithoutPlayServices() {
        // Run the lookup at once, so a crash in it would reach the test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A plain Activity is enough as the context for the lookup.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Constants.getId(activity);
        // The test has no asserts: it passes if the lookup and the work it posts back to the main
        // looper finish without an exception.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void localDataSourceDefaults() throws InterruptedException {
        // With nothing stored, the lists and the limit and count are null, the ids are empty
        // strings and the splash flag is false.
        assertNull(LocalDataSource.getHome());
        assertNull(LocalDataSource.getMenu());
        assertNull(LocalDataSource.getMenu2());
        assertEquals("", LocalDataSource.getStartappId());
        assertEquals("", LocalDataSource.getStartappDevid());
        assertFalse(LocalDataSource.getSplashAds());
        assertNull(LocalDataSource.getAutoIntersLimit());
        assertNull(LocalDataSource.getAutoIntersCount());

        // The first read stores now; later reads give that same time.
        Date first = LocalDataSource.getAutoIntersDate();
        assertNotNull(first);
        assertTrue(Math.abs(System.currentTimeMillis() - first.getTime()) < 5000);
        // A gap of 1.1 s means that a getter making a fresh date on each read would fail the
        // equality check.
        Thread.sleep(1100);
        assertEquals(first, LocalDataSource.getAutoIntersDate());
    }

    @Test
    public void homeAndMenuListsKeepTheirUnlocksThroughHawk() {
        List<HomeModel> home = new HomeModel().getHomeData();
        // The last home entry starts locked, which the next line asserts. It is unlocked and entry
        // 0 is locked, so both directions are checked.
        int locked = home.size() - 1;
        assertFalse(home.get(locked).isUnlock());
        home.get(locked).setUnlock(true);
        home.get(0).setUnlock(false);
        LocalDataSource.setHome(home);

        List<MenuModel> menu = new MenuModel().getMenus();
        // The two menu lists get unlocks at different positions, 5 and 7, so one list's flags
        // can't pass for the other's.
        menu.get(5).setUnlock(true);
        LocalDataSource.setMenu(menu);
        List<MenuModel> menu2 = new MenuModel().getMenus2();
        menu2.get(7).setUnlock(true);
        LocalDataSource.setMenu2(menu2);

        List<HomeModel> home2 = LocalDataSource.getHome();
        assertEquals(home.size(), home2.size());
        for (int i = 0; i < home.size(); i++) {
            assertEquals(home.get(i).isUnlock(), home2.get(i).isUnlock());
            assertEquals(home.get(i).getName(), home2.get(i).getName());
            assertEquals(home.get(i).isAds(), home2.get(i).isAds());
        }
        assertSameUnlocks(menu, LocalDataSource.getMenu());
        assertSameUnlocks(menu2, LocalDataSource.getMenu2());
    }

    /**
     * Compares the lists item by item, so order matters as well as the unlock flags and the texts.
     */
    private static void assertSameUnlocks(List<MenuModel> saved, List<MenuModel> read) {
        assertEquals(saved.size(), read.size());
        for (int i = 0; i < saved.size(); i++) {
            assertEquals(saved.get(i).isUnlock(), read.get(i).isUnlock());
            assertEquals(saved.get(i).getMainText(), read.get(i).getMainText());
        }
    }
}
