package com.google.android.gms.ads.initialization;

/** Stand-in for the AdMob SDK (not served here). */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
