// Stand-in for the Google Mobile Ads interstitial loader (no ad service here): no ad ever loads.
package unnamed;

import android.content.Context;

public class AdMobInterstitial {

    public final Delegate delegate = new Delegate();

    public AdMobInterstitial(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdMobListener listener) {
    }

    public static class Delegate {

        /**
         * Never requests an ad in this stub, so the listener is never called.
         */
        public void loadAd(AdRequestParams request) {
        }
    }
}
