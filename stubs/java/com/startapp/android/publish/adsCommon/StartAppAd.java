/*
 * Stand-in for the StartApp ad SDK's StartAppAd: only the members the screens call. It shows no
 * ads and loads nothing; it logs each call.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static final String TAG = "StartAppAd";

    public static void disableSplash() {
        Log.i(TAG, "splash ad off");
    }

    /**
     * Unlike the SDK, which displays an interstitial over the app, this stub never reads the
     * context.
     */
    public static void showAd(Context context) {
        Log.i(TAG, "interstitial ad (stand-in: none shown)");
    }

    public static void onBackPressed(Context context) {
        Log.i(TAG, "back pressed (stand-in: no ad)");
    }
}
