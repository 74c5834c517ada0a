/*
 * Turns the composed picture into a finished image: the user decorates it, then the visible frame
 * is written to storage. onCreate binds each control, points them all at this one onClick, and
 * draws each effect thumbnail. onClick dispatches on the view id. Every toolbar action first calls
 * hideAllPanels, so at most one panel is open at a time. Stickers come from two paths that share
 * the sticker, stickerId and stickerViewIds fields: StickerItemClickListener for picture stickers,
 * and onActivityResult for text returned by TextDemoActivity. Saving renders mainFrame, crops it,
 * publishes the result through ImageData's static fields and then opens Share_Activity.
 */
package jalmenex.JeepPhotoEditor.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import jalmenex.JeepPhotoEditor.R;
import jalmenex.JeepPhotoEditor.Subfile.HorizontalListView;
import jalmenex.JeepPhotoEditor.TextStickerDemo.DemoStickerView;
import jalmenex.JeepPhotoEditor.TextStickerDemo.StickerImageView;
import jalmenex.JeepPhotoEditor.TextStickerDemo.TextDemoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import unnamed.BitmapStore;
import unnamed.EditorUtils;
import unnamed.EffectFilters;
import unnamed.ImageData;
import unnamed.OverlayAdapter;
import unnamed.OverlayItem;
import unnamed.OverlayItemClickListener;
import unnamed.StickerAdapter;

/**
 * Editing screen. It shows BitmapStore.composedBitmap inside mainFrame, lets the user add overlays,
 * stickers, text and color effects, then saves the composed frame as a JPEG. Stickers become child
 * views of mainFrame, and their ids are kept in stickerViewIds so their controls can be found
 * again.
 */
