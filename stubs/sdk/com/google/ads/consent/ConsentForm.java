// Stand-in for Google's consent SDK ConsentForm (not served in a fitting version): instead of the
// web form, a plain AlertDialog offers the options the builder enabled; the choice is stored in
// ConsentInformation and reported through onConsentFormClosed. Loading fetches nothing.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

/**
 * A Builder gathers the context, the listener and which of the two answer buttons to offer, and
 * build() fixes them on the form; show() opens the dialog and posts onConsentFormOpened, and a tap
 * stores the chosen status, then calls onConsentFormClosed with userPrefersAdFree always false.
 * The privacy URL given to the Builder is dropped here, while Google's form links to it.
 */
public class ConsentForm {

    private final Context context;
    private final ConsentFormListener listener;
    private final boolean personalizedOption;
    private final boolean nonPersonalizedOption;

    private ConsentForm(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        personalizedOption = builder.personalizedOption;
        nonPersonalizedOption = builder.nonPersonalizedOption;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(listener::onConsentFormLoaded);
    }

    public void show() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                .setTitle("Ads")
                .setMessage("How may this app show you ads?")
                .setCancelable(false);
        if (personalizedOption)
            dialog.setPositiveButton("Personalized", (d, which) -> choose(ConsentStatus.PERSONALIZED));
        if (nonPersonalizedOption)
            dialog.setNegativeButton("Non-personalized", (d, which) -> choose(ConsentStatus.NON_PERSONALIZED));
        dialog.show();
        new Handler(Looper.getMainLooper()).post(listener::onConsentFormOpened);
    }

    private void choose(ConsentStatus status) {
        ConsentInformation.getInstance(context).setConsentStatus(status);
        listener.onConsentFormClosed(status, false);
    }

    public static class Builder {

        private final Context context;
        private ConsentFormListener listener;
        private boolean personalizedOption;
        private boolean nonPersonalizedOption;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalizedOption = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalizedOption = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
