package com.lanvitro.world.team_24.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The slide pager of SlideShowActivity; FragmentPagerAdapter does the work.
 */
public class SlideShowAdapter extends FragmentPagerAdapter {

    /**
     * Adds nothing: pages come from the list in order, and only the current page is resumed.
     */
    public SlideShowAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
