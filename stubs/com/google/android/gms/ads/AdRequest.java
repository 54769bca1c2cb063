/*
 * Stand-in for the AdMob SDK's AdRequest, which needs Google Play services on the device and
 * cannot be had here. It carries nothing: no ad is ever requested.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
