/*
 * Holds two drawable ids, fixed at construction; ThumbnailAdapter reads the first and tap
 * listeners read the second.
 */
package unnamed;

/**
 * An entry of a pick list: the thumbnail the list shows and the drawable a tap applies.
 */
public class ThumbnailItem {

    public final int thumbnailRes;
    public final int imageRes;

    public ThumbnailItem(int thumbnailRes, int imageRes) {
        this.thumbnailRes = thumbnailRes;
        this.imageRes = imageRes;
    }
}
