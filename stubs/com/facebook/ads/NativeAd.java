// Stand-in for the Facebook Audience Network native ad (no ad service here): it never fills.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends Ad {

    public NativeAd(Context context, String placementId) {
    }
}
