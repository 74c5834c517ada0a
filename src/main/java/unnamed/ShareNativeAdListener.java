/*
 * Receives the native ad's callbacks for Share_Activity and only ever touches its
 * nativeAdContainer.
 */
package unnamed;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

import jalmenex.JeepPhotoEditor.Activity.Share_Activity;

/**
 * The share screen's native ad: when none comes, its container is hidden.
 */
public class ShareNativeAdListener implements AdListener {

    public final Share_Activity outer;

    public ShareNativeAdListener(Share_Activity activity) {
        outer = activity;
    }

    @Override
    public void onError(Ad ad, String message) {
        outer.nativeAdContainer.setVisibility(View.GONE);
    }

    /**
     * A loaded ad leaves the container as it is; nothing here fills it or shows it.
     */
    @Override
    public void onAdLoaded(Ad ad) {
    }
}
