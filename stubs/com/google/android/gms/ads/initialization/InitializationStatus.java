/*
 * Stand-in for InitializationStatus from the ad SDK (com.google.android.gms:play-services-ads),
 * which no package registry reachable here serves. Passed to the listener of MobileAds.initialize;
 * it carries nothing.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
