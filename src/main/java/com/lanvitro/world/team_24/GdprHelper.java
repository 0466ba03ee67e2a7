/*
 * Asks the consent library for the user's status for Constants.admobPublisherId. When the status
 * comes back UNKNOWN, it loads and shows a form offering personalized and non-personalized ads.
 * The choice made in the form is passed on to the StartApp and AppLovin SDKs, and an ad-free
 * preference opens the paid-version link. Callers create it with an Activity and call initialise.
 * The form is kept in a field so its load callback can show it. resetConsent clears the consent
 * state that ConsentInformation holds.
 */
package com.lanvitro.world.team_24;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.lanvitro.world.team_24.constants.Constants;

import java.net.MalformedURLException;
import java.net.URL;

public class GdprHelper {

    private static final String MARKET_URL_PAID_VERSION = "#";

    private ConsentForm consentForm;
    /**
     * An Activity is needed because the form is shown on it and the market intent is started from
     * it.
     */
    private final Activity context;
    private ConsentInformation consentInformation;


    public GdprHelper(
            Activity context) {
        this.context = context;
    }

    public void initialise() {

        ConsentInformation information = ConsentInformation.getInstance(context);
        information.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);

        // The request runs asynchronously and its result arrives in the listener. Only an UNKNOWN
        // status leads to the form, so a user whose status is already known is not asked.
        ConsentInformation.getInstance(context).requestConsentInfoUpdate(new String[]{Constants.admobPublisherId}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.e("onConsentInfoUpdated: ", "asdasdasdadadd");
                if (consentStatus == ConsentStatus.UNKNOWN) {
                    displayConsentForm();
                }
            }

            // On failure the error is only logged: no form is shown and the ad SDKs get no consent
            // call from here.
            @Override
            public void onFailedToUpdateConsentInfo(String s) {
                Log.e("onFailedToUpdateConsentInfo", "asdasdasdadadd");
            }
        });
    }

    public void resetConsent() {
        ConsentInformation.getInstance(context).reset();
    }

    private void displayConsentForm() {
        // The listener is attached before load. The form is shown only in onConsentFormLoaded,
        // after loading has finished.
        consentForm = new ConsentForm.Builder(context, getPrivacyUrl())
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        consentForm.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // PERSONALIZED passes true and NON_PERSONALIZED passes false to both SDKs,
                        // with the current time as the consent timestamp.
                        if (consentStatus == ConsentStatus.PERSONALIZED) {
                            //set consent
                            StartAppSDK.setUserConsent(context,
                                    "pas",
                                    System.currentTimeMillis(),
                                    true);
                            AppLovinPrivacySettings.setHasUserConsent(true, context);
                        } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                            StartAppSDK.setUserConsent(context,
                                    "pas",
                                    System.currentTimeMillis(),
                                    false);
                            AppLovinPrivacySettings.setHasUserConsent(false, context);
                        } else {
                            // Any other status acts only when the user asked for the ad-free
                            // option.
                            if (userPrefersAdFree) {
                                redirectToPaidVersion();
                            }
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        Log.e("onConsentFormError: ", errorDescription);
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        consentForm.load();
    }

    /**
     * Returns null, after printing the stack trace, when Constants.gdprUrl is not a well-formed
     * URL; that null then goes to the form builder.
     */
    private URL getPrivacyUrl() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(Constants.gdprUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return privacyUrl;
    }

    private void redirectToPaidVersion() {
        // Opens MARKET_URL_PAID_VERSION with ACTION_VIEW, started from the Activity.
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL_PAID_VERSION));
        context.startActivity(marketIntent);
    }

}
