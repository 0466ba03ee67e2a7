// Stand-in for InMobi 9's InMobiBanner (not served in a fitting version): an empty view that
// reports loaded, posted to the main looper.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.inmobi.ads.listeners.BannerAdEventListener;

public class InMobiBanner extends View {

    private BannerAdEventListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Reports success with nothing shown; InMobi fetches a banner.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onAdLoadSucceeded(this);
        });
    }
}
