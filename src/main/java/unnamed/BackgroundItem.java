/*
 * A thumbnail item for the background list, adding nothing to ThumbnailItem.
 */
package unnamed;

public class BackgroundItem extends ThumbnailItem {

    public BackgroundItem(int thumbnailRes, int imageRes) {
        super(thumbnailRes, imageRes);
    }
}
