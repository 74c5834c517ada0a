/*
 * Keeps interstitials coming for CropActivity by asking for a new ad each time one is dismissed;
 * open and load events are ignored.
 */
package unnamed;

import jalmenex.JeepPhotoEditor.Activity.CropActivity;

/**
 * CropActivity's interstitial listener: once an ad closes, the next one is loaded.
 */
public class CropAdListener implements AdEventListener {

    public final CropActivity outer;

    public CropAdListener(CropActivity activity) {
        outer = activity;
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        // Passing the activity lets the static loader attach the new ad to the same screen.
        CropActivity.loadAd(outer);
    }
}
