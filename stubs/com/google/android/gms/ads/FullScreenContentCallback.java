package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (not served here): what a shown interstitial reports. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdClicked() {
    }
}
