/*
 * Stand-in for LoadAdError from the ad SDK (com.google.android.gms:play-services-ads), which no
 * package registry reachable here serves. Every load through this stand-in ends with one.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
