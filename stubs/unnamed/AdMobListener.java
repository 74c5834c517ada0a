// Stand-in for the Google Mobile Ads full-screen content callback (no ad service here).
package unnamed;

public interface AdMobListener {

    void onAdDismissedFullScreenContent();

    void onAdClicked();

    void onAdImpression();
}