public class Edit2_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Bottom toolbar buttons, each routed to onClick with its own id in onCreate.
     */
    public LinearLayout saveButton, overlayButton, effectButton, textButton, stickersButton;

    /**
     * Whatever mainFrame draws becomes the saved image, including the sticker views added to it at
     * runtime.
     */
    public FrameLayout mainFrame;
    public ImageView editedImage, overlayImage, closeAllButton;
    /**
     * Shared container that is made visible together with whichever panel is opened, and hidden by
     * hideAllPanels.
     */
    public LinearLayout allList;
    /**
     * These lists are refilled with a new adapter each time their toolbar button is tapped, not
     * once in onCreate.
     */
    public HorizontalListView overlayList, stickerList;
    /**
     * Rebuilt on each overlay tap; position 0 pairs the thumb_overlay_none thumbnail with
     * R.drawable.trans.
     */
    public ArrayList<OverlayItem> overlayItems;
    public StickerAdapter stickerAdapter;
    /**
     * StickerItemClickListener reads stickerResIds by adapter position, so its order must match
     * the list passed to StickerAdapter. Only stickerViewIds is created here; it records every
     * sticker view id added and is never trimmed in this code.
     */
    public ArrayList<Integer> stickerResIds, stickerViewIds = new ArrayList<>();
    public Integer selectedStickerRes;

    public HorizontalScrollView effectScroll;
    /**
     * One original plus 22 effect views; each is both the button and the thumbnail showing its
     * filter.
     */
    public ImageView originalEffectButton, effectButton1, effectButton2, effectButton3, effectButton4,
            effectButton5, effectButton6, effectButton7, effectButton8, effectButton9, effectButton10,
            effectButton11, effectButton12, effectButton13, effectButton14, effectButton15, effectButton16,
            effectButton17, effectButton18, effectButton19, effectButton20, effectButton21, effectButton22;

    /**
     * Most recently created sticker view; each new text or picture sticker replaces the reference,
     * so older stickers are reached only through stickerViewIds.
     */
    public StickerImageView sticker;
    /**
     * Anonymous listener with no overridden methods, shared by every sticker this screen creates.
     */
    public DemoStickerView.StickerListener stickerListener = new DemoStickerView.StickerListener() {};

    public int stickerId;

    /**
     * Looks up each recorded id in mainFrame; an id whose view is missing gives null, which fails
     * instanceof and is skipped.
     */
    public final void hideStickerControls() {
        for (int i = 0; i < stickerViewIds.size(); i++) {
            View stickerView = mainFrame.findViewById(stickerViewIds.get(i));
            if (stickerView instanceof StickerImageView) {
                StickerImageView sticker = (StickerImageView) stickerView;
                sticker.setControlItemsHidden(true);
            }
        }
    }

    /**
     * Called before every toolbar action and before saving, so only the newly chosen panel shows
     * and sticker handles are not drawn into the saved bitmap.
     */
    public final void hideAllPanels() {
        allList.setVisibility(View.GONE);
        overlayList.setVisibility(View.GONE);
        stickerList.setVisibility(View.GONE);
        effectScroll.setVisibility(View.GONE);
        hideStickerControls();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == 12) {

            // Same steps as StickerItemClickListener, but the sticker shows a bitmap instead of a
            // drawable resource.
            sticker = new StickerImageView(Edit2_Activity.this, stickerListener);
            sticker.setImageBitmap(TextDemoActivity.textBitmap);
            stickerId = new Random().nextInt();
            // Make the random view id positive. Integer.MIN_VALUE has no positive counterpart and
            // stays negative.
            if (stickerId < 0) {
                stickerId = -stickerId;
            }
            sticker.setId(stickerId);
            // Recording the id is what lets hideStickerControls find this sticker again later.
            stickerViewIds.add(stickerId);

            // Gives the sticker its own click handler, so tapping it shows its handles instead of
            // reaching mainFrame's click case.
            sticker.setOnClickListener(new StickerClickListener(this));

            // addView appends the sticker as the last child, so it draws above the edited image
            // and above earlier stickers.
            mainFrame.addView(sticker);
        }
    }

    @Override
    public void onBackPressed() {
        // Goes to MainActivity and finishes this screen instead of returning to the previous one;
        // unsaved edits are dropped.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_all_list:
                hideAllPanels();
                break;
            // Reached only when the frame itself is tapped, since sticker taps go to their own
            // StickerClickListener.
            case R.id.main_frm:
                hideStickerControls();
                break;
            case R.id.save:
                // Panels and sticker handles are hidden before the frame is drawn, so neither
                // shows up in the output.
                hideAllPanels();
                // ARGB_8888 keeps an alpha channel, so parts of the frame that draw nothing stay
                // transparent and cropTransparentBorders can trim them.
                Bitmap newBitmap = Bitmap.createBitmap(mainFrame.getWidth(), mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(newBitmap);
                mainFrame.draw(canvas);
                // The result is kept in ImageData.finalBitmap for Share_Activity. If every pixel
                // is transparent it is null: compress then throws inside the try, the stream is
                // closed, the user is told the image was not saved, and Share_Activity does not
                // start.
                ImageData.finalBitmap = cropTransparentBorders(newBitmap);
                OutputStream fout = null;
                // From here newBitmap refers to the cropped bitmap, not the full-frame one.
                newBitmap = ImageData.finalBitmap;
                File sdCard = Environment.getExternalStorageDirectory();
                // Files go to a fixed folder under the external storage root; mkdirs creates it
                // the first time and does nothing if it already exists.
                String dirPath = sdCard.getAbsolutePath() + "/Jeep Photo Editor";
                File dir = new File(dirPath);
                dir.mkdirs();
                // The name is made of digits from year through seconds; two saves within the same
                // second get the same name, and the later write replaces the earlier file.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                String imageFileName = timeStamp + ".jpeg";
                File file = new File(dir, imageFileName);
                // The path is published before the write, so it is set even when saving then
                // fails.
                ImageData.savedImagePath = sdCard.getAbsolutePath() + "/Jeep Photo Editor/" + imageFileName;
                try {
                    fout = new FileOutputStream(file);
                    newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                    fout.flush();
                    fout.close();
                    // Asks the media scanner to index the new file, so gallery apps list it.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    Toast.makeText(getApplicationContext(), "Image Saved", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        if (fout != null) fout.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                    Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
                    // This break leaves the switch, so Share_Activity is opened only after a
                    // successful write.
                    break;
                }
                Intent intent = new Intent(this, Share_Activity.class);
                startActivity(intent);
                break;
            // Fifteen entries go through EditorUtils.addOverlayItem and the last is added
            // directly, giving 16 items; the list and adapter are rebuilt on every tap.
            case R.id.overlay:
                hideAllPanels();
                allList.setVisibility(View.VISIBLE);
                overlayList.setVisibility(View.VISIBLE);
                overlayItems = new ArrayList<>();
                EditorUtils.addOverlayItem(R.drawable.thumb_overlay_none, R.drawable.trans, overlayItems);
                EditorUtils.addOverlayItem(R.drawable.t1, R.drawable.o_1, overlayItems);
                EditorUtils.addOverlayItem(R.drawable.t2, R.drawable.o_2, overlayItems);
                EditorUtils.addOverlayItem(R.drawable.t3, R.drawable.o_3, overlayItems);
                EditorUtils.addOverlayItem(R.drawable.t4, R.drawable.o_4, overlayItems);
                EditorUtils.addOverlayItem(R.drawable.t5, R.drawable.o_5, overlayItems);
                EditorUtils.addOverlayItem(R.drawable.t6, R.drawable.o_6, overlayItems);
                EditorUtils.addOverlayItem(R.drawable.t7, R.drawable.o_7, overlayItems);
                EditorUtils.addOverlayItem(R.drawable.t8, R.drawable.o_8, overlayItems);
                EditorUtils.addOverlayItem(R.drawable.t9, R.drawable.o_9, overlayItems);
                EditorUtils.addOverlayItem(R.drawable.t10, R.drawable.o_10, overlayItems);
                EditorUtils.addOverlayItem(R.drawable.t11, R.drawable.o_11, overlayItems);
                EditorUtils.addOverlayItem(R.drawable.t12, R.drawable.o_12, overlayItems);
                EditorUtils.addOverlayItem(R.drawable.t13, R.drawable.o_13, overlayItems);
                EditorUtils.addOverlayItem(R.drawable.t14, R.drawable.o_14, overlayItems);
                overlayItems.add(new OverlayItem(R.drawable.t15, R.drawable.o_15));
                OverlayAdapter adapter = new OverlayAdapter(this, overlayItems);
                overlayList.setAdapter(adapter);
                // The listener gets this activity so it can work on its fields when an overlay is
                // picked.
                overlayList.setOnItemClickListener(new OverlayItemClickListener(this));
                break;
            case R.id.stickers:
                hideAllPanels();
                allList.setVisibility(View.VISIBLE);
                stickerList.setVisibility(View.VISIBLE);

                // 55 resource ids, in a set display order rather than by number; position n in the
                // list shows stickerResIds.get(n).
                stickerResIds = new ArrayList<>();
                stickerResIds.add(R.drawable.stick_56);
                stickerResIds.add(R.drawable.stick_57);
                stickerResIds.add(R.drawable.stick_58);
                stickerResIds.add(R.drawable.stick_59);
                stickerResIds.add(R.drawable.stick_3);
                stickerResIds.add(R.drawable.stick_4);
                stickerResIds.add(R.drawable.stick_5);
                stickerResIds.add(R.drawable.stick_6);
                stickerResIds.add(R.drawable.stick_7);
                stickerResIds.add(R.drawable.stick_8);
                stickerResIds.add(R.drawable.stick_9);
                stickerResIds.add(R.drawable.stick_10);
                stickerResIds.add(R.drawable.stick_11);
                stickerResIds.add(R.drawable.stick_12);
                stickerResIds.add(R.drawable.stick_13);
                stickerResIds.add(R.drawable.stick_14);
                stickerResIds.add(R.drawable.stick_15);
                stickerResIds.add(R.drawable.stick_16);
                stickerResIds.add(R.drawable.stick_17);
                stickerResIds.add(R.drawable.stick_18);
                stickerResIds.add(R.drawable.stick_19);
                stickerResIds.add(R.drawable.stick_20);
                stickerResIds.add(R.drawable.stick_21);
                stickerResIds.add(R.drawable.stick_22);
                stickerResIds.add(R.drawable.stick_23);
                stickerResIds.add(R.drawable.stick_24);
                stickerResIds.add(R.drawable.stick_25);
                stickerResIds.add(R.drawable.stick_26);
                stickerResIds.add(R.drawable.stick_27);
                stickerResIds.add(R.drawable.stick_28);
                stickerResIds.add(R.drawable.stick_29);
                stickerResIds.add(R.drawable.stick_30);
                stickerResIds.add(R.drawable.stick_31);
                stickerResIds.add(R.drawable.stick_32);
                stickerResIds.add(R.drawable.stick_33);
                stickerResIds.add(R.drawable.stick_34);
                stickerResIds.add(R.drawable.stick_35);
                stickerResIds.add(R.drawable.stick_36);
                stickerResIds.add(R.drawable.stick_37);
                stickerResIds.add(R.drawable.stick_38);
                stickerResIds.add(R.drawable.stick_39);
                stickerResIds.add(R.drawable.stick_40);
                stickerResIds.add(R.drawable.stick_41);
                stickerResIds.add(R.drawable.stick_42);
                stickerResIds.add(R.drawable.stick_1);
                stickerResIds.add(R.drawable.stick_51);
                stickerResIds.add(R.drawable.stick_43);
                stickerResIds.add(R.drawable.stick_44);
                stickerResIds.add(R.drawable.stick_52);
                stickerResIds.add(R.drawable.stick_53);
                stickerResIds.add(R.drawable.stick_54);
                stickerResIds.add(R.drawable.stick_55);
                stickerResIds.add(R.drawable.stick_60);
                stickerResIds.add(R.drawable.stick_61);
                stickerResIds.add(R.drawable.stick_62);

                stickerAdapter = new StickerAdapter(this, stickerResIds);
                stickerList.setAdapter(stickerAdapter);
                // Each tap installs a new listener that adds one sticker per item tapped.
                stickerList.setOnItemClickListener(new StickerItemClickListener(this));
                break;
            case R.id.text:
                hideAllPanels();
                Intent textIntent = new Intent(this, TextDemoActivity.class);
                // Request code 12 is the value onActivityResult checks before it turns the
                // returned text into a sticker.
                startActivityForResult(textIntent, 12);
                break;
            // Only shows the panel; its thumbnails were already filtered in onCreate.
            case R.id.effect:
                hideAllPanels();
                allList.setVisibility(View.VISIBLE);
                effectScroll.setVisibility(View.VISIBLE);
                break;
            // Each effect applies the EffectFilters matrix that also draws its thumbnail in
            // onCreate.
            case R.id.ef_original:
                EffectFilters.applyOriginal(editedImage);
                break;
            case R.id.ef1:
                EffectFilters.applyEffect1(editedImage);
                break;
            case R.id.ef2:
                EffectFilters.applyEffect2(editedImage);
                break;
            case R.id.ef3:
                EffectFilters.applyEffect3(editedImage);
                break;
            case R.id.ef4:
                EffectFilters.applyEffect4(editedImage);
                break;
            case R.id.ef5:
                EffectFilters.applyEffect5(editedImage);
                break;
            case R.id.ef6:
                EffectFilters.applyEffect6(editedImage);
                break;
            case R.id.ef7:
                EffectFilters.applyEffect7(editedImage);
                break;
            case R.id.ef8:
                EffectFilters.applyEffect8(editedImage);
                break;
            case R.id.ef9:
                EffectFilters.applyEffect9(editedImage);
                break;
            case R.id.ef10:
                EffectFilters.applyEffect10(editedImage);
                break;
            case R.id.ef11:
                EffectFilters.applyEffect11(editedImage);
                break;
            case R.id.ef12:
                EffectFilters.applyEffect12(editedImage);
                break;
            case R.id.ef13:
                EffectFilters.applyEffect13(editedImage);
                break;
            case R.id.ef14:
                EffectFilters.applyEffect14(editedImage);
                break;
            case R.id.ef15:
                EffectFilters.applyEffect15(editedImage);
                break;
            case R.id.ef16:
                EffectFilters.applyEffect16(editedImage);
                break;
            case R.id.ef17:
                EffectFilters.applyEffect17(editedImage);
                break;
            case R.id.ef18:
                EffectFilters.applyEffect18(editedImage);
                break;
            case R.id.ef19:
                EffectFilters.applyEffect19(editedImage);
                break;
            case R.id.ef20:
                EffectFilters.applyEffect20(editedImage);
                break;
            case R.id.ef21:
                EffectFilters.applyEffect21(editedImage);
                break;
            case R.id.ef22:
                EffectFilters.applyEffect22(editedImage);
                break;
        }
    }

    /**
     * setContentView must come before any findViewById, or every lookup below returns null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit2_);

        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        saveButton = findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        overlayButton = findViewById(R.id.overlay);
        overlayButton.setOnClickListener(this);
        effectButton = findViewById(R.id.effect);
        effectButton.setOnClickListener(this);
        textButton = findViewById(R.id.text);
        textButton.setOnClickListener(this);
        stickersButton = findViewById(R.id.stickers);
        stickersButton.setOnClickListener(this);
        mainFrame = findViewById(R.id.main_frm);
        mainFrame.setOnClickListener(this);

        editedImage = findViewById(R.id.edited_image);
        // The image comes from the static BitmapStore.composedBitmap, which Edit_Activity's Done
        // sets before this screen starts.
        editedImage.setImageBitmap(BitmapStore.composedBitmap);
        overlayImage = findViewById(R.id.overlay_image);

        allList = findViewById(R.id.all_list);
        closeAllButton = findViewById(R.id.close_all_list);
        closeAllButton.setOnClickListener(this);
        overlayList = findViewById(R.id.overlay_list);
        stickerList = findViewById(R.id.stickers_list);

        // Horizontal strip that holds all 23 effect buttons; onClick shows it under the effect
        // case.
        effectScroll = findViewById(R.id.HL_Effact);
        originalEffectButton = findViewById(R.id.ef_original);
        originalEffectButton.setOnClickListener(this);
        effectButton1 = findViewById(R.id.ef1);
        effectButton1.setOnClickListener(this);
        effectButton2 = findViewById(R.id.ef2);
        effectButton2.setOnClickListener(this);
        effectButton3 = findViewById(R.id.ef3);
        effectButton3.setOnClickListener(this);
        effectButton4 = findViewById(R.id.ef4);
        effectButton4.setOnClickListener(this);
        effectButton5 = findViewById(R.id.ef5);
        effectButton5.setOnClickListener(this);
        effectButton6 = findViewById(R.id.ef6);
        effectButton6.setOnClickListener(this);
        effectButton7 = findViewById(R.id.ef7);
        effectButton7.setOnClickListener(this);
        effectButton8 = findViewById(R.id.ef8);
        effectButton8.setOnClickListener(this);
        effectButton9 = findViewById(R.id.ef9);
        effectButton9.setOnClickListener(this);
        effectButton10 = findViewById(R.id.ef10);
        effectButton10.setOnClickListener(this);
        effectButton11 = findViewById(R.id.ef11);
        effectButton11.setOnClickListener(this);
        effectButton12 = findViewById(R.id.ef12);
        effectButton12.setOnClickListener(this);
        effectButton13 = findViewById(R.id.ef13);
        effectButton13.setOnClickListener(this);
        effectButton14 = findViewById(R.id.ef14);
        effectButton14.setOnClickListener(this);
        effectButton15 = findViewById(R.id.ef15);
        effectButton15.setOnClickListener(this);
        effectButton16 = findViewById(R.id.ef16);
        effectButton16.setOnClickListener(this);
        effectButton17 = findViewById(R.id.ef17);
        effectButton17.setOnClickListener(this);
        effectButton18 = findViewById(R.id.ef18);
        effectButton18.setOnClickListener(this);
        effectButton19 = findViewById(R.id.ef19);
        effectButton19.setOnClickListener(this);
        effectButton20 = findViewById(R.id.ef20);
        effectButton20.setOnClickListener(this);
        effectButton21 = findViewById(R.id.ef21);
        effectButton21.setOnClickListener(this);
        effectButton22 = findViewById(R.id.ef22);
        effectButton22.setOnClickListener(this);

        // Each button's own image receives the same filter that its click later applies to
        // editedImage, so the thumbnail previews the result.
        EffectFilters.applyOriginal(originalEffectButton);
        EffectFilters.applyEffect1(effectButton1);
        EffectFilters.applyEffect2(effectButton2);
        EffectFilters.applyEffect3(effectButton3);
        EffectFilters.applyEffect4(effectButton4);
        EffectFilters.applyEffect5(effectButton5);
        EffectFilters.applyEffect6(effectButton6);
        EffectFilters.applyEffect7(effectButton7);
        EffectFilters.applyEffect8(effectButton8);
        EffectFilters.applyEffect9(effectButton9);
        EffectFilters.applyEffect10(effectButton10);
        EffectFilters.applyEffect11(effectButton11);
        EffectFilters.applyEffect12(effectButton12);
        EffectFilters.applyEffect13(effectButton13);
        EffectFilters.applyEffect14(effectButton14);
        EffectFilters.applyEffect15(effectButton15);
        EffectFilters.applyEffect16(effectButton16);
        EffectFilters.applyEffect17(effectButton17);
        EffectFilters.applyEffect18(effectButton18);
        EffectFilters.applyEffect19(effectButton19);
        EffectFilters.applyEffect20(effectButton20);
        EffectFilters.applyEffect21(effectButton21);
        EffectFilters.applyEffect22(effectButton22);
    }

    // Crops to the bounds of non-transparent pixels; returns null if every pixel is transparent
    public Bitmap cropTransparentBorders(Bitmap bitmap) {
        // Min bounds start past the last index and max bounds start at -1, so the first opaque
        // pixel sets all four, and if none is found the bounds stay crossed.
        int minX = bitmap.getWidth();
        int minY = bitmap.getHeight();
        int maxX = -1;
        int maxY = -1;

        // Checks every pixel one by one with getPixel, so the cost grows with width times height.
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // The alpha is the top byte of the ARGB int; the mask removes sign extension, e.g.
                // 0x80FF0000 >> 24 is 0xFFFFFF80, and & 255 gives 128.
                int alpha = (bitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0) {
                    if (x < minX) {
                        minX = x;
                    }
                    if (x > maxX) {
                        maxX = x;
                    }
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                }
            }
        }

        // Example: opaque pixels only at (2,3) and (5,7) give minX 2, maxX 5, minY 3 and maxY 7,
        // which is a 4 by 5 crop at (2,3). With no opaque pixel, maxX is -1, which is below minX,
        // so the method returns null.
        return (maxX < minX || maxY < minY) ? null :
                Bitmap.createBitmap(bitmap, minX, minY, maxX - minX + 1, maxY - minY + 1);
    }
}
