/*
 * Shows a swipeable detail screen whose pages are built from an image list chosen by the "index"
 * intent extra. onCreate wires click handlers that move the ViewPager, reads the extra, then
 * builds the pager and toolbar. The page-change listener switches between an intro state on page 0
 * and a counter-with-controls state on later pages.
 */
package com.lanvitro.world.team_24;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.lanvitro.world.team_24.adapter.FragmentPagerAdapter;
import com.lanvitro.world.team_24.components.BaseActivity;
import com.lanvitro.world.team_24.fragment.Menu2PhotoFragment;
import com.lanvitro.world.team_24.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class Menu2DetailActivity extends BaseActivity {

    public Toolbar toolbar;
    TextView tvCount,textView;
    RelativeLayout rlController;
    ImageView ivNext,ivPrevious,ivReload;
    ViewPager viewPager;

    /**
     * Defaults to 1 and is overwritten from the intent in onCreate; getData switches on it.
     */
    private int position = 1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContentView(R.layout.activity_menu2_detail);

        setupBanner();

        tvCount = findViewById(R.id.tvCount);
        textView = findViewById(R.id.tvBegin);
        rlController = findViewById(R.id.rlController);
        ivNext = findViewById(R.id.ivNext);
        ivPrevious = findViewById(R.id.ivPrevious);
        ivReload = findViewById(R.id.ivReload);
        // The handlers reach viewPager only when clicked, so registering them before
        // setupViewPager assigns it works. ViewPager clamps out-of-range items, so with a single
        // page this stays on page 0.
        textView.setOnClickListener(view -> {
            if(viewPager.getAdapter().getCount() > 0){
                viewPager.setCurrentItem(1);
            }
        });
        ivReload.setOnClickListener(view -> {
            // Returns to the intro page instantly, without the smooth-scroll animation.
            viewPager.setCurrentItem(0,false);
        });

        ivPrevious.setOnClickListener(view -> {
            viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
        });

        ivNext.setOnClickListener(view -> {
            viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
        });

        // Must run before setupViewPager, because getData reads position to pick the pages.
        position = getIntent().getIntExtra("index",1);

        setupViewPager();
        setupNavigation();
    }

    private void setupNavigation() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setupViewPager(){
        viewPager = findViewById(R.id.viewPager);
        List fragments = new ArrayList<>();
        // Makes one Menu2PhotoFragment per HomeModel in list order, so page indexes match
        // getData's order.
        for (HomeModel info : getData()) {
            fragments.add(new Menu2PhotoFragment(info));
        }

        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll frame, not just on selection. This parameter shadows the
                // field and is the index of the leftmost visible page.
                if(position != 0){
                    tvCount.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    rlController.setVisibility(View.VISIBLE);
                }else{
                    tvCount.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    rlController.setVisibility(View.GONE);
                }

                // Page 0 is left out of the total: with 4 fragments on page 2 the counter reads
                // "2/3".
                int count = fragments.size()-1;
                tvCount.setText(position+"/"+count);
                // Hides Next on the last page: with 4 fragments, page 3 gives 3+1 < 4, false, so
                // GONE.
                ivNext.setVisibility(position+1 < fragments.size() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private List<HomeModel> getData() {
        List<HomeModel> data = new ArrayList<>();

        // An index of 1 gives one asset-path image and 2 gives one drawable resource. Any other
        // value leaves the list empty, so the pager has no pages.
        switch (position){
            case 1:{
                data.add(new HomeModel("images/screenshot_001.webp"));
                break;
            }
            case 2:{
                data.add(new HomeModel(R.drawable.home));
                break;
            }
        }

        return data;
    }
}
