// Stand-in for InMobi 9's SdkInitializationListener (not served in a fitting version).
package com.inmobi.sdk;

public interface SdkInitializationListener {

    void onInitializationComplete(Error error);
}
