/*
 * A ThumbnailItem for overlays that adds nothing to its two drawable ids.
 */
package unnamed;

public class OverlayItem extends ThumbnailItem {

    public OverlayItem(int thumbnailRes, int imageRes) {
        super(thumbnailRes, imageRes);
    }
}
