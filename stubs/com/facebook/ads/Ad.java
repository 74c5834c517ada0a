// Stand-in for the Facebook Audience Network ads (no ad service here): every load ends in no fill.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class Ad {

    public LoadAdConfig.Builder buildLoadAdConfig() {
        return new LoadAdConfig.Builder();
    }

    /** Tells the listener, as a network reply would, after the caller has returned. */
    public void loadAd(LoadAdConfig config) {
        // Always reports no fill; the real SDK requests an ad over the network.
        new Handler(Looper.getMainLooper()).post(() -> config.listener.onError(this, "No fill"));
    }
}
