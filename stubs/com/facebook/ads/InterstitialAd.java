// Stand-in for the Facebook Audience Network interstitial (no ad service here): it never fills.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * Does nothing here, unlike the library, which displays a loaded ad.
     */
    public void show() {
    }
}
