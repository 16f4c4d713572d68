/*
 * Stand-in for InterstitialAdLoadCallback from the ad SDK
 * (com.google.android.gms:play-services-ads), which no package registry reachable here serves.
 * With no ad network here, only onAdFailedToLoad is ever called.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
