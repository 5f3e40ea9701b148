package com.facebook.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

/** Stand-in for the Audience Network SDK (not served here): initialising only logs. */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
        Log.i(MobileAds.TAG, "audience network initialize");
    }
}
