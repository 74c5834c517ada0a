/*
 * Links the ad callbacks to Share_Activity's progress dialog and to its interstitialAd field,
 * which is read only once the ad has loaded.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

import jalmenex.JeepPhotoEditor.Activity.Share_Activity;

/**
 * My Creation's interstitial: whether it loads or fails, the progress dialog ends; a loaded ad
 * is shown.
 */
public class ShareInterstitialAdListener implements AdListener {

    public final Share_Activity outer;

    public ShareInterstitialAdListener(Share_Activity activity) {
        outer = activity;
    }

    @Override
    public void onError(Ad ad, String message) {
        Share_Activity.hideProgress(outer);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Share_Activity.hideProgress(outer);
        // The dialog is hidden first, so it is not left open behind the ad.
        outer.interstitialAd.show();
    }
}
