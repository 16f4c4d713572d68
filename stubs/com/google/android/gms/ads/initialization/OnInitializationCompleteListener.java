/*
 * Stand-in for OnInitializationCompleteListener from the ad SDK
 * (com.google.android.gms:play-services-ads), which no package registry reachable here serves.
 * The Kotlin lambda passed to MobileAds.initialize converts to it.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
