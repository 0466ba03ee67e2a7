package com.lanvitro.world.team_24.components;

import android.content.Context;
import android.widget.Scroller;

/**
 * A Scroller that always takes SCROLL_DURATION ms, whatever duration the ViewPager asks for.
 * SlideShowActivity puts it into ViewPager's mScroller field.
 */
public class ViewPagerScroller extends Scroller {

    private static final int SCROLL_DURATION = 100;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration the caller asks for is ignored.
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
    }
}
