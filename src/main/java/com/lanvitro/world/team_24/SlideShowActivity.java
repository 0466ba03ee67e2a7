/*
 * Plays a fixed run of pictures as a slide show in a ViewPager, driven by a CountDownTimer and
 * mirrored on a 0–100 seek bar. Each timer tick advances currentPage, the seek bar and the pager.
 * While not playing, seek bar changes, whether by hand or from Next and Previous, are mapped back
 * from percent to a page and move the pager. currentPage, totalPage and resumeFromMillis are
 * shared by the buttons, the seek bar listener and the timer, and play continues from
 * resumeFromMillis after a pause or onResume. Swiping is blocked, so these controls are the only
 * way to change slides.
 */
package com.lanvitro.world.team_24;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lanvitro.world.team_24.adapter.SlideShowAdapter;
import com.lanvitro.world.team_24.components.BaseActivity;
import com.lanvitro.world.team_24.components.DepthPageTransformer;
import com.lanvitro.world.team_24.components.ViewPagerScroller;
import com.lanvitro.world.team_24.components.ZoomOutPageTransformer;
import com.lanvitro.world.team_24.fragment.FragmentSlideShow;
import com.lanvitro.world.team_24.model.HomeModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SlideShowActivity extends BaseActivity {

    /**
     * Milliseconds per slide and also the timer tick, so a full run of 150 slides lasts 150 × 120
     * = 18 000 ms.
     */
    private int intervalPerImage = 120;
    /**
     * When true, reaching the end sets the seek bar back to 0 instead of stopping.
     */
    private boolean autoRepeat = false;
    /**
     * True while the timer drives the slides; the seek bar listener moves the pager only when this
     * is false, because onTick moves it itself.
     */
    private boolean isPlay = false;
    private int counter = 1;
    private int position = 1;
    /**
     * Time left on the timer at its latest tick; below 1 means play has not started, and a full
     * run is timed instead.
     */
    private long resumeFromMillis = 0;
    /**
     * Number of slides, set in setupViewPager; every percent calculation divides by it.
     */
    private int totalPage = 0;
    int i = 0;
    /**
     * 2 selects ZoomOutPageTransformer and 3 DepthPageTransformer; any other value applies
     * neither.
     */
    private int animationSlideStyle = 1;
    private int jumpValue = 1;

    /**
     * Zero-based index of the shown slide, shared by the timer, the buttons and the seek bar
     * listener.
     */
    int currentPage = 0;
    CountDownTimer countDownTimer;

    ImageButton btnPlay, btnNext, btnPrevious;
    SeekBar seekBar;
    ViewPager viewPager;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_slideshow);

        ImageView closeButton = findViewById(R.id.closeBtn);
        btnPlay = findViewById(R.id.btnPlay);
        seekBar = findViewById(R.id.seekBar);
        btnNext = findViewById(R.id.btnNext);
        btnPrevious = findViewById(R.id.btnPrevious);

        // The "index" extra, 1 when absent.
        position = getIntent().getIntExtra("index", 1);

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pause keeps resumeFromMillis, so the next play continues from it.
                if (isPlay) {

                    if (countDownTimer != null) {
                        btnPlay.setBackground(ContextCompat.getDrawable(SlideShowActivity.this, R.drawable.play_button));
                        isPlay = false;
                        countDownTimer.cancel();
                    }

                } else {
                    // A finished run restarts from the first slide: setting progress 0 while
                    // isPlay is still false makes the listener set currentPage to 0 and move the
                    // pager there.
                    if (seekBar.getProgress() == 100) {
                        seekBar.setProgress(0);
                    }
                    btnPlay.setBackground(ContextCompat.getDrawable(SlideShowActivity.this, R.drawable.pause_button));
                    // The first play times a full run; later ones continue from the stored time
                    // less one interval, so 6 000 ms left gives a 5 880 ms timer.
                    if (resumeFromMillis < 1) {
                        setupTimer(totalPage * intervalPerImage);

                    } else {
                        setupTimer(resumeFromMillis - intervalPerImage);
                    }
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress to page: 40 % of 150 slides is 60.0, so currentPage becomes 60.
                double percentage = ((double) progress / 100);
                double valueInPage = percentage * totalPage;

                // A page that already maps to this progress is kept: with more pages than steps
                // the round trip would pull it back (page 82 of 150 is 54 %, and 54 % is page 81).
                if (currentPercent() != progress) {
                    currentPage = (int) valueInPage;
                }

                if (!isPlay) {
                    onSeekBarValueChange(currentPage);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The step is 5% of totalPage, truncated by the compound assignment, and at least
                // one page: with fewer than 20 pages 5% is less than one (3 + 0.5 would stay 3).
                double percentage = ((double) 5 / 100);
                double assist = percentage * totalPage;
                // With 150 slides and currentPage 10, the step is 7.5 and currentPage becomes 17.
                // The seek bar then shows 11 %, and the listener keeps 17 because 11 is already
                // its percent.
                currentPage += Math.max(1, assist);
                seekBar.setProgress(currentPercent());
            }
        });

        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double percentage = ((double) 5 / 100);
                double assist = percentage * totalPage;

                // Less than one step from the start snaps to the first slide; otherwise the
                // compound subtraction truncates, so 20 with a 7.5 step becomes 12.
                if (currentPage < assist) {
                    currentPage = 0;
                } else {
                    currentPage -= assist;
                }

                seekBar.setProgress(currentPercent());
            }
        });

        // The title is optional; without the extra the layout's own text stays.
        if (getIntent().getStringExtra("title") != null) {
            TextView tvTitle = findViewById(R.id.tvTitle);
            tvTitle.setText(getIntent().getStringExtra("title"));
        }

        closeButton.setOnClickListener((v) -> {
            onBackPressed();
        });

        // Must run before any timer or seek bar use, since it sets viewPager and totalPage.
        setupViewPager();

        setupBanner();
    }

    private void onSeekBarValueChange(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * The seek bar progress of currentPage. The listener uses it too, to tell a progress set for
     * currentPage from one that moves to another page.
     */
    private int currentPercent() {
        // With 150 slides, page 75 gives 50 and page 149 gives 99; only currentPage equal to
        // totalPage reaches 100.
        return (int) ((((double) currentPage) / totalPage) * 100);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restarts a timer that onPause cancelled during play; isPlay stays true across the pause.
        if (isPlay) {
            setupTimer(resumeFromMillis - intervalPerImage);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancelling stops ticks from changing slides while hidden; resumeFromMillis keeps the
        // point to continue from.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void setupViewPager() {
        viewPager = findViewById(R.id.viewPager);
        // Swiping is disabled; pages change only through the controls
        viewPager.setOnTouchListener((v, event) -> true);

        // Puts a ViewPagerScroller into the pager's private mScroller field by reflection, so page
        // changes go through it. If the field cannot be found or set, the error is logged and the
        // default scroller stays.
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext());
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            Log.e("TAG", "error of change scroller ", e);
        }

        if (animationSlideStyle == 2) {
            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());

        } else if (animationSlideStyle == 3) {
            viewPager.setPageTransformer(true, new DepthPageTransformer());
        }

        progressBar = findViewById(R.id.progressBar);

        List<FragmentSlideShow> fragments = new ArrayList<>();
        List<HomeModel> models = getData();

        for (int i = 0; i < models.size(); i++) {
            // The third argument is true only for the depth style.
            fragments.add(FragmentSlideShow.newInstance(models.get(i), i, animationSlideStyle == 3));
        }

        SlideShowAdapter adapter = new SlideShowAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        // Set after the pages exist, so it equals the number of slides built from getData.
        totalPage = fragments.size();
    }

    private void setupTimer(long millis) {
        // Any previous timer is cancelled so that only one ever ticks.
        isPlay = true;

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Counts millis down in intervalPerImage steps, one slide per tick.
        countDownTimer = new CountDownTimer(millis, intervalPerImage) {
            @Override
            public void onTick(long l) {
                // Kept so that play and onResume go on from where the timer stood.
                resumeFromMillis = l;

                // The end is currentPage equal to totalPage, one past the last index, which
                // currentPercent maps to 100.
                if (currentPage == totalPage) {
                    if (autoRepeat) {
                        seekBar.setProgress(0);
                    } else {
                        isPlay = false;
                        btnPlay.setBackground(ContextCompat.getDrawable(SlideShowActivity.this, R.drawable.play_button));
                        countDownTimer.cancel();
                    }

                } else {
                    currentPage++;
                    seekBar.setProgress(currentPercent());
                    onSeekBarValueChange(currentPage);
                }
            }

            @Override
            public void onFinish() {
                // A countdown that runs out during play is followed by a new full-length one, so
                // play ends only through the cancel in the end branch above or a pause.
                setupTimer(totalPage * intervalPerImage);
            }
        }.start();
    }

    private List<HomeModel> getData() {

        List<HomeModel> data = new ArrayList<>();
        // The slides are the app's 150 asset pictures in order, a long run for 120 ms a slide, so
        // that the 5 % steps move 7 slides (Previous 8, as it truncates after subtracting) and
        // the seek bar maps 0-100 % over all of them.
        for (int i = 1; i <= 150; i++) {
            // Zero padding only below 10: 7 gives screenshot07.webp, 42 gives screenshot42.webp
            // and 150 gives screenshot150.webp.
            data.add(new HomeModel("screenshot" + (i < 10 ? "0" : "") + i + ".webp"));
        }

        return data;
    }

    @Override
    public void onBackPressed() {
        // Stops the timer before leaving, so no tick touches the views afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onBackPressed();
    }
}
