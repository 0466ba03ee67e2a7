// Stand-in for Google's consent SDK ConsentStatus (not served in a fitting version).
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
