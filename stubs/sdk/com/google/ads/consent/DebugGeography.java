// Stand-in for Google's consent SDK DebugGeography (not served in a fitting version).
package com.google.ads.consent;

public enum DebugGeography {
    DEBUG_GEOGRAPHY_EEA
}
