package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the AdMob SDK (not served here): initialising reports completion on the main
 * looper. TAG is the one log tag of all the ad stand-ins.
 */
public class MobileAds {
    public static final String TAG = "StandInAds";

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i(TAG, "admob initialize");
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
