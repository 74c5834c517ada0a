/*
 * Turns the typed text into a tightly sized bitmap and returns it through the static textBitmap
 * field instead of the result Intent. renderText draws white text of size 64 with a black shadow.
 * onClick decides between RESULT_OK and RESULT_CANCELED.
 */
package jalmenex.JeepPhotoEditor.TextStickerDemo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import jalmenex.JeepPhotoEditor.R;

/**
 * Text screen. Done renders the typed text into textBitmap, just big enough to hold it, and
 * returns RESULT_OK so that Edit2_Activity adds it as a sticker. An empty text returns
 * RESULT_CANCELED.
 */
public class TextDemoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static handoff to the caller; a cancelled run leaves any earlier bitmap in place.
     */
    public static Bitmap textBitmap;

    public EditText textInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        textInput = findViewById(R.id.text_input);
        findViewById(R.id.text_done).setOnClickListener(this);
    }

    public static Bitmap renderText(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 64 is in pixels, not scaled by screen density.
        paint.setTextSize(64);
        paint.setColor(Color.WHITE);
        // Shadow with radius 3 and offset (2, 2) in black, so white text stays readable on light
        // backgrounds.
        paint.setShadowLayer(3, 2, 2, Color.BLACK);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The width is the measured advance rounded up plus 4 spare pixels, for example 100.3
        // gives 105. The height is the full ascent-to-descent span plus 4 (ascent is negative, so
        // the difference is positive).
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)) + 4,
                (int) Math.ceil(metrics.descent - metrics.ascent) + 4, Bitmap.Config.ARGB_8888);
        // Placing the baseline at -ascent puts the top of the tallest glyph at y 0.
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_done:
                String text = textInput.getText().toString();
                // Text of only whitespace also counts as empty, though text with spaces around
                // words is rendered with them.
                if (text.trim().isEmpty()) {
                    setResult(RESULT_CANCELED);
                } else {
                    textBitmap = renderText(text);
                    setResult(RESULT_OK);
                }
                finish();
                break;
        }
    }
}
