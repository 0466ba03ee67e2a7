/*
 * Runs the launch screen: it fills the static fields of Constants with ad and app settings, either
 * from built-in values or from a JSON config fetched in the background, then preloads one start
 * interstitial from the network chosen by startIntersType and moves on to MainActivity. Leaving
 * needs two things. The settings must be ready (isFetched). The wait must also be over
 * (isEnableNewScreen): either a percent counter of about one second reached 100, or, on the
 * StartApp splash path, the activity resumed. Whichever of the counter end, onPostExecute, an ad
 * callback or onResume comes later shows a ready ad or goes home. Load failures set isAdsFailed so
 * the next showInters goes straight home, and intentToHome opens MainActivity at most once.
 */
package com.lanvitro.world.team_24;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.orhanobut.hawk.Hawk;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;
import com.unity3d.services.monetization.placementcontent.purchasing.PromoAdPlacementContent;
import com.lanvitro.world.team_24.constants.Constants;
import com.lanvitro.world.team_24.localData.LocalDataSource;
import com.lanvitro.world.team_24.model.HttpHandler;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    /**
     * Percent shown by the counter; each timer tick raises it by one, starting from 0, until it
     * reaches 100.
     */
    private int progress = 0;
    /**
     * Set once Constants holds usable settings: at once with the built-in constants, or at the end
     * of a fully successful parse in fetchData. Every branch of onResume and all of showInters
     * need it.
     */
    private boolean isFetched = false;
    /**
     * Marks the end of the wait: set when the counter reaches 100 or, on the StartApp splash path,
     * in onResume. Until then ad callbacks only record their result and leave the showing to
     * whoever ends the wait.
     */
    private boolean isEnableNewScreen = false;

    private Timer timer;

    /**
     * One-shot guard for intentToHome, cleared before the activity is started so several callbacks
     * racing to leave start MainActivity just once.
     */
    private Boolean toHome = true;
    /**
     * Result of Constants.isAutoIntersLimit taken during the fetch; when true, showInters and
     * onPostExecute go home without showing a start interstitial.
     */
    private Boolean isLimit = false;
    /**
     * Set by every load-failure callback in initiateInters; showInters then goes home instead of
     * waiting for an ad that will not come.
     */
    private Boolean isAdsFailed = false;
    /**
     * True only on the StartApp splash path of onCreate; later calls of initiateInters then return
     * at once, so no second interstitial is loaded.
     */
    private Boolean requestSplashAds = false;

    TextView textView;
    private ProgressBar progressBar;

    /**
     * Ad handed over by AppLovin's adReceived; case 3 of showInters renders it only once it is
     * non-null.
     */
    private AppLovinAd appLovinAd;
    private AppLovinIncentivizedInterstitial lovinReward;
    private AppLovinInterstitialAdDialog lovinIntersAd;

    private StartAppAd saInterstiatialAd;

    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    private com.facebook.ads.InterstitialAd fanInterstitialAd;
    private com.facebook.ads.InterstitialAdListener fanIntersListerner;

    private IShowAdListener unityIntersListener;

    private InMobiInterstitial mMobiInterstitialAd;

    String TAG = "taggg1";

    /**
     * Starts getting the settings, then picks one of two waits: the StartApp splash when a
     * StartApp id and the splash flag are stored, or the percent counter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        Hawk.init(this).build();

        // With remote settings, fetchData fills Constants and starts the ad loads from
        // onPostExecute; with the built-in constants the loads start here, before requestSplashAds
        // can be set below.
        if (!Constants.useConstantJava)
            new fetchData().execute();
        else {
            initiateInters();
            isFetched = true;
        }

        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // Puts the AdMob application id entry into the metadata bundle read from this app's
            // own package info; a NameNotFoundException is only printed.
            bundle.putString("com.google.android.gms.ads.APPLICATION_ID", "ca-app-pub-0000000000000000~0000000000");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // LocalDataSource is written by fetchData after parsing, but this check runs straight
        // after the task starts, so it normally sees what an earlier launch stored.
        if (!LocalDataSource.getStartappId().equals("") && LocalDataSource.getSplashAds()) {
            findViewById(R.id.blankView).setVisibility(View.VISIBLE);
            StartAppAd.init(this, LocalDataSource.getStartappDevid(), LocalDataSource.getStartappId());
            StartAppSDK.setTestAdsEnabled(false);
            // Marks the splash path; with no counter running, onResume later sets
            // isEnableNewScreen and calls showInters.
            requestSplashAds = true;
            StartAppAd.showSplash(this, savedInstanceState);
        } else {

            progressBar = findViewById(R.id.progressBar);
            progressBar.setProgress(0);
            progressBar.getProgressDrawable().setColorFilter(
                    Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);

            textView = findViewById(R.id.textView);
            textView.setText("");

            timer = new Timer();
            // Ticks every 10 ms from time 0: the ticks at 0 to 990 ms show 0% to 99%, and the tick
            // at about 1000 ms finds progress at 100 and ends the wait.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (progress < 100) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                textView.setText(String.valueOf(progress) + "%");
                            }
                        });
                        progressBar.setProgress(progress);
                        // The increment follows both updates, so the first tick that sees 100
                        // takes the else branch; the posted text reads progress when it runs on
                        // the UI thread, not when it was posted.
                        progress++;
                    } else {
                        // Stops further ticks so the end of the counter is handled a single time.
                        timer.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // From here on, every ad callback may show the ad or leave at
                                // once instead of waiting for the counter. It is set on the UI
                                // thread, where the ad callbacks run, so an ad that loads just
                                // now is either seen by this showInters or sees the flag itself.
                                isEnableNewScreen = true;
                                // When the settings are not ready yet, onPostExecute and the ad
                                // callbacks take over once they arrive, since isEnableNewScreen is
                                // now set.
                                if (isFetched) {
                                    showInters();
                                }
                            }
                        });
                    }
                }
            }, 0, 10);
        }
    }

    /**
     * Handles later resumes and the StartApp splash path; no branch does anything until the
     * settings are ready.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The wait already ended, for instance when an ad shown by cases 2, 5 or 6 of showInters
        // closes and this screen resumes; the blank view covers the screen while leaving.
        if (isFetched && isEnableNewScreen) {
            findViewById(R.id.blankView).setVisibility(View.VISIBLE);
            intentToHome();
        } else if (isFetched && LocalDataSource.getSplashAds()) {
            isEnableNewScreen = true;
            showInters();
        } else if (isFetched && !Constants.useConstantJava) {
            // With the built-in constants isFetched is already true at the first onResume; the
            // counter's end goes on from there.
            intentToHome();
        }
    }

    /**
     * Starts MainActivity without a transition and finishes this screen so Back does not return to
     * it; later calls do nothing once toHome is false.
     */
    private void intentToHome() {
        if (toHome) {
            toHome = false;
            startActivity(new Intent(SplashActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            finish();
        }

    }

    /**
     * Shows the preloaded start interstitial for startIntersType, or leaves when there is nothing
     * to wait for. When the chosen ad is not ready yet it does nothing, and that network's load
     * callback calls it again once the ad arrives, since isEnableNewScreen is set by then.
     */
    private void showInters() {
        if (isFetched) {

            // A limit found during the fetch skips the ad entirely.
            if (isLimit && isFetched) {
                if (toHome)
                    intentToHome();
                return;
            }

            // && binds tighter than ||, so this leaves when splashAds is on with no StartApp id
            // stored, or when any load failed; for example, splashAds false and isAdsFailed true
            // still leaves.
            if (Constants.splashAds && LocalDataSource.getStartappId().equals("") || isAdsFailed) {
                intentToHome();
                return;
            }

            // 0 none, 1 AdMob, 2 StartApp, 3 AppLovin, 4 Unity, 5 Facebook, 6 InMobi
            switch (Constants.startIntersType) {
                case 0:
                    intentToHome();
                    break;

                case 1:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Leaves first and then shows, unlike cases 2, 5 and 6, which show
                            // without leaving and rely on onResume after the ad closes.
                            if (mInterstitialAd != null && mInterstitialAd.getAdUnitId() != null && mInterstitialAd.isLoaded()) {
                                intentToHome();
                                mInterstitialAd.show();
                            }
                        }
                    });

                    break;

                case 2:
                    // Shows only; when the ad closes, onResume finds isFetched and
                    // isEnableNewScreen set and goes home.
                    if (saInterstiatialAd != null && saInterstiatialAd.isReady()) {
                        saInterstiatialAd.showAd();
                    }
                    break;

                case 3:

                    // Non-null only after adReceived stored it; rendering and leaving happen
                    // together.
                    if (appLovinAd != null) {
                        lovinIntersAd.showAndRender(appLovinAd);
                        intentToHome();
                    }
                    break;

                case 4:
                    // Only the "inters" placement is used; either content kind is shown with the
                    // same listener and the screen leaves straight after.
                    if (UnityMonetization.isReady("inters")) {
                        PlacementContent placementContent = UnityMonetization.getPlacementContent("inters");
                        if (placementContent instanceof PromoAdPlacementContent) {
                            ((PromoAdPlacementContent) placementContent).show(SplashActivity.this, unityIntersListener);
                        } else if (placementContent instanceof ShowAdPlacementContent) {
                            ((ShowAdPlacementContent) placementContent).show(SplashActivity.this, unityIntersListener);
                        }
                        intentToHome();
                    }
                    break;

                case 5:
                    // Shows only; leaving happens in onResume after the ad closes, as in case 2.
                    if (fanInterstitialAd != null && fanInterstitialAd.isAdLoaded()) {
                        fanInterstitialAd.show();
                    }
                    break;
                case 6:
                    // Shows only; the InMobi listener just logs display events, so leaving again
                    // falls to onResume.
                    if (mMobiInterstitialAd != null && mMobiInterstitialAd.isReady()) {
                        mMobiInterstitialAd.show();
                    }
                    break;
            }
        }
    }

    /**
     * Initialises the ad SDKs and starts loading the start interstitial of the chosen network.
     * Each load follows one pattern: success calls showInters only if the wait has ended, and
     * failure sets isAdsFailed and leaves only if the wait has ended; otherwise the end of the
     * wait reads the stored result.
     */
    protected void initiateInters() {

        if (requestSplashAds) {
            return;
        }

        MobileAds.initialize(this, Constants.admobAppId);
        AudienceNetworkAds.initialize(this);
        AppLovinSdkSettings appLovinSdkSettings = new AppLovinSdkSettings(this);
        appLovinSdkSettings.setVerboseLogging(false);

        // Type 4 initialises Unity further down with a listener of its own, so this init with an
        // empty listener is skipped for it.
        if (Constants.startIntersType != 4) {
            UnityMonetization.initialize(this, Constants.unityId, new IUnityMonetizationListener() {
                @Override
                public void onPlacementContentReady(String placementId, PlacementContent placementContent) {

                }

                @Override
                public void onPlacementContentStateChange(String s, PlacementContent placementContent, UnityMonetization.PlacementContentState placementContentState, UnityMonetization.PlacementContentState placementContentState1) {
                }

                @Override
                public void onUnityServicesError(UnityServices.UnityServicesError unityServicesError, String s) {

                }
            }, false);
        }

        if (Constants.startIntersType == 2) {
            StartAppAd.init(this, Constants.startAppDevid, Constants.startAppId);
            StartAppSDK.setTestAdsEnabled(false);
            // The StartApp splash is turned off on this path, since an interstitial is loaded
            // instead.
            StartAppAd.disableSplash();
            saInterstiatialAd = new StartAppAd(this);
            saInterstiatialAd.loadAd(StartAppAd.AdMode.OFFERWALL, new AdEventListener() {
                @Override
                public void onReceiveAd(@NonNull Ad ad) {
                    // showInters checks isReady itself, so this callback only needs to know
                    // whether the wait is over.
                    if (isEnableNewScreen)
                        showInters();
                }

                @Override
                public void onFailedToReceiveAd(@Nullable Ad ad) {
                    isAdsFailed = true;
                    if (isEnableNewScreen)
                        intentToHome();
                }
            });

        } else if (Constants.startIntersType == 1) {

            // Created and loaded a single time; another call of initiateInters keeps the same ad
            // and listener.
            if (mInterstitialAd == null) {
                mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
                mInterstitialAd.setAdUnitId(Constants.autoIntersAdmob);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (isEnableNewScreen)
                            showInters();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Both failure overloads do the same: mark the failure, show a toast with
                        // the message or code, and leave if the wait has ended.
                        super.onAdFailedToLoad(loadAdError);
                        Toast.makeText(SplashActivity.this, "load error " + loadAdError.getMessage(), Toast.LENGTH_LONG).show();
                        isAdsFailed = true;
                        if (isEnableNewScreen)
                            intentToHome();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        isAdsFailed = true;
                        Toast.makeText(SplashActivity.this, "error id " + i, Toast.LENGTH_LONG).show();
                        if (isEnableNewScreen)
                            intentToHome();
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdClicked() {
                    }
                });
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }

        } else if (Constants.startIntersType == 3) {

            lovinIntersAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
            lovinIntersAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {

                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {

                }
            });
            AppLovinSdk.getInstance(this).getAdService()
                    .loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {

                        @Override
                        public void adReceived(final AppLovinAd ad) {
                            // Stored before showInters runs so case 3 finds appLovinAd non-null.
                            appLovinAd = ad;
                            if (isEnableNewScreen)
                                showInters();
                        }

                        @Override
                        public void failedToReceiveAd(final int errorCode) {
                            isAdsFailed = true;
                            if (isEnableNewScreen)
                                intentToHome();
                        }
                    });
        } else if (Constants.startIntersType == 4) {
            UnityMonetization.initialize(this, Constants.unityId, new IUnityMonetizationListener() {
                @Override
                public void onPlacementContentReady(String placementsContent, PlacementContent placementContent) {
                    // Only the "inters" placement starts the show; readiness of other placements
                    // is ignored.
                    if (placementsContent.equals("inters") && isEnableNewScreen)
                        showInters();
                }

                @Override
                public void onPlacementContentStateChange(String s, PlacementContent placementContent, UnityMonetization.PlacementContentState placementContentState, UnityMonetization.PlacementContentState placementContentState1) {

                }

                @Override
                public void onUnityServicesError(UnityServices.UnityServicesError unityServicesError, String s) {
                    // Any Unity services error counts as a failed load.
                    isAdsFailed = true;
                    if (isEnableNewScreen)
                        intentToHome();
                }
            }, false);
        } else if (Constants.startIntersType == 5) {

            fanInterstitialAd = new com.facebook.ads.InterstitialAd(this, Constants.autoIntersFAN);
            fanIntersListerner = new com.facebook.ads.InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {

                    isAdsFailed = true;
                    Toast.makeText(SplashActivity.this, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    Log.e("TAG", "onError: ");
                    if (isEnableNewScreen)
                        intentToHome();
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    if (isEnableNewScreen)
                        showInters();

                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
            };
            // The listener is attached through the load config passed to loadAd.
            fanInterstitialAd.loadAd(fanInterstitialAd.buildLoadAdConfig()
                    .withAdListener(fanIntersListerner).build());
        } else if (Constants.startIntersType == 6) {

            // Consent object passed to InMobiSdk.init; a JSONException from put is only printed.
            JSONObject gdprConsentObject = new JSONObject();
            try {
                gdprConsentObject.put("gdpr_consent_available", true);
                gdprConsentObject.put("gdpr", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            InMobiSdk.init(this, Constants.inMobiAccountId, gdprConsentObject, new SdkInitializationListener() {
                @Override
                public void onInitializationComplete(@Nullable Error error) {
                    // The init result is only logged; the interstitial is created and loaded right
                    // after without waiting for it.
                    if (null != error) {
                        Log.e("TAG", "InMobi Init failed -" + error.getMessage());
                    } else {
                        Log.d("TAG", "InMobi Init Successful");
                    }
                }
            });
            // Takes the numeric placement id that fetchData parsed from inMobiAutoIntersId, or the
            // built-in one. Only load success and failure take part in the flow; the other
            // callbacks just log.
            mMobiInterstitialAd = new InMobiInterstitial(this, Constants.inMobiAutoIntersId,  new InterstitialAdEventListener() {
                @Override
                public void onAdLoadSucceeded(InMobiInterstitial interstitialAd, AdMetaInfo info) {
                    if(isEnableNewScreen)
                        showInters();
                }

                @Override
                public void onAdLoadFailed(InMobiInterstitial interstitialAd, InMobiAdRequestStatus status) {
                    isAdsFailed = true;
                    Log.e("TAG", "onError: ");
                    if (isEnableNewScreen)
                        intentToHome();
                }

                @Override
                public void onAdFetchSuccessful(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                    Log.d(TAG, "onAdFetchSuccessful with bid " + adMetaInfo.getBid());
                }

                @Override
                public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                    Log.d(TAG, "onAdClicked " + map.size());
                }

                @Override
                public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
                    Log.d(TAG, "onAdWillDisplay");
                }

                @Override
                public void onAdDisplayed(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                    Log.d(TAG, "onAdDisplayed");
                }

                @Override
                public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
                    Log.d(TAG, "onAdDisplayFailed");
                }

                @Override
                public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                    Log.d(TAG, "onAdDismissed");
                }

                @Override
                public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
                    Log.d(TAG, "onUserWillLeaveApplication");
                }

                @Override
                public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                    Log.d(TAG, "onRewardsUnlocked " + map);
                }
            });
            mMobiInterstitialAd.load();

        }

    }


    /**
     * Fetches the JSON config on a background thread and copies it into Constants and
     * LocalDataSource, then, back on the UI thread in onPostExecute, either leaves or starts the
     * ad loads.
     */
    private class fetchData extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler sh = new HttpHandler();


            String url = "https://config.example/apk-update/app-config.html";

            String jsonStr = sh.makeServiceCall(url);

            // A null response gets the same no-internet dialog as a malformed one; its OK button
            // ends the task, and the dialog cannot be cancelled, so the app does not go on without
            // settings.
            if (jsonStr != null) {
                try {
                    // getString, getInt and getBoolean throw JSONException for a missing or
                    // wrongly typed key, so one bad field ends the whole parse with isFetched
                    // still false.
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    /*catch basic data*/
                    if (!Constants.useConstantJava) {

                        Constants.gdprUrl = jsonObj.getString("gdprUrl");
                        Constants.numberOfClickForAds = jsonObj.getInt("numberOfClickForAds");
                        Constants.intersAdsID = jsonObj.getString("intersAdsID");
                        Constants.rewardAdsID = jsonObj.getString("rewardAdsID");
                        Constants.admobAppId = jsonObj.getString("admobAppId");
                        Constants.startAppId = jsonObj.getString("startAppId");
                        Constants.startAppDevid = jsonObj.getString("startAppDevid");
                        Constants.splashAds = jsonObj.getBoolean("splashAds");
                        Constants.admobPublisherId = jsonObj.getString("admobPublisherId");
                        Constants.bannerID = jsonObj.getString("bannerID");

                        Constants.bannerCountPerMin = jsonObj.getString("bannerCountPerMin");
                        Constants.intersCountPerMin = jsonObj.getString("intersCountPerMin");
                        Constants.rewardCountPerMin = jsonObj.getString("rewardCountPerMin");

                        Constants.fanBannerID = jsonObj.getString("fanBannerID");
                        Constants.fanIntersID = jsonObj.getString("fanIntersID");
                        Constants.fanRewardedID = jsonObj.getString("fanRewardID");

                        Constants.bannerType = jsonObj.getInt("bannerType");
                        Constants.intersType = jsonObj.getInt("intersType");
                        Constants.rewardType = jsonObj.getInt("rewardType");

                        Constants.startIntersType = jsonObj.getInt("startIntersType");
                        Constants.unityId = jsonObj.getString("unityId");

                        Constants.startIntersProbability = jsonObj.getInt("startIntersProbability");
                        // The config gives seconds and the field holds milliseconds; for example 5
                        // becomes 5000.
                        Constants.loadingCancelTime = jsonObj.getInt("loadingCancelTime") * 1000;

                        Constants.autoIntersAdmob = jsonObj.getString("autoIntersAdmob");
                        Constants.autoIntersFAN = jsonObj.getString("autoIntersFAN");

                        Constants.nativeAdsID = jsonObj.getString("nativeAdsID");
                        Constants.nativeType = jsonObj.getInt("nativeType");

                        Constants.inMobiAccountId = jsonObj.getString("inMobiAccountId");
                        Constants.exitAds  = jsonObj.getInt("exitAds");
                        // Each InMobi id arrives as a string: an empty one keeps the Long already
                        // in Constants, otherwise it is parsed, for example "123" to 123L.
                        String inMobiBannerId = jsonObj.getString("inMobiBannerId");
                        if(!inMobiBannerId.equals("")){
                            Constants.inMobiBannerId = Long.parseLong(inMobiBannerId);
                        }
                        String inMobiIntersId = jsonObj.getString("inMobiIntersId");
                        if(!inMobiIntersId.equals("")){
                            Constants.inMobiIntersId = Long.parseLong(inMobiIntersId);
                        }
                        String inMobiRewardId = jsonObj.getString("inMobiRewardId");
                        if(!inMobiRewardId.equals("")){
                            Constants.inMobiRewardId = Long.parseLong(inMobiRewardId);
                        }
                        String inMobiNativeId = jsonObj.getString("inMobiNativeId");
                        if(!inMobiNativeId.equals("")){
                            Constants.inMobiNativeId = Long.parseLong(inMobiNativeId);
                        }
                        String inMobiAutoIntersId = jsonObj.getString("inMobiAutoIntersId");
                        if(!inMobiAutoIntersId.equals("")){
                            Constants.inMobiAutoIntersId = Long.parseLong(inMobiAutoIntersId);
                        }

                        UnityAds.initialize(SplashActivity.this, Constants.unityId, false, false);



                        // A type of 0 replaces the matching per-minute string with "0/1".
                        if (Constants.bannerType == 0) {
                            Constants.bannerCountPerMin = "0/1";
                        }
                        if (Constants.intersType == 0) {
                            Constants.intersCountPerMin = "0/1";
                        }
                        // Evaluated after the banner and interstitial per-minute strings were
                        // adjusted above.
                        isLimit = Constants.isAutoIntersLimit(SplashActivity.this);
                        if (Constants.rewardType == 0) {
                            Constants.rewardCountPerMin = "0/1";
                        }
                    }

                    // Stored for later launches, whose onCreate reads the splash flag to choose
                    // the StartApp splash path.
                    LocalDataSource.setStartappDevid(Constants.startAppDevid);
                    LocalDataSource.setSplashAds(Constants.splashAds);

                    // Set last, so it is true only when every field above parsed; onPostExecute,
                    // showInters and onResume test it.
                    isFetched = true;


                } catch (final JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "doInBackground: " + e.getMessage());

                    // The dialog is built inside runOnUiThread because doInBackground runs off the
                    // UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new AlertDialog.Builder(SplashActivity.this).setMessage(R.string.no_internet_dialog)
                                    .setPositiveButton(android.R.string.ok, (di, i) -> finishAndRemoveTask()).setCancelable(false).show();
                        }
                    });
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(SplashActivity.this).setMessage(R.string.no_internet_dialog)
                                .setPositiveButton(android.R.string.ok, (di, i) -> finishAndRemoveTask()).setCancelable(false).show();
                    }
                });
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // A failed fetch already showed the dialog, so no ads are loaded.
            if (!isFetched)
                return;

            // If the wait already ended and no ad will be shown (limit reached or type 0), leave
            // now. Otherwise the loads start, and their callbacks or the end of the counter finish
            // the flow; showInters also leaves on isLimit.
            if (isLimit && isEnableNewScreen || Constants.startIntersType == 0 && isEnableNewScreen) {
                if (toHome)
                    intentToHome();
                toHome = false;
                return;
            }
            initiateInters();
        }
    }

    /**
     * Returns the MD5 of the string's bytes in the platform default charset as 32 lower-case hex
     * digits, or an empty string if MD5 is unavailable.
     */
    public static final String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns a negative byte into 0 to 255, so -1 gives "ff"; the
                // loop pads one-digit values, so 10 gives "a" and then "0a".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }
}
