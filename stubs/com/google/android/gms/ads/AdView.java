/*
 * Stand-in for the AdMob SDK's banner view, which needs Google Play services on the device and
 * cannot be had here. It takes the banner's place in layouts, holds no ad and so takes no room.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("AdView", "no ad is served here");
    }
}
