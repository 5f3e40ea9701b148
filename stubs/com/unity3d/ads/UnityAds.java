package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for the Unity Ads SDK (not served here). Initialising completes and every load fills
 * on the main looper, unless failNextLoad set an error for it; a shown ad stays open until
 * close() or click(), which stand for what the user does.
 */
public class UnityAds {
    public enum UnityAdsInitializationError {}

    public enum UnityAdsLoadError {NO_FILL}

    public enum UnityAdsShowError {}

    public enum UnityAdsShowCompletionState {COMPLETED}

    public static String showing;
    private static IUnityAdsShowListener showListener;
    private static UnityAdsLoadError nextError;

    public static void failNextLoad(UnityAdsLoadError error) {
        nextError = error;
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        Log.i(MobileAds.TAG, "unity initialize " + gameId);
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        Log.i(MobileAds.TAG, "unity load " + placementId);
        UnityAdsLoadError error = nextError;
        nextError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                listener.onUnityAdsAdLoaded(placementId);
            } else {
                listener.onUnityAdsFailedToLoad(placementId, error, "unity load failed: " + error);
            }
        });
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        Log.i(MobileAds.TAG, "unity show " + placementId);
        showing = placementId;
        showListener = listener;
        listener.onUnityAdsShowStart(placementId);
    }

    public static void close() {
        String placementId = showing;
        showing = null;
        showListener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    }

    public static void click() {
        showListener.onUnityAdsShowClick(showing);
    }
}
