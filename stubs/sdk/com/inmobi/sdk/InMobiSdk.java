// Stand-in for InMobi 9's InMobiSdk (not served in a fitting version): initialising always
// succeeds, reported (with no error) on the main looper.
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class InMobiSdk {

    public static void init(Context context, String accountId, JSONObject consentObject,
                            SdkInitializationListener listener) {
        // Never fails here, whatever the account id.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(null));
    }
}
