/*
 * Stand-in for AdListener from the ad SDK (com.google.android.gms:play-services-ads), which no
 * package registry reachable here serves. AdView reports its (always failed) load through it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
