package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for the AdMob SDK (not served here). Every load fills on the main looper, unless
 * failNextLoad set an error code for it; a shown ad stays open until dismiss() or click(), which
 * stand for what the user does.
 */
public class InterstitialAd {
    public static InterstitialAd showing;
    private static Integer nextError;
    private final String unit;
    private FullScreenContentCallback callback;

    private InterstitialAd(String unit) {
        this.unit = unit;
    }

    public static void failNextLoad(int code) {
        nextError = code;
    }

    public static void load(Context context, String unit, AdRequest request, InterstitialAdLoadCallback callback) {
        Log.i(MobileAds.TAG, "admob interstitial load " + unit);
        Integer error = nextError;
        nextError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                callback.onAdLoaded(new InterstitialAd(unit));
            } else {
                callback.onAdFailedToLoad(new LoadAdError(error, "admob load failed with code " + error));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Log.i(MobileAds.TAG, "admob interstitial show " + unit);
        showing = this;
        callback.onAdShowedFullScreenContent();
    }

    public void dismiss() {
        showing = null;
        callback.onAdDismissedFullScreenContent();
    }

    public void click() {
        callback.onAdClicked();
    }
}
