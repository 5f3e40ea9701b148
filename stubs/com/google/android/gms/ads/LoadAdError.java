package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (not served here): why a load failed. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
