package com.lanvitro.world.team_24.components;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Slides the leaving page out to the left as usual, while the next page stays in place and grows
 * out of the background.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        int pageWidth = view.getWidth();

        // position is the page's offset from the centre in page widths: 0 is centred, -1 is one
        // page to the left and 1 is one page to the right.
        if (position < -1 || position > 1) {
            // The page is off screen.
            view.setAlpha(0f);
        } else if (position <= 0) {
            // The page moving to the left uses the default slide.
            view.setAlpha(1f);
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else {
            // The page coming from the right: fade it in, hold it in place against the slide and
            // scale it up from MIN_SCALE.
            view.setAlpha(1 - position);
            // Cancels the pager's own shift. At position 0.5 on a 1080 px page this moves the page
            // -540 px, so it stays in place.
            view.setTranslationX(pageWidth * -position);
            // Position 1 gives 0.75, position 0.5 gives 0.875 and position 0 gives 1.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
