// Stand-in for the Google Mobile Ads interstitial (no ad service here): no ad ever loads.
package unnamed;

import android.content.Context;

public class InterstitialAdHolder {

    public final Delegate delegate = new Delegate();

    public InterstitialAdHolder(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdEventListener listener) {
    }

    public boolean isLoaded() {
        // Always false in this stub, since no ad is ever loaded.
        return false;
    }

    public static class Delegate {

        public void load(AdLoadRequest request) {
        }

        public void show() {
        }
    }
}
