/*
 * Stand-in for AdError from the ad SDK (com.google.android.gms:play-services-ads), which no
 * package registry reachable here serves. Handed to the callbacks when an ad cannot be had.
 */
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
