/*
 * A library of fixed colour effects, one static method per effect, each passing a 20-value matrix
 * to EditorUtils.applyColorMatrix. Every method replaces the view's filter, so effects never
 * stack. Output channels clamp to 0–255.
 */
package unnamed;

import android.widget.ImageView;

/**
 * The color effects of Edit2_Activity, one matrix each. The same call tints an effect's thumbnail
 * and, when the thumbnail is tapped, the edited image.
 */
public class EffectFilters {

    public static void applyOriginal(ImageView imageView) {
        // Identity matrix. Each row gives the R, G, B or A output as multipliers of input
        // R, G, B, A plus an offset; here each output equals its input.
        EditorUtils.applyColorMatrix(new float[]{1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0}, imageView);
    }

    public static void applyEffect1(ImageView imageView) {
        // Every color row uses the same luminance weights, which sum to 1.0, so the result
        // is grayscale. Pure red (255, 0, 0) gives 0.213 * 255 ≈ 54 in all three channels.
        EditorUtils.applyColorMatrix(new float[]{0.213f, 0.715f, 0.072f, 0, 0,
                0.213f, 0.715f, 0.072f, 0, 0,
                0.213f, 0.715f, 0.072f, 0, 0,
                0, 0, 0, 1, 0}, imageView);
    }

    public static void applyEffect2(ImageView imageView) {
        // Sepia: each channel takes its own mix of R, G and B, warm tones for gray input.
        EditorUtils.applyColorMatrix(new float[]{0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0}, imageView);
    }

    public static void applyEffect3(ImageView imageView) {
        // Blue is scaled by -1.8, so any blue input clamps to 0. Alpha becomes A - R, so
        // an opaque pixel with R 255 turns fully transparent.
        EditorUtils.applyColorMatrix(new float[]{0.5f, 0, 0, 0, 0,
                0, 0.2f, 0, 0, 0,
                0, 0, -1.8f, 0, 0,
                -1, 0, 0, 1, 0}, imageView);
    }

    public static void applyEffect4(ImageView imageView) {
        // Invert: each color channel becomes 255 minus itself, alpha is kept.
        EditorUtils.applyColorMatrix(new float[]{-1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0}, imageView);
    }

    public static void applyEffect5(ImageView imageView) {
        // Saturation boost: each channel moves away from the pixel's gray by half again.
        EditorUtils.applyColorMatrix(new float[]{1.3935f, -0.3575f, -0.036f, 0, 0,
                -0.1065f, 1.1425f, -0.036f, 0, 0,
                -0.1065f, -0.3575f, 1.464f, 0, 0,
                0, 0, 0, 1, 0}, imageView);
    }

    public static void applyEffect6(ImageView imageView) {
        // Doubles R, G and B, clipping at 255, and halves alpha, so an opaque pixel ends
        // up about half transparent (127.5).
        EditorUtils.applyColorMatrix(new float[]{2, 0, 0, 0, 0,
                0, 2, 0, 0, 0,
                0, 0, 2, 0, 0,
                0, 0, 0, 0.5f, 0}, imageView);
    }

    public static void applyEffect7(ImageView imageView) {
        // Only the first 20 values are read, so the fifth row has no effect; this doubles R, G and
        // B with clipping and keeps alpha.
        EditorUtils.applyColorMatrix(new float[]{2, 0, 0, 0, 0,
                0, 2, 0, 0, 0,
                0, 0, 2, 0, 0,
                0, 0, 0, 1, 0,
                -0.1f, -0.1f, -0.1f, 0, 1}, imageView);
    }

    public static void applyEffect8(ImageView imageView) {
        // Color is fixed at (60, 60, 90), and alpha is 255 minus luminance. White
        // therefore becomes fully transparent and black stays opaque.
        EditorUtils.applyColorMatrix(new float[]{0, 0, 0, 0, 60,
                0, 0, 0, 0, 60,
                0, 0, 0, 0, 90,
                -0.213f, -0.715f, -0.072f, 0, 255}, imageView);
    }

    public static void applyEffect9(ImageView imageView) {
        // Subtracts 60, 60 and 90 from R, G and B, clamped at 0.
        EditorUtils.applyColorMatrix(new float[]{1, 0, 0, 0, -60,
                0, 1, 0, 0, -60,
                0, 0, 1, 0, -90,
                0, 0, 0, 1, 0}, imageView);
    }

    public static void applyEffect10(ImageView imageView) {
        // Same color shift as ef9. Alpha is luminance + 255, which clamps to full opacity
        // for every pixel.
        EditorUtils.applyColorMatrix(new float[]{1, 0, 0, 0, -60,
                0, 1, 0, 0, -60,
                0, 0, 1, 0, -90,
                0.213f, 0.715f, 0.072f, 0, 255}, imageView);
    }

