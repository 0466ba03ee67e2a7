// Stand-in for Google's consent SDK ConsentInfoUpdateListener (not served in a fitting version).
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
