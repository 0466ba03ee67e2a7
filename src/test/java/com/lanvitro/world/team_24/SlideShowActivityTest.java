/*
 * Starts SlideShowActivity with the extras index 1 and a title, and checks several behaviours.
 * These are the play and pause button, timed paging of the ViewPager, the seek bar, the previous
 * and next steps, the title, and close. Page changes are driven by advancing the main looper's
 * clock with run(), not by real time. assertAt checks the page and the seek bar together.
 * assertButton identifies the play button's background by the drawable resource it was created
 * from.
 */
package com.lanvitro.world.team_24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanvitro.world.team_24.fragment.FragmentSlideShow;
import com.lanvitro.world.team_24.model.HomeModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** SlideShowActivity's playback, seek bar, steps, title and close. */
@RunWith(RobolectricTestRunner.class)
public class SlideShowActivityTest {

    private ActivityController<SlideShowActivity> controller;
    private SlideShowActivity activity;
    private ViewPager pager;
    private SeekBar seekBar;
    private View play;

    @Before
    public void setUp() {
        TestApp.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideShowActivity.class)
                .putExtra("index", 1).putExtra("title", "Slideshow");
        controller = Robolectric.buildActivity(SlideShowActivity.class, intent).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.viewPager);
        // The pager creates its page views only after layout, which the ivImage lookup in the
        // first test needs.
        TestApp.layOut(pager, 1920);
        seekBar = activity.findViewById(R.id.seekBar);
        play = activity.findViewById(R.id.btnPlay);
    }

    private static void run(long millis) {
        // idleFor moves the looper's clock forward and runs every task that falls due within that
        // time. run(0) runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void assertAt(int page, int progress) {
        assertEquals(page, pager.getCurrentItem());
        assertEquals(progress, seekBar.getProgress());
    }

    private void assertButton(int drawable) {
        assertEquals(drawable, shadowOf(play.getBackground()).getCreatedFromResId());
    }

    @Test
    public void playAdvancesOnePagePerIntervalUntilTheLastAndPauseStopsIt() {
        assertEquals(150, pager.getAdapter().getCount());
        assertNotNull(((ImageView) pager.findViewById(R.id.ivImage)).getDrawable());
        assertAt(0, 0);
        assertButton(R.drawable.play_button);

        play.performClick();
        assertButton(R.drawable.pause_button);
        // The first step after play happens at once, with no delay.
        run(0);
        assertAt(1, 0);
        // After that, each 120 ms moves the pager one page.
        run(120);
        assertAt(2, 1);
        run(120);
        assertAt(3, 2);

        play.performClick();
        assertButton(R.drawable.play_button);
        // While paused, a full second of clock time leaves the page unchanged.
        run(1000);
        assertAt(3, 2);

        play.performClick();
        // 20000 ms is more than enough to reach the last of 150 pages. Playback then stops by
        // itself and the button turns back to play.
        run(20000);
        assertAt(149, 100);
        assertButton(R.drawable.play_button);

        // From the end, play starts over.
        play.performClick();
        // The pager jumps back to page 0 inside the click, before any clock time passes.
        assertAt(0, 0);
        run(0);
        assertAt(1, 0);
    }

    @Test
    public void playbackHoldsWhileTheScreenIsHiddenAndPauseStillStopsItAfterwards() {
        play.performClick();
        run(0);
        // A lifecycle pause holds playback: a second passes and the pager stays on page 1.
        controller.pause();
        run(1000);
        assertAt(1, 0);

        controller.resume();
        // Resuming the activity takes the next step at once.
        run(0);
        assertAt(2, 1);

        // This click checks that the button still pauses playback after the pause and resume.
        play.performClick();
        assertButton(R.drawable.play_button);
        run(1000);
        assertAt(2, 1);
    }

    @Test
    public void seekBarSpansAllSlidesAndFivePercentStepsMoveSevenSlides() {
        seekBar.setProgress(50);
        // Progress 50 of 100 maps to page 75 of 150.
        assertAt(75, 50);

        // 5 % of 150 is 7.5 slides: next moves 7, previous truncates after subtracting and moves 8.
        activity.findViewById(R.id.btnNext).performClick();
        assertAt(82, 54);
        activity.findViewById(R.id.btnPrevious).performClick();
        assertAt(74, 49);

        seekBar.setProgress(0);
        activity.findViewById(R.id.btnPrevious).performClick();
        // From page 0, previous stays at 0 rather than going below it.
        assertAt(0, 0);
    }

    @Test
    public void titleExtraIsShownAndCloseStopsPlaybackAndFinishes() {
        assertEquals("Slideshow", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());

        play.performClick();
        run(0);
        activity.findViewById(R.id.closeBtn).performClick();
        // After close, a second of clock time moves nothing, so playback was stopped and not just
        // left running.
        run(1000);

        assertTrue(activity.isFinishing());
        assertAt(1, 0);
    }

    @Test
    public void aSlideMadeForTheDepthTransformerIsShiftedByItsPositionOnceLaidOut() {
        // The page position is 2, and the flag is true.
        FragmentSlideShow slide = FragmentSlideShow.newInstance(new HomeModel("screenshot03.webp"), 2, true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, slide).commitNow();
        // Gives the commit's layout time to run, so the view has a width and its shift is applied.
        run(100);

        View view = slide.getView();
        assertTrue(view.getWidth() > 0);
        // A position of 2 gives a shift of minus two view widths.
        assertEquals(-2f * view.getWidth(), view.getTranslationX(), 0f);
    }
}
