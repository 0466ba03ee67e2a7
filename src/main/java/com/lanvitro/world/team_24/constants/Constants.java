/*
 * Holds app-wide ad settings as mutable static fields: unit IDs per network, integer selectors
 * that choose a network, and "count/minutes" rate strings. setupNativeAds reads nativeType to
 * choose one of several SDKs and fills a container with the loaded ad. The is*Limit methods keep a
 * fixed-window counter per ad kind in shared static fields, using minuteDifference to decide when
 * a window expires. getId fetches the advertising ID off the main thread.
 */
package com.lanvitro.world.team_24.constants;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.lanvitro.world.team_24.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class Constants {
    public static final int menuGambarDetail = 1;
    public static final int menuTextDetail = 2;
    static public final int menu2Detail = 2;

    public static final String urlJSON = "https://raw.githubusercontent.com/example-team/apk-update-02/main/com.example.app.html";

    public static Boolean useConstantJava = false;
    public static int bannerType = 1;
    public static int intersType = 1;
    public static int rewardType = 1;
    /**
     * Only values 1, 2, 3 and 6 are branched on in setupNativeAds; 3 and any unlisted value load
     * no native ad.
     */
    public static int nativeType = 3;

    public static String gdprUrl = "";

    public static int numberOfClickForAds = 3;


    public static Integer loadingCancelTime = 1;


    /**
     * Remaining shows in the current window, reset to the configured count when a window starts
     * and lowered by one on each allowed show.
     */
    public static int rewardRemaining, intersRemaining, bannerRemaining, autoIntersRemaining;
    /**
     * Window start times; null means no window has started, so the first limit check starts one.
     */
    public static Date startRewardDate = null, startIntersDate = null, startBannerDate = null, startAutoIntersDate = null;

    public static String nativeAdsID = "ca-app-pub-3940256099942544/2247696110";
    public static String intersAdsID = "ca-app-pub-3940256099942544/1033173710";
    public static String rewardAdsID = "ca-app-pub-3940256099942544/5224354910";
    public static String bannerID = "ca-app-pub-3940256099942544/6300978110";
    public static String autoIntersFAN = "";
    public static String autoIntersAdmob = "";
    public static String autoIntersUnity = "";

    /**
     * Each string has the form "count/minutes" and is split on '/' by the limit methods, so "1/3"
     * allows one show per 3-minute window. A string without two integer parts makes
     * Integer.parseInt or the array index throw.
     */
    public static String bannerCountPerMin = "1/3", intersCountPerMin = "1/3", rewardCountPerMin = "1/3", autoIntersCountPerMin = "1/3";

    public static String fanBannerID = "";
    public static String fanIntersID = "YOUR_FAN_INTERSTITIAL_ID";
    public static String fanRewardedID = "";

    public static String unityId = "YOUR_UNITY_GAME_ID";

    public static String appLovinId = "";

    public static String admobAppId = "ca-app-pub-3940256099942544~3347511710";
    public static String admobPublisherId = "pub-3940256099942540";

    //StartApp
    public static String startAppId = "YOUR_STARTAPP_APP_ID";
    public static String startAppDevid = "YOUR_STARTAPP_DEV_ID";


    //InMobi
    public static String inMobiAccountId = "";
    /**
     * InMobi placement IDs are longs, unlike the string IDs above; inMobiNativeId is passed to
     * InMobiNative.
     */
    public static long inMobiBannerId = 123123;
    public static long inMobiIntersId = 123123;
    public static long inMobiRewardId = 123123;
    public static long inMobiNativeId = 123123;
    public static long inMobiAutoIntersId = 123123123;

    public static Boolean splashAds = false;

    public static Integer startIntersType = 1;
    /**
     * Percentage threshold read by isAutoIntersLimit; values run against a random number from 0 to
     * 99.
     */
    public static Integer startIntersProbability = 0;
    public static Integer exitAds = 1;

    /**
     * Inflates one of two layouts (style 1, or any other value for the second) and fills it
     * asynchronously. linearLayout is emptied first, and the ad view is added to it only on a
     * successful load, so a failure leaves the container empty.
     */
    public static void setupNativeAds(LinearLayout linearLayout, final Activity activity, int style) {
        linearLayout.removeAllViews();
        UnifiedNativeAdView adView;
        if (style == 1) {
            // Inflating with a null root leaves the view detached until a success callback adds it
            // to linearLayout.
            adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_adview, null);
        } else {
            adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_adview2, null);
        }
        // These views are captured by every network's callback below. Styles other than 1 and 2
        // inflate the second layout but take the touchView path.
        TextView tvHeadline = adView.findViewById(R.id.ad_headline);
        TextView tvBody = adView.findViewById(R.id.ad_body);
        ImageView imageView = adView.findViewById(R.id.ad_app_icon);

        LinearLayout touchView = adView.findViewById(R.id.touchView);

        if (Constants.nativeType == 1) {
            UnifiedNativeAdView finalAdView = adView;
            new AdLoader.Builder(activity, nativeAdsID)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                            tvHeadline.setText(nativeAd.getHeadline());
                            tvBody.setText(nativeAd.getBody());
                            NativeAd.Image icon = nativeAd.getIcon();
                            // Without an icon the image is hidden and the text views get extra
                            // lines to fill its space.
                            if (icon == null) {
                                tvHeadline.setMaxLines(3);
                                tvBody.setMaxLines(5);
                                imageView.setVisibility(View.GONE);
                            } else {
                                imageView.setImageDrawable(icon.getDrawable());
                                imageView.setVisibility(View.VISIBLE);
                            }

                            // Style 2 shows a call-to-action button as the click target; other
                            // styles make the whole touchView clickable.
                            if (style == 2) {
                                Button button = finalAdView.findViewById(R.id.ad_btn);
                                button.setText(nativeAd.getCallToAction());
                                button.setVisibility(View.VISIBLE);
                                finalAdView.setCallToActionView(button);
                            } else {
                                finalAdView.setCallToActionView(touchView);
                            }

                            linearLayout.setClickable(true);
                            // The ad is bound to its view before the view is attached, so
                            // impressions and clicks are tracked against a filled layout.
                            finalAdView.setNativeAd(nativeAd);
                            linearLayout.addView(finalAdView);
                        }
                    })
                    .withAdListener(new AdListener() {
                        // On failure no view is added, so the container emptied above stays empty.
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                        }
                    }).withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build().loadAd(new AdRequest.Builder().build());

        } else if (Constants.nativeType == 2) {

            StartAppNativeAd startAppNativeAd = new StartAppNativeAd(activity);


            UnifiedNativeAdView finalAdView = adView;
            startAppNativeAd.loadAd(new NativeAdPreferences()
                            .setAutoBitmapDownload(true),
                    new AdEventListener() {
                        @Override
                        public void onReceiveAd(Ad ad) {
                            ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds(); // get NativeAds list
                            int sz = nativeAds.size();
                            Random rand = new Random();
                            Log.e("TAG", "onReceiveAd: " + sz);
                            // An empty list adds nothing. Otherwise one ad is chosen at random:
                            // with 3 ads nextInt(3) gives index 0, 1 or 2.
                            if (sz > 0) {
                                NativeAdDetails nativeAdDetails = nativeAds.get(rand.nextInt(nativeAds.size()));
                                tvBody.setText(nativeAdDetails.getDescription());
                                tvHeadline.setText(nativeAdDetails.getTitle());
                                imageView.setImageBitmap(nativeAdDetails.getImageBitmap());

                                if (style == 2) {
                                    Button button = finalAdView.findViewById(R.id.ad_btn);
                                    // The label depends on whether the ad promotes an app.
                                    button.setText(nativeAdDetails.isApp() ? "Install" : "Open");
                                    button.setVisibility(View.VISIBLE);
                                    nativeAdDetails.registerViewForInteraction(button);
                                } else {
                                    nativeAdDetails.registerViewForInteraction(touchView);
                                }

                                linearLayout.addView(finalAdView);
                            }
                        }

                        @Override
                        public void onFailedToReceiveAd(Ad ad) {
                            Log.e("onFailedToReceiveAd: ", "" + ad.getErrorMessage());
                        }


                    }); // Load Native Ad API
        } else if (Constants.nativeType == 3) {
            // no native ad is shown for this type
        } else if (Constants.nativeType == 6) {
            final ArrayList<View> views = new ArrayList<View>();

            UnifiedNativeAdView finalAdView = adView;
            // The InMobi view is not registered with the SDK, so clicks are wired by hand below
            // through reportAdClickAndOpenLandingPage.
            InMobiNative nativeAd = new InMobiNative(activity, inMobiNativeId, new NativeAdEventListener() {

                @Override
                public void onAdLoadSucceeded(InMobiNative inMobiNative, AdMetaInfo adMetaInfo) {
                    tvBody.setText(inMobiNative.getAdDescription());
                    tvHeadline.setText(inMobiNative.getAdTitle());
                    // Picasso fetches the icon from its URL asynchronously, so the image may
                    // appear after the view is attached.
                    Picasso.get().load(inMobiNative.getAdIconUrl()).into(imageView);

                    if (style == 2) {
                        Button button = finalAdView.findViewById(R.id.ad_btn);
                        button.setText(inMobiNative.getAdCtaText());
                        button.setVisibility(View.VISIBLE);
                        button.setOnClickListener(v -> {
                            inMobiNative.reportAdClickAndOpenLandingPage();
                        });
                    } else {
                        touchView.setOnClickListener(v -> {
                            inMobiNative.reportAdClickAndOpenLandingPage();
                        });
                    }

                    linearLayout.addView(finalAdView);
                }

                @Override
                public void onAdLoadFailed(
                        InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    // Only the listener's default handling runs; no view is added.
                    super.onAdLoadFailed(inMobiNative, inMobiAdRequestStatus);
                }
            });

            // Callbacks fire only after load() is called on the created object.
            nativeAd.load();
        }
    }

    /**
     * getAdvertisingIdInfo blocks, so it runs in doInBackground rather than on the main thread.
     * Any of the three caught exceptions leaves adInfo null, and null is passed to onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    public static void getId(Activity activity) {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                AdvertisingIdClient.Info adInfo = null;
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity);
                    Log.e("setupNativeAds: ", "= " + adInfo.getId());
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                }
                return adInfo != null ? adInfo.getId() : null;
            }

            @Override
            protected void onPostExecute(String token) {

            }

        }.execute();
    }

    /**
     * Returns true when the reward quota for the current window is used up. Otherwise it takes one
     * slot and returns false, so callers should check only when about to show. With "1/3": the
     * first call starts the window, sets remaining to 1, lowers it to 0 and returns false. A call
     * within 3 minutes returns true. A call at 3 minutes or later restarts the window and returns
     * false again.
     */
    public static boolean isRewardLimit() {

        String[] r = rewardCountPerMin.split("/");
        int rt = Integer.parseInt(r[0]);
        int mt = Integer.parseInt(r[1]);

        if (startRewardDate == null) {
            startRewardDate = Calendar.getInstance().getTime();
            rewardRemaining = rt;
            // A configured count of 0 blocks every show, but the window still starts.
            if (rewardRemaining < 1) {
                return true;
            }
        } else {
            Date date = Calendar.getInstance().getTime();
            // Windows are measured from the window's start, not from the last show, and reset only
            // once whole minutes reach the configured span.
            if (minuteDifference(startRewardDate, date) >= mt) {
                startRewardDate = date;
                rewardRemaining = rt;
            }
            if (rewardRemaining < 1) {
                return true;
            }
        }

        rewardRemaining -= 1;

        return false;
    }

    /**
     * Same fixed-window counter as isRewardLimit, using the interstitial string, date and counter.
     */
    public static boolean isIntersLimit() {

        String[] r = intersCountPerMin.split("/");
        int rt = Integer.parseInt(r[0]);
        int mt = Integer.parseInt(r[1]);

        if (startIntersDate == null) {
            startIntersDate = Calendar.getInstance().getTime();
            intersRemaining = rt;
            if (intersRemaining < 1) {
                return true;
            }
        } else {
            Date date = Calendar.getInstance().getTime();
            if (minuteDifference(startIntersDate, date) >= mt) {
                startIntersDate = date;
                intersRemaining = rt;
            }
            if (intersRemaining < 1) {
                return true;
            }
        }

        intersRemaining -= 1;

        return false;
    }

    /**
     * Same fixed-window counter as isRewardLimit, using the banner string, date and counter.
     */
    public static boolean isBannerLimit() {

        String[] r = bannerCountPerMin.split("/");
        int rt = Integer.parseInt(r[0]);
        int mt = Integer.parseInt(r[1]);

        if (startBannerDate == null) {
            startBannerDate = Calendar.getInstance().getTime();
            bannerRemaining = rt;
            if (bannerRemaining < 1) {
                return true;
            }
        } else {
            Date date = Calendar.getInstance().getTime();
            if (minuteDifference(startBannerDate, date) >= mt) {
                startBannerDate = date;
                bannerRemaining = rt;
            }
            if (bannerRemaining < 1) {
                return true;
            }
        }
        bannerRemaining -= 1;

        return false;
    }

    /**
     * The activity is not used. Returns true when the random value exceeds startIntersProbability.
     * With 30, values 31 to 99 give true (69 cases) and 0 to 30 give false (31 cases). With the
     * default 0, only n = 0 gives false.
     */
    public static boolean isAutoIntersLimit(Activity activity) {
        Random rand = new Random();

        int n = rand.nextInt(100);

        Log.e("TAG", "isAutoIntersLimit: " + startIntersProbability + " " + n);
        return n > startIntersProbability;
    }

    /**
     * Returns elapsed whole minutes, truncated toward zero. The day, hour, minute and second
     * breakdown is only printed to standard output. For 190,000 ms it prints "0 days, 0 hours, 3
     * minutes, 10 seconds" and returns 3. A later date before the earlier one gives zero or a
     * negative value, so limit windows do not reset.
     */
    private static int minuteDifference(Date earlierDate, Date laterDate) {
        //milliseconds

        long different = laterDate.getTime() - earlierDate.getTime();
        long total = different;

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays,
                elapsedHours, elapsedMinutes, elapsedSeconds);

        return (int) (total / minutesInMilli);

    }

}
