package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for the Audience Network SDK (not served here). Every load fills on the main looper,
 * unless failNextLoad set an error code for it; a shown ad logs its impression, is used up and stays open
 * until dismiss() or click(), which stand for what the user does.
 */
public class InterstitialAd implements Ad {
    public static InterstitialAd showing;
    private static Integer nextError;
    private final String placement;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placement) {
        this.placement = placement;
    }

    public static void failNextLoad(int code) {
        nextError = code;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        Log.i(MobileAds.TAG, "audience network interstitial load " + placement);
        Integer error = nextError;
        nextError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                loaded = true;
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError(error, "audience network load failed with code " + error));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        Log.i(MobileAds.TAG, "audience network interstitial show " + placement);
        showing = this;
        loaded = false;
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        return true;
    }

    public void dismiss() {
        showing = null;
        listener.onInterstitialDismissed(this);
    }

    public void click() {
        listener.onAdClicked(this);
    }

    /** Built by buildLoadAdConfig; it carries the listener to loadAd. */
    public class LoadConfig {
        public LoadConfig withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
