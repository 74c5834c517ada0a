/*
 * A thumbnail item for the jeep list, adding nothing to ThumbnailItem.
 */
package unnamed;

public class BikeItem extends ThumbnailItem {

    public BikeItem(int thumbnailRes, int imageRes) {
        super(thumbnailRes, imageRes);
    }
}
