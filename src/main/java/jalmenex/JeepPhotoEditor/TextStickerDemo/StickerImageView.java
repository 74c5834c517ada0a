/*
 * Specialises the sticker with an ImageView as its content and forwards image setters to it.
 */
package jalmenex.JeepPhotoEditor.TextStickerDemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A sticker whose content is an image: a sticker drawable or the rendered text.
 */
public class StickerImageView extends DemoStickerView {

    public StickerImageView(Context context, StickerListener listener) {
        // The content is always an ImageView, which is what makes the casts below hold.
        super(context, listener, new ImageView(context));
    }

    public void setImageResource(int resId) {
        ((ImageView) content).setImageResource(resId);
    }

    public void setImageBitmap(Bitmap bitmap) {
        ((ImageView) content).setImageBitmap(bitmap);
    }
}
