/*
 * Stand-in for the AdMob SDK's full-screen ad, which needs Google Play services on the device and
 * cannot be had here. No ad is ever served, so it never counts as loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("InterstitialAd", "no ad is served here");
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
