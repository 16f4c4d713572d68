/*
 * Stand-in for FullScreenContentCallback from the ad SDK (com.google.android.gms:play-services-ads),
 * which no package registry reachable here serves. Set on an interstitial, which this stand-in
 * never creates, so none of these is ever called.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
