package com.lanvitro.world.team_24.components;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvitro.world.team_24.R;

/**
 * Base of the detail activities. The banner code is BaseFragment's, so both show the same ads.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Requires the content view to contain R.id.llBanner, so call it after setContentView.
     */
    public void setupBanner() {
        // The banner container is looked up in this activity's content view, so each screen's
        // layout decides where the banner sits.
        BaseFragment.setupBanner(this, findViewById(R.id.llBanner));
    }
}
