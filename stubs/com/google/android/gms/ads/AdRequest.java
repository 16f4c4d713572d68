/*
 * Stand-in for AdRequest from the ad SDK (com.google.android.gms:play-services-ads), which no
 * package registry reachable here serves. There is no ad network here: a request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
