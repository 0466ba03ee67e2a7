/*
 * Loads and shows rewarded videos, interstitials and banners from one of six ad libraries, chosen
 * at run time by Constants.rewardType, Constants.intersType and Constants.bannerType. A subclass
 * first calls initiateReward or initiateInters to build the selected library's ad object and
 * listeners, then showRewardAds or showIntersAds to load and display it. While the ad loads,
 * showLoading and hideLoading drive a blocking progress dialog and a countdown timer. When the
 * timer runs out it sets cancelAds, so late load callbacks skip showing. finishWatch records an
 * earned reward, and several close handlers notify the AdsCallBack only when it is set. The dialog
 * is built and InMobi is initialised in onViewCreated, so the show methods need the view created
 * first; static setupBanner fills a LinearLayout with a banner.
 */
package com.lanvitro.world.team_24.components;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.lanvitro.world.team_24.R;
import com.lanvitro.world.team_24.constants.Constants;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the ad fields for the types selected in Constants get assigned, by the initiate methods;
 * the fields of the other types stay null.
 */
public class BaseFragment extends Fragment {

    /**
     * Cleared by each showRewardAds call and set by the selected library's reward or completion
     * callback. For types 1, 5 and 6 the close handler calls the callback only when it is true.
     * The type 2 branch never calls the callback, so for that type this public flag is the only
     * sign of a finished video.
     */
    public boolean finishWatch = false;
    private static final String TAG = "taggggg";
    /**
     * Package-private and replaced by every showLoading call; hideLoading and onDestroy cancel the
     * current one.
     */
    CountDownTimer countDownTimer;
    private com.google.android.gms.ads.reward.RewardedVideoAd mRewardedVideoAd;
    private StartAppAd saRewardedVideoAd;
    private ProgressDialog progressDialog;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private StartAppAd saInterstiatialAd;
    private boolean loadRewarded = false;
    private boolean loadInters = false;
    private com.facebook.ads.InterstitialAd fanInterstitialAd;
    private com.facebook.ads.RewardedVideoAd fanRewardedVideoAd;
    private InterstitialAdListener fanIntersListerner;
    private RewardedVideoAdListener fanRewardedVideoAdListener;
    private InMobiInterstitial mMobiInterstitialAd;
    private InMobiInterstitial mobiReward;

    //applovin vars :
    private AppLovinInterstitialAdDialog lovinIntersAd;
    private AppLovinAdDisplayListener appLovinAdDisplayListener;
    private AppLovinIncentivizedInterstitial lovinReward;


    /**
     * Set to true only by the timer's onFinish, meaning the wait ran out. The load callbacks check
     * it and, when it is true, do not show an ad that arrives late; showLoading and hideLoading
     * reset it.
     */
    private boolean cancelAds = false;
    //unity vars:
    private IUnityAdsShowListener unityIntersListener;
    private BaseFragment.AdsCallBack adsCallBack;
    private IUnityAdsShowListener unityRewardListener;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Not cancelable, so the user cannot close it; only hideLoading or the timer's onFinish
        // dismisses it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle(getString(R.string.loading_ads));
        progressDialog.setMessage("Wait while loading...");
        progressDialog.setCancelable(false);

