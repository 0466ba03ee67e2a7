// Stand-in for StartApp's StartAppNativeAd (not served in a fitting version): a load reports
// received on the main looper, with one empty native ad (empty title and description, no bitmap,
// not an app, interaction not tracked).
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {

    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Always one ad per load here; StartApp can return a batch, or fail.
            nativeAds.clear();
            nativeAds.add(new NativeAdDetails() {
                @Override
                public String getTitle() {
                    return "";
                }

                @Override
                public String getDescription() {
                    return "";
                }

                @Override
                public Bitmap getImageBitmap() {
                    return null;
                }

                @Override
                public boolean isApp() {
                    return false;
                }

                @Override
                public void registerViewForInteraction(View view) {
                }
            });
            listener.onReceiveAd(this);
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
