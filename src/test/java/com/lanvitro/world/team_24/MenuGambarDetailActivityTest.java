/*
 * Robolectric tests for MenuGambarDetailActivity, which has two modes. With an "index" extra it
 * shows a three-column grid, and a tap opens a pager at that picture with a counter and a floating
 * action menu. With an "image" extra it opens straight into a one-page preview. start() sets the
 * activity class on a bare intent that holds only extras, builds the activity through a kept
 * controller and idles the looper. The tests then lay out the grid or the pager before they look
 * for rows or pages. The controller is kept so a test can recreate the activity and check the
 * pager it brings back.
 */
package com.lanvitro.world.team_24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.clans.fab.FloatingActionMenu;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The gallery detail, MenuGambarDetailActivity, in grid and in preview mode. */
@RunWith(RobolectricTestRunner.class)
public class MenuGambarDetailActivityTest {

    /**
     * Kept so a test can recreate the activity. recreate() gives a new instance, which the test
     * must store back in activity.
     */
    private ActivityController<MenuGambarDetailActivity> controller;
    private MenuGambarDetailActivity activity;

    @Before
    public void setUp() {
        TestApp.reset();
    }

    private void start(Intent intent) {
        // Tests pass a bare intent with only extras, and the target class is set here.
        intent.setClass(RuntimeEnvironment.getApplication(), MenuGambarDetailActivity.class);
        controller = Robolectric.buildActivity(MenuGambarDetailActivity.class, intent).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View view) {
        TestApp.layOut(view, 4000);
        // Idles after layout, so work posted while binding pages or rows runs before the asserts.
        idle();
    }

    private RecyclerView grid() {
        // The grid is laid out on every call, so view holders exist for the positions a test taps.
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        layout(rv);
        return rv;
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private String count() {
        return ((TextView) activity.findViewById(R.id.tvCount)).getText().toString();
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.viewPager);
    }

    /** Opens gallery 2 and taps its fifth picture. */
    private void openFifthPicture() {
        start(new Intent().putExtra("index", 2));
        grid().findViewHolderForAdapterPosition(4).itemView.performClick();
        layout(pager());
    }

    @Test
    public void gridOfFifteenPicturesOpensThePagerOnTheTappedOne() {
        start(new Intent().putExtra("index", 2));
        RecyclerView rv = grid();
        // Gallery 2 has 15 pictures in 3 columns. The pager stays hidden until a picture is
        // tapped.
        assertEquals(15, rv.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, visibility(R.id.viewPager));

        rv.findViewHolderForAdapterPosition(4).itemView.performClick();
        layout(pager());

        assertEquals(View.VISIBLE, visibility(R.id.viewPager));
        assertEquals(View.VISIBLE, visibility(R.id.multiple_actions));
        assertEquals(View.VISIBLE, visibility(R.id.tvCount));
        // Tapping position 4 opens page 4. The counter counts from one and reads "5/15".
        assertEquals(4, pager().getCurrentItem());
        assertEquals(15, pager().getAdapter().getCount());
        assertEquals("5/15", count());
    }

    @Test
    public void closeInThePhotoPageHidesPagerCounterAndButtons() {
        openFifthPicture();

        // The close button sits inside the pager's page. In grid mode it hides the pager, counter
        // and buttons but leaves the activity open.
        pager().findViewById(R.id.closeBtn).performClick();

        assertEquals(View.GONE, visibility(R.id.viewPager));
        assertEquals(View.GONE, visibility(R.id.tvCount));
        assertEquals(View.GONE, visibility(R.id.multiple_actions));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void actionsSetWallpaperAndLockScreen() {
        openFifthPicture();

        // action_a sets the home-screen wallpaper and action_b sets the lock screen. The shadow
        // WallpaperManager keeps one bitmap per flag, so each one is checked apart.
        activity.findViewById(R.id.action_a).performClick();
        assertEquals("Wallpaper Set Successfully!!", ShadowToast.getTextOfLatestToast());
        WallpaperManager wm = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        assertNotNull(shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM));

        activity.findViewById(R.id.action_b).performClick();
        assertEquals("Lock Screen Set Successfully!!", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(wm).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void saveToGalleryAfterStoragePermission() {
        // The permission is granted before opening, so the save goes ahead without asking the
        // user.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openFifthPicture();

        activity.findViewById(R.id.action_c).performClick();
        // Lets the save and its toast finish on the main looper.
        idle();

        assertEquals("Image saved successfully!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageExtraIsAOnePicturePreviewThatCloseLeaves() {
        // The "image" extra names an asset file and skips the grid: the pager opens with just that
        // picture.
        start(new Intent().putExtra("image", "screenshot01.webp"));
        layout(pager());
        // The user opens the FAB menu: only "save" is offered.
        ((FloatingActionMenu) activity.findViewById(R.id.multiple_actions)).open(false);
        // Gives the menu's opening animation a second to finish before the button visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.VISIBLE, visibility(R.id.viewPager));
        assertEquals(1, pager().getAdapter().getCount());
        // In preview mode the counter reads "1/1". Only the save action is shown, because action_a
        // and action_b are hidden.
        assertEquals("1/1", count());
        assertEquals(View.GONE, visibility(R.id.action_a));
        assertEquals(View.GONE, visibility(R.id.action_b));
        assertEquals(View.VISIBLE, visibility(R.id.action_c));

        // Made again, as on turning the device: the restored page shows the picture and closes.
        activity = controller.recreate().get();
        layout(pager());
        assertTrue(((SubsamplingScaleImageView) pager().findViewById(R.id.photoView)).hasImage());
        pager().findViewById(R.id.closeBtn).performClick();
        // In preview mode close finishes the activity, which grid mode doesn't do.
        assertTrue(activity.isFinishing());
    }
}
