package com.unity3d.ads;

/** Stand-in for the Unity Ads SDK (not served here): no options. */
public class UnityAdsShowOptions {
}
