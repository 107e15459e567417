/*
 * Stand-in for the StartApp ad SDK's StartAppSDK: only the members the splash screen calls. It
 * contacts no ad server; it logs each call.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    /**
     * The SDK starts its ad services here; this stub ignores context and returnAds.
     */
    public static void init(Context context, String appId, boolean returnAds) {
        Log.i(StartAppAd.TAG, "init " + appId);
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        Log.i(StartAppAd.TAG, "consent " + consentType + "=" + enabled);
    }
}
