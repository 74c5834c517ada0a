// Stand-in for the Google Mobile Ads interstitial listener (no ad service here).
package unnamed;

public interface AdEventListener {

    void onAdOpened();

    void onAdLoaded();

    void onAdClosed();
}