    public static void applyEffect11(ImageView imageView) {
        // Same color shift as ef9, with alpha = 255 minus luminance, so light areas fade
        // out as in ef8.
        EditorUtils.applyColorMatrix(new float[]{1, 0, 0, 0, -60,
                0, 1, 0, 0, -60,
                0, 0, 1, 0, -90,
                -0.213f, -0.715f, -0.072f, 0, 255}, imageView);
    }

    public static void applyEffect12(ImageView imageView) {
        // Adds 90 to blue only. As in ef10, the alpha row always clamps to opaque.
        EditorUtils.applyColorMatrix(new float[]{1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 90,
                0.213f, 0.715f, 0.072f, 0, 255}, imageView);
    }

    public static void applyEffect13(ImageView imageView) {
        // All colors become 0 and alpha takes the input red value, giving black whose
        // transparency follows red.
        EditorUtils.applyColorMatrix(new float[]{0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                1, 0, 0, 0, 0}, imageView);
    }

    public static void applyEffect14(ImageView imageView) {
        // ef14 to ef22 only scale each channel, and factors above 1 clip at 255: R 200 *
        // 1.375 = 275 gives 255. On an opaque image an alpha factor above 1 changes
        // nothing, while ef18 (0.80) and ef21 (0.73) make it partly transparent.
        EditorUtils.applyColorMatrix(new float[]{1.375f, 0, 0, 0, 0,
                0, 1.390625f, 0, 0, 0,
                0, 0, 1.1640625f, 0, 0,
                0, 0, 0, 1.6796875f, 0}, imageView);
    }

    public static void applyEffect15(ImageView imageView) {
        // Red gains most (×1.52, so 100 gives 152) and blue barely changes (×1.016), warming the
        // image.
        EditorUtils.applyColorMatrix(new float[]{1.5234375f, 0, 0, 0, 0,
                0, 1.203125f, 0, 0, 0,
                0, 0, 1.015625f, 0, 0,
                0, 0, 0, 1.28125f, 0}, imageView);
    }

    public static void applyEffect16(ImageView imageView) {
        // Blue is raised most (×1.5): a gray of 100 becomes about (104, 137, 150), a cool cast.
        EditorUtils.applyColorMatrix(new float[]{1.0390625f, 0, 0, 0, 0,
                0, 1.3671875f, 0, 0, 0,
                0, 0, 1.5f, 0, 0,
                0, 0, 0, 1.4921875f, 0}, imageView);
    }

    public static void applyEffect17(ImageView imageView) {
        // Red and green rise by about 1.56 and blue stays, giving a yellow cast: gray 100 becomes
        // about (156, 157, 100).
        EditorUtils.applyColorMatrix(new float[]{1.5625f, 0, 0, 0, 0,
                0, 1.565625f, 0, 0, 0,
                0, 0, 1f, 0, 0,
                0, 0, 0, 1.5234375f, 0}, imageView);
    }

    public static void applyEffect18(ImageView imageView) {
        // Green rises most (×1.62); alpha 0.80 makes an opaque pixel about 205.
        EditorUtils.applyColorMatrix(new float[]{0.9609375f, 0, 0, 0, 0,
                0, 1.6171875f, 0, 0, 0,
                0, 0, 1.40625f, 0, 0,
                0, 0, 0, 0.8046875f, 0}, imageView);
    }

    public static void applyEffect19(ImageView imageView) {
        // Red is lowered (×0.71) while green and blue rise, a cyan cast: gray 100 becomes about
        // (71, 134, 136).
        EditorUtils.applyColorMatrix(new float[]{0.7109375f, 0, 0, 0, 0,
                0, 1.34375f, 0, 0, 0,
                0, 0, 1.35625f, 0, 0,
                0, 0, 0, 1.9921875f, 0}, imageView);
    }

    public static void applyEffect20(ImageView imageView) {
        // A mild boost of every channel: gray 100 becomes about (107, 125, 114).
        EditorUtils.applyColorMatrix(new float[]{1.0703125f, 0, 0, 0, 0,
                0, 1.25f, 0, 0, 0,
                0, 0, 1.140625f, 0, 0,
                0, 0, 0, 1.4140625f, 0}, imageView);
    }

    public static void applyEffect21(ImageView imageView) {
        // Red rises while green and blue fall, an orange-red cast; alpha 0.73 makes an opaque
        // pixel about 185.
        EditorUtils.applyColorMatrix(new float[]{1.1953125f, 0, 0, 0, 0,
                0, 0.671875f, 0, 0, 0,
                0, 0, 0.3984375f, 0, 0,
                0, 0, 0, 0.7265625f, 0}, imageView);
    }

    public static void applyEffect22(ImageView imageView) {
        // Same colour factors as ef21, but alpha above 1 leaves an opaque image opaque.
        EditorUtils.applyColorMatrix(new float[]{1.1953125f, 0, 0, 0, 0,
                0, 0.671875f, 0, 0, 0,
                0, 0, 0.3984375f, 0, 0,
                0, 0, 0, 1.8671875f, 0}, imageView);
    }
}
