// Stand-in for the Facebook Audience Network ad listeners (no ad service here).
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, String message);

    void onAdLoaded(Ad ad);
}