        // Built afresh each time a view is created and passed to InMobiSdk.init. A JSONException
        // from put is only printed, and init still runs with whatever keys were added.
        JSONObject consentObject = new JSONObject();
        try {
            // provide parameter "boolean" value for GDPR compliance
            consentObject.put("gdpr_consent_available", true);
            // provide parameter "String" value for GDPR compliance
            consentObject.put("gdpr", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs on every view creation of this fragment, and the result is only logged; nothing in
        // the type 6 load paths waits for or checks it.
        InMobiSdk.init(getContext(), Constants.inMobiAccountId, consentObject, new SdkInitializationListener() {
            @Override
            public void onInitializationComplete(Error error) {
                if (null != error) {
                    Log.e("TAG", "InMobi Init failed -" + error.getMessage());
                } else {
                    Log.d("TAG", "InMobi Init Successful");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A load still waiting when the fragment goes ends with it: its timeout would find no context.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Requires onViewCreated to have run, because progressDialog is created there. Each call
     * replaces countDownTimer and clears cancelAds for the new attempt.
     */
    private void showLoading() {
        // The dialog comes up before any load starts, so a callback that fires at once still finds
        // it showing and can dismiss it.
        progressDialog.show();
        cancelAds = false;
        // With a loadingCancelTime of 10000, onTick logs about every 1000 ms and onFinish runs
        // after about ten seconds, unless hideLoading cancels the timer first.
        countDownTimer = new CountDownTimer(Constants.loadingCancelTime, 1000) {

            public void onTick(long millisUntilFinished) {
                Log.e("thicccc","=="+millisUntilFinished);
            }

            public void onFinish() {
                // Set before dismissing, so any load callback that arrives after this point sees
                // it and leaves the ad unshown.
                cancelAds = true;
                progressDialog.dismiss();
                Toast.makeText(getContext(), R.string.error_unity_reward, Toast.LENGTH_LONG).show();
            }

        }.start();
    }


    /**
     * Called from the load, show-start and failure callbacks. Cancelling the timer here stops a
     * stale onFinish from later setting cancelAds or showing the timeout toast after a successful
     * load.
     */
    private void hideLoading() {
        cancelAds = false;
        if (countDownTimer != null)
            countDownTimer.cancel();
        progressDialog.dismiss();
    }

    /**
     * Needs a prior initiateReward call made with the same rewardType, because every branch uses
     * objects built there; the context argument is used only for the limit toast. When the limit
     * is reached, only the toast appears: no dialog and no callback.
     */
    protected void showRewardAds(Context context) {
        if (Constants.isRewardLimit()) {
            Toast.makeText(context, R.string.reward_limit, Toast.LENGTH_LONG).show();
        } else {
            finishWatch = false;
            showLoading();
            // Unlike the other types, the type 2 load listener is given here, at load time; the
            // other types' listeners come from initiateReward.
            if (Constants.rewardType == 2) {
                saRewardedVideoAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
                    @Override
                    public void onReceiveAd(Ad ad) {
                        if (!cancelAds) {
                            hideLoading();
                            saRewardedVideoAd.showAd();
                        }
                    }

                    @Override
                    public void onFailedToReceiveAd(Ad ad) {
                        hideLoading();
                    }
                });
            } else if (Constants.rewardType == 1) {
                // Only starts the load; the listener set in initiateReward hides the dialog and
                // shows the ad from onRewardedVideoAdLoaded.
                mRewardedVideoAd.loadAd(Constants.rewardAdsID,
                        new AdRequest.Builder().build());
            } else if (Constants.rewardType == 3) {
                // On receipt the ad is shown with appLovinAdDisplayListener from initiateReward,
                // whose adHidden calls the callback.
                lovinReward.preload(new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                        if (!cancelAds) {
                            hideLoading();
                            lovinReward.show(getContext(), null, null, appLovinAdDisplayListener);
                        }
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        Log.e("error", "aaa" + errorCode);
                    }
                });
            } else if (Constants.rewardType == 4) {
                // Shows placement "rewardedVideo" directly; unityRewardListener hides the dialog
                // once the show starts.
                UnityAds.show(getActivity(), "rewardedVideo", new UnityAdsShowOptions(), unityRewardListener);
            } else if (Constants.rewardType == 5) {
                fanRewardedVideoAd.loadAd(fanRewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(fanRewardedVideoAdListener).build());
            } else if (Constants.rewardType == 6) {
                // onAdLoadSucceeded in the listener given to the constructor hides the dialog and
                // shows the ad. For a rewardType outside 1 to 6 nothing loads, and only the timer
                // closes the dialog.
                mobiReward.load();
            }
        }
    }

    /**
     * Builds the selected type's reward object and listeners, which capture adsCallBack. A second
     * call replaces them, so the latest callback wins. It must run while the fragment is attached,
     * since it reads getContext or getActivity.
     */
    protected void initiateReward(AdsCallBack adsCallBack) {
        if (Constants.rewardType == 2) {
            saRewardedVideoAd = new StartAppAd(getActivity());
            // Type 2 only records completion in finishWatch; no callback is wired for this type.
            saRewardedVideoAd.setVideoListener(() -> finishWatch = true);
        } else if (Constants.rewardType == 1) {
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
            mRewardedVideoAd.setRewardedVideoAdListener(new com.google.android.gms.ads.reward.RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    // If the timer already fired, onFinish has dismissed the dialog and the ad is
                    // left unshown.
                    if (!cancelAds) {
                        hideLoading();
                        mRewardedVideoAd.show();
                    }
                }

                @Override
                public void onRewardedVideoAdOpened() {
                }

                @Override
                public void onRewardedVideoStarted() {
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    // The callback runs only when onRewarded or onRewardedVideoCompleted set
                    // finishWatch first; closing early gives no callback.
                    if (finishWatch)
                        adsCallBack.onAdsClosed();
                }

                @Override
                public void onRewarded(RewardItem rewardItem) {
                    finishWatch = true;
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int i) {
                    // On failure the dialog is dismissed and a toast shown, but the callback is
                    // never called.
                    hideLoading();
                    Toast.makeText(getContext(), R.string.reward_video_fail_text,
                            Toast.LENGTH_LONG).show();
                }

                @Override
                public void onRewardedVideoCompleted() {
                    finishWatch = true;
                }
            });
        } else if (Constants.rewardType == 3) {
            lovinReward = AppLovinIncentivizedInterstitial.create(getContext());
            appLovinAdDisplayListener = new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd ad) {
                }

                @Override
                public void adHidden(AppLovinAd ad) {
                    // Type 3 calls the callback whenever the ad hides, without checking
                    // finishWatch.
                    adsCallBack.onAdsClosed();
                }
            };
        } else if (Constants.rewardType == 4) {
            unityRewardListener = new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                    Log.e(TAG, "onUnityAdsShowFailure: ." + s);
                }

                @Override
                public void onUnityAdsShowStart(String s) {
                    // Hiding at show start also cancels the timer, so a long video is never cut
                    // off by onFinish.
                    hideLoading();
                }

                @Override
                public void onUnityAdsShowClick(String s) {

                }

                @Override
                public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState finishState) {
                    // Only a COMPLETED finish state calls the callback; a skipped video gives
                    // none.
                    if (finishState == UnityAds.UnityAdsShowCompletionState.COMPLETED)
                        adsCallBack.onAdsClosed();
                }
            };
        } else if (Constants.rewardType == 5) {
            fanRewardedVideoAd = new com.facebook.ads.RewardedVideoAd(getContext(), Constants.fanRewardedID);

            fanRewardedVideoAdListener = new RewardedVideoAdListener() {
                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // Same late-arrival guard as the other load callbacks: after a timeout the
                    // loaded ad is not shown.
                    if (!cancelAds) {
                        hideLoading();
                        fanRewardedVideoAd.show();
                    }
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onRewardedVideoCompleted() {
                    finishWatch = true;
                }

                @Override
                public void onRewardedVideoClosed() {
                    // The callback is posted to the activity's UI thread rather than run on the
                    // calling thread.
                    if (finishWatch)
                        getActivity().runOnUiThread(() ->
                                adsCallBack.onAdsClosed()
                        );
                }
            };
            // showRewardAds attaches this listener through the load config it passes to loadAd.
        } else if (Constants.rewardType == 6) {
            // The reward uses an InMobiInterstitial with the reward placement id;
            // onRewardsUnlocked sets finishWatch, and onAdDismissed checks it.
            mobiReward = new InMobiInterstitial(getContext(), Constants.inMobiRewardId, new InterstitialAdEventListener() {
                @Override
                public void onAdLoadSucceeded(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo info) {
                    Log.d(TAG, "onAdLoadSuccessful with bid " + info.getBid());
                    hideLoading();
                    // The dialog is already hidden at this point, so a not-ready ad only logs;
                    // nothing is shown and no callback runs.
                    if (inMobiInterstitial.isReady()) {
                        mobiReward.show();
                    } else {
                        Log.d(TAG, "onAdLoadSuccessful inMobiInterstitial not ready");
                    }
                }

                @Override
                public void onAdLoadFailed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                    // A failed load only logs, so the dialog stays up until the timer's onFinish
                    // closes it.
                    Log.d(TAG, "Unable to load interstitial ad (error message: " + inMobiAdRequestStatus.getMessage());
                }

                @Override
                public void onAdFetchSuccessful(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo info) {
                    Log.d(TAG, "onAdFetchSuccessful with bid " + info.getBid());

                }

                @Override
                public void onAdClicked(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull Map<Object, Object> params) {
                    Log.d(TAG, "onAdClicked " + params.size());
                }

                @Override
                public void onAdWillDisplay(@NonNull InMobiInterstitial inMobiInterstitial) {
                    Log.d(TAG, "onAdWillDisplay");
                }

                @Override
                public void onAdDisplayed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo info) {
                    Log.d(TAG, "onAdDisplayed");
                }

                @Override
                public void onAdDisplayFailed(@NonNull InMobiInterstitial inMobiInterstitial) {
                    Log.d(TAG, "onAdDisplayFailed");
                }

                @Override
                public void onAdDismissed(@NonNull InMobiInterstitial inMobiInterstitial) {
                    Log.d(TAG, "onAdDismissed");
                    // Closing before onRewardsUnlocked leaves finishWatch false, so no callback
                    // runs.
                    if (finishWatch)
                        adsCallBack.onAdsClosed();
                }

                @Override
                public void onUserLeftApplication(@NonNull InMobiInterstitial inMobiInterstitial) {
                    Log.d(TAG, "onUserWillLeaveApplication");
                }

                @Override
                public void onRewardsUnlocked(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull Map<Object, Object> map) {
                    Log.d(TAG, "onRewardsUnlocked");
                    finishWatch = true;
                }
            });
        }
    }


    /**
     * A null callback always loads an ad, whatever the limit. For example, with a non-null
     * callback and isIntersLimit true, the else branch calls onAdsClosed at once without loading.
     * Only the type 2 branch uses the callback passed here; the other types call the one captured
     * by initiateInters.
     */
    protected void showIntersAds(AdsCallBack adsCallBack) {
        if (adsCallBack == null || !Constants.isIntersLimit()) {
            showLoading();
            if (Constants.intersType == 1) {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            } else if (Constants.intersType == 2) {
                saInterstiatialAd.loadAd(new AdEventListener() {
                    @Override
                    public void onReceiveAd(Ad ad) {
                        if (!cancelAds) {
                            hideLoading();
                            // Here the callback runs just before showAd, not when the ad closes.
                            if (adsCallBack != null)
                                adsCallBack.onAdsClosed();
                            saInterstiatialAd.showAd();
                        }
                    }

                    @Override
                    public void onFailedToReceiveAd(Ad ad) {
                        hideLoading();
                    }
                });
            } else if (Constants.intersType == 3) {
                // A fresh ad is requested from the ad service on each call and rendered with
                // lovinIntersAd from initiateInters, whose adHidden calls the callback.
                AppLovinSdk.getInstance(getContext()).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(final AppLovinAd ad) {
                        if (!cancelAds) {
                            hideLoading();
                            lovinIntersAd.showAndRender(ad);
                        }
                    }

                    @Override
                    public void failedToReceiveAd(final int errorCode) {
                    }
                });
            } else if (Constants.intersType == 4) {
                this.adsCallBack = adsCallBack;
                loadInters = true;
                // Shows placement "inters" directly; unityIntersListener hides the dialog at show
                // start and calls the callback on completion.
                UnityAds.show(getActivity(), "inters", new UnityAdsShowOptions(), unityIntersListener);
            } else if (Constants.intersType == 5) {
                fanInterstitialAd.loadAd(fanInterstitialAd.buildLoadAdConfig()
                        .withAdListener(fanIntersListerner).build());
            } else if (Constants.intersType == 6) {
                // The listener given to the InMobiInterstitial constructor in initiateInters shows
                // the ad once it loads.
                mMobiInterstitialAd.load();
            }
        } else{
            // Reached only when the callback is non-null and the limit is reached, so the caller
            // continues as if an ad had closed.
            adsCallBack.onAdsClosed();
        }
    }

    /**
     * Builds the selected type's interstitial and listeners, which capture adsCallBack. Every type
     * except 1 is rebuilt on each call.
     */
    protected void initiateInters(AdsCallBack adsCallBack) {
        if (Constants.intersType == 2) {
            saInterstiatialAd = new StartAppAd(getActivity());
        } else if (Constants.intersType == 1) {
            // The null guard means a repeated call keeps the first ad object, and with it the
            // callback captured the first time.
            if (mInterstitialAd == null) {
                mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getContext());
                mInterstitialAd.setAdUnitId(Constants.intersAdsID);
                mInterstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                        adsCallBack.onAdsClosed();
                    }

                    @Override
                    public void onAdLoaded() {
                        if (!cancelAds) {
                            hideLoading();
                            mInterstitialAd.show();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // No callback on failure; the caller's continuation runs only from
                        // onAdClosed.
                        hideLoading();
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClicked() {
                    }
                });
            }
        } else if (Constants.intersType == 3) {
            lovinIntersAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(getContext()), getContext());
            lovinIntersAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd ad) {
                }

                @Override
                public void adHidden(AppLovinAd ad) {
                    // adHidden calls the callback each time the interstitial hides.
                    adsCallBack.onAdsClosed();
                }
            });
        } else if (Constants.intersType == 4) {
            this.unityIntersListener = new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                    Log.e(TAG, "onUnityAdsShowFailure: ." + s);

                }

                @Override
                public void onUnityAdsShowStart(String s) {
                    hideLoading();
                }

                @Override
                public void onUnityAdsShowClick(String s) {

                }

                @Override
                public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState finishState) {
                    // Unlike the reward listener, the callback runs for every finish state,
                    // including skipped.
                    adsCallBack.onAdsClosed();
                    loadInters = false;
                }
            };
        } else if (Constants.intersType == 5) {
            fanInterstitialAd = new com.facebook.ads.InterstitialAd(getContext(), Constants.fanIntersID);
            fanIntersListerner = new InterstitialAdListener() {
                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    adsCallBack.onAdsClosed();
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {
                    Log.e(TAG, "onError: " + adError.getErrorMessage());
                    // Errors dismiss the dialog but give no callback.
                    hideLoading();
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    if (!cancelAds) {
                        hideLoading();
                        fanInterstitialAd.show();
                    }
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                }
            };
        } else if (Constants.intersType == 6) {
            mMobiInterstitialAd = new InMobiInterstitial(getContext(), Constants.inMobiIntersId, new InterstitialAdEventListener() {
                @Override
                public void onAdLoadSucceeded(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo info) {
                    Log.d(TAG, "onAdLoadSuccessful with bid " + info.getBid());
                    hideLoading();
                    if (inMobiInterstitial.isReady()) {
                        // A not-ready ad is only logged after the dialog is hidden, so no callback
                        // follows.
                        mMobiInterstitialAd.show();
                    } else {
                        Log.d(TAG, "onAdLoadSuccessful inMobiInterstitial not ready");
                    }
                }

                @Override
                public void onAdLoadFailed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                    Log.d(TAG, "Unable to load interstitial ad (error message: " + inMobiAdRequestStatus.getMessage());
                }

                @Override
                public void onAdFetchSuccessful(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo info) {
                    Log.d(TAG, "onAdFetchSuccessful with bid " + info.getBid());

                }

                @Override
                public void onAdClicked(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull Map<Object, Object> params) {
                    Log.d(TAG, "onAdClicked " + params.size());
                }

                @Override
                public void onAdWillDisplay(@NonNull InMobiInterstitial inMobiInterstitial) {
                    Log.d(TAG, "onAdWillDisplay");
                }

                @Override
                public void onAdDisplayed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo info) {
                    Log.d(TAG, "onAdDisplayed");
                }

                @Override
                public void onAdDisplayFailed(@NonNull InMobiInterstitial inMobiInterstitial) {
                    Log.d(TAG, "onAdDisplayFailed");
                }

                @Override
                public void onAdDismissed(@NonNull InMobiInterstitial inMobiInterstitial) {
                    Log.d(TAG, "onAdDismissed");
                    // Dismissal always calls the callback here, with no finishWatch check as in
                    // the reward path.
                    adsCallBack.onAdsClosed();
                }

                @Override
                public void onUserLeftApplication(@NonNull InMobiInterstitial inMobiInterstitial) {
                    Log.d(TAG, "onUserWillLeaveApplication");
                }

                @Override
                public void onRewardsUnlocked(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull Map<Object, Object> map) {
                    Log.d(TAG, "onRewardsUnlocked " + map);
                }
            });
        }
    }


    /**
     * Uses getView(), so it must run after onCreateView has returned a view that contains
     * R.id.llBanner.
     */
    public void setupBanner() {
        setupBanner(getActivity(), getView().findViewById(R.id.llBanner));
    }

    /**
     * Fills rlBanner with the banner of Constants.bannerType. BaseActivity.setupBanner uses it
     * too, so fragments and activities share one banner code.
     */
    public static void setupBanner(Activity activity, LinearLayout rlBanner) {
        // When the banner limit is reached, nothing is added to the container.
        if (!Constants.isBannerLimit()) {
            if (Constants.bannerType == 1) {
                // Only this branch is skipped when activity is null.
                if (activity != null) {
                    AdView mAdView = new AdView(activity);
                    mAdView.setAdUnitId(Constants.bannerID);
                    mAdView.setAdSize(AdSize.BANNER);

                    AdRequest.Builder adset = new AdRequest.Builder();
                    adset.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                    AdRequest adRequest = adset.build();
                    mAdView.loadAd(adRequest);
                    // The banner is added before its request finishes and fills the container in
                    // both directions.
                    rlBanner.addView(mAdView, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                }
            } else if (Constants.bannerType == 2) {
                Banner startAppBanner = new Banner(activity);
                rlBanner.addView(startAppBanner, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            } else if (Constants.bannerType == 3) {
                AppLovinAdView adView = new AppLovinAdView(AppLovinAdSize.BANNER, activity);
                rlBanner.addView(adView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                adView.loadNextAd();
            } else if (Constants.bannerType == 4) {
                // A 320 by 50 banner for placement "banner"; unlike the other types, it is added
                // to the container only after it loads.
                BannerView bannerView = new BannerView(activity, "banner", new UnityBannerSize(320, 50));
                bannerView.setListener(new BannerView.IListener() {
                    @Override
                    public void onBannerLoaded(BannerView bannerView) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Runs only on a successful load; a failed load only logs, and the
                        // container stays empty.
                        rlBanner.addView(bannerView, layoutParams);
                    }

                    @Override
                    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                        Log.e(TAG, "onBannerFailedToLoad: " + bannerErrorInfo);
                    }

                    @Override
                    public void onBannerClick(BannerView bannerView) {

                    }

                    @Override
                    public void onBannerLeftApplication(BannerView bannerView) {

                    }
                });
                bannerView.load();
            } else if (Constants.bannerType == 5) {
                // Added with WRAP_CONTENT height before loadAd runs.
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, Constants.fanBannerID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                rlBanner.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                adView.loadAd();
            } else if (Constants.bannerType == 6) {
                InMobiBanner mMobiBanner = new InMobiBanner(activity, Constants.inMobiBannerId);
                // 320 by 50 dp converted to pixels, so at density 2.0 the banner is 640 by 100 px,
                // centred in the container.
                LinearLayout.LayoutParams bannerLayoutParams = new LinearLayout.LayoutParams(toPixelUnits(activity.getResources(), 320), toPixelUnits(activity.getResources(), 50));
                bannerLayoutParams.gravity = Gravity.CENTER;
                rlBanner.addView(mMobiBanner, bannerLayoutParams);
                // Each override only defers to the base listener, and the load-success one also
                // logs a fixed string.
                mMobiBanner.setListener(new BannerAdEventListener() {
                    @Override
                    public void onAdLoadFailed(@NonNull InMobiBanner inMobiBanner, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                        super.onAdLoadFailed(inMobiBanner, inMobiAdRequestStatus);
                    }

                    @Override
                    public void onAdDisplayed(@NonNull InMobiBanner inMobiBanner) {
                        super.onAdDisplayed(inMobiBanner);
                    }

                    @Override
                    public void onAdDismissed(@NonNull InMobiBanner inMobiBanner) {
                        super.onAdDismissed(inMobiBanner);
                    }

                    @Override
                    public void onUserLeftApplication(@NonNull InMobiBanner inMobiBanner) {
                        super.onUserLeftApplication(inMobiBanner);
                    }

                    @Override
                    public void onRewardsUnlocked(@NonNull InMobiBanner inMobiBanner, @NonNull Map<Object, Object> map) {
                        super.onRewardsUnlocked(inMobiBanner, map);
                    }

                    @Override
                    public void onAdLoadSucceeded(@NonNull InMobiBanner inMobiBanner) {
                        super.onAdLoadSucceeded(inMobiBanner);
                        Log.e("onAdFetchSuccessful: ", "inMobiAdRequestStatus.getMessage()");
                    }
                });
                // Starts the load after the view is in the container and its listener is set.
                mMobiBanner.load();
            }

        }
    }

    /**
     * Called with onAdsClosed when an ad flow ends, under each type's rules above, and also
     * directly by showIntersAds when the limit is reached.
     */
    public interface AdsCallBack {
        void onAdsClosed();
    }

    //convert dpi to px:
    private static int toPixelUnits(Resources resources, int dipUnit) {
        // Multiplies by the display density and rounds: 50 dp at density 2.625 gives 131.25, which
        // rounds to 131 px.
        float density = resources.getDisplayMetrics().density;
        return Math.round(dipUnit * density);
    }
}
