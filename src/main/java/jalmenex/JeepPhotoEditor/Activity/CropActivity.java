/*
 * Lets the user pick a crop shape for an image whose URI arrives as the "image_Uri" string extra,
 * then crops it, shrinks it to fit the display and opens FreeCropActivity. onCreate starts loading
 * an interstitial ad, wires every button to one shared click listener, finds the icon and label
 * views, and loads the image into the CropImageView. Each shape button first resets all icon and
 * label tints through resetButtonColors, then tints its own pair and sets the crop mode on the
 * view. Done runs cropAndProceed, which publishes the result in the static
 * BitmapStore.croppedBitmap, the field Edit_Activity copies in its onCreate.
 */
package jalmenex.JeepPhotoEditor.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import jalmenex.JeepPhotoEditor.R;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import unnamed.AdLoadRequest;
import unnamed.AdLoadRequestBuilder;
import unnamed.BitmapStore;
import unnamed.CropAdListener;
import unnamed.InterstitialAdHolder;
import unnamed.UiHelper;

public class CropActivity extends AppCompatActivity {

    /**
     * Label and icon views for the crop-shape buttons, filled by findViewById in onCreate; each
     * pair is tinted together when its button is chosen, and all stay null until onCreate has
     * found them.
     */
    public TextView freeLabel, oneOneLabel, fitImageLabel, ratio34Label, ratio43Label, ratio916Label, ratio169Label, customLabel, circleLabel, squareCircleLabel;
    public ImageView freeIcon, oneOneIcon, fitImageIcon, ratio34Icon, ratio43Icon, ratio916Icon, ratio169Icon, customIcon, circleIcon, squareCircleIcon;

    /**
     * The crop widget from the simplecropview library; it holds the source bitmap, the current
     * crop mode and rotation, and produces the cropped bitmap when Done is pressed.
     */
    public CropImageView cropImageView;

    /**
     * Created and given its listener in onCreate before loadAd reaches its delegate;
     * cropAndProceed shows it only once it reports loaded.
     */
    public InterstitialAdHolder interstitialAd ;
    /**
     * Static, taking the activity explicitly, so the anonymous listener can call it with
     * CropActivity.this. Tints all ten icons and all ten labels white, returning every button to
     * its base look before one is marked, and relies on the views found in onCreate.
     */
    public static void resetButtonColors(CropActivity activity) {

        UiHelper.tintIcon(activity, R.color.white, activity.freeIcon);
        UiHelper.tintIcon(activity, R.color.white, activity.oneOneIcon);
        UiHelper.tintIcon(activity, R.color.white, activity.fitImageIcon);
        UiHelper.tintIcon(activity, R.color.white, activity.ratio34Icon);
        UiHelper.tintIcon(activity, R.color.white, activity.ratio43Icon);
        UiHelper.tintIcon(activity, R.color.white, activity.ratio916Icon);
        UiHelper.tintIcon(activity, R.color.white, activity.ratio169Icon);
        UiHelper.tintIcon(activity, R.color.white, activity.customIcon);
        UiHelper.tintIcon(activity, R.color.white, activity.circleIcon);
        UiHelper.tintIcon(activity, R.color.white, activity.squareCircleIcon);

        UiHelper.tintLabel(activity, R.color.white, activity.freeLabel);
        UiHelper.tintLabel(activity, R.color.white, activity.oneOneLabel);
        UiHelper.tintLabel(activity, R.color.white, activity.fitImageLabel);
        UiHelper.tintLabel(activity, R.color.white, activity.ratio43Label);
        UiHelper.tintLabel(activity, R.color.white, activity.ratio34Label);
        UiHelper.tintLabel(activity, R.color.white, activity.customLabel);
        UiHelper.tintLabel(activity, R.color.white, activity.circleLabel);
        UiHelper.tintLabel(activity, R.color.white, activity.squareCircleLabel);
        UiHelper.tintLabel(activity, R.color.white, activity.ratio916Label);
        UiHelper.tintLabel(activity, R.color.white, activity.ratio169Label);

    }


    /**
     * Builds a load request from a builder with one test device registered and hands it to the
     * ad's delegate; the ad holder must already exist, as onCreate creates it just before this
     * call.
     */
    public static void loadAd(CropActivity activity) {
        AdLoadRequestBuilder requestBuilder = new AdLoadRequestBuilder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        activity.interstitialAd.delegate.load(new AdLoadRequest(requestBuilder));
    }




    /**
     * Takes the crop from the view, caps it to the display size while keeping its aspect ratio,
     * stores it in BitmapStore.croppedBitmap, then opens FreeCropActivity and shows the ad if one
     * is ready.
     */
    public void cropAndProceed() {




        // Stored in the shared static straight away, so every scaling step below reads and
        // replaces that same field.
        BitmapStore.croppedBitmap =
                cropImageView.getCroppedBitmap();


        // Display width and height in pixels are the caps; createScaledBitmap is called with
        // filter false, so no filtering is applied when shrinking.
        Display display = getWindowManager().getDefaultDisplay();
        int maxWidth = display.getWidth();
        int maxHeight = display.getHeight();

        // The longer side is checked first, then the other, because shrinking one side can still
        // leave the other too large. For a 3000x3200 crop on a 1080x1920 display: 3200 > 1920
        // gives 3000*1920/3200 = 1800 by 1920, then 1800 > 1080 gives 1080 by 1920*1080/1800 =
        // 1152. A side already within bounds is left alone.
        if (BitmapStore.croppedBitmap.getHeight() > BitmapStore.croppedBitmap.getWidth()) {
            if (BitmapStore.croppedBitmap.getHeight() > maxHeight) {

                // The new width keeps the ratio as width * maxHeight / height, multiplied in int
                // arithmetic before the division, which truncates.
                BitmapStore.croppedBitmap =
                        Bitmap.createScaledBitmap(BitmapStore.croppedBitmap, BitmapStore.croppedBitmap.getWidth() * maxHeight / BitmapStore.croppedBitmap.getHeight(), maxHeight, false);
            }
            if (BitmapStore.croppedBitmap.getWidth() > maxWidth) {

                BitmapStore.croppedBitmap =
                        Bitmap.createScaledBitmap(BitmapStore.croppedBitmap, maxWidth, BitmapStore.croppedBitmap.getHeight() * maxWidth / BitmapStore.croppedBitmap.getWidth(), false);
            }
        } else {
            // Landscape or square crops go width first: a 4000x3000 crop on a 1080x1920 display
            // becomes 1080 by 3000*1080/4000 = 810, and the height check that follows changes
            // nothing.
            if (BitmapStore.croppedBitmap.getWidth() > maxWidth) {

                BitmapStore.croppedBitmap =
                        Bitmap.createScaledBitmap(BitmapStore.croppedBitmap, maxWidth, BitmapStore.croppedBitmap.getHeight() * maxWidth / BitmapStore.croppedBitmap.getWidth(), false);
            }
            if (BitmapStore.croppedBitmap.getHeight() > maxHeight) {

                BitmapStore.croppedBitmap =
                        Bitmap.createScaledBitmap(BitmapStore.croppedBitmap, BitmapStore.croppedBitmap.getWidth() * maxHeight / BitmapStore.croppedBitmap.getHeight(), maxHeight, false);
            }


        }
        // The next screen is started first; the ad is shown only if it has finished loading,
        // otherwise the user goes on without one.
        Intent freeCropIntent = new Intent(this, FreeCropActivity.class);
        startActivity(freeCropIntent);
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.delegate.show();
        }

    }


    /**
     * One listener shared by every button; it dispatches on the view ID, and any ID not listed
     * falls to default and does nothing.
     */
    public final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Back and the two rotate buttons reset the highlighting but mark no button, since
                // they pick no crop mode.
                case R.id.Iv_back_crop:
                    resetButtonColors(CropActivity.this);
                    onBackPressed();
                    break;
                case R.id.buttonRotateLeft:
                    resetButtonColors(CropActivity.this);
                    // ROTATE_M90D turns the image by -90 degrees and ROTATE_90D by +90, keeping
                    // the current crop mode.
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;

                case R.id.buttonRotateRight:
                    resetButtonColors(CropActivity.this);
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    break;

                // Every shape case follows the same order: clear all tints, tint its own icon and
                // label, then set the mode on the view.
                case R.id.buttonFitImage:
                    resetButtonColors(CropActivity.this);
                    UiHelper.tintIcon(CropActivity.this, R.color.white, fitImageIcon);
                    UiHelper.tintLabel(CropActivity.this, R.color.white, fitImageLabel);
                    cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    break;
                case R.id.button1_1:
                    resetButtonColors(CropActivity.this);
                    UiHelper.tintIcon(CropActivity.this, R.color.white, oneOneIcon);
                    UiHelper.tintLabel(CropActivity.this, R.color.white, oneOneLabel);
                    cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                    break;
                case R.id.button3_4:
                    resetButtonColors(CropActivity.this);
                    UiHelper.tintIcon(CropActivity.this, R.color.white, ratio34Icon);
                    UiHelper.tintLabel(CropActivity.this, R.color.white, ratio34Label);
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;
                case R.id.button4_3:
                    resetButtonColors(CropActivity.this);
                    UiHelper.tintIcon(CropActivity.this, R.color.white, ratio43Icon);
                    UiHelper.tintLabel(CropActivity.this, R.color.white, ratio43Label);
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;
                case R.id.button9_16:
                    resetButtonColors(CropActivity.this);
                    UiHelper.tintIcon(CropActivity.this, R.color.white, ratio916Icon);
                    UiHelper.tintLabel(CropActivity.this, R.color.white, ratio916Label);
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    break;
                case R.id.button16_9:
                    resetButtonColors(CropActivity.this);
                    UiHelper.tintIcon(CropActivity.this, R.color.white, ratio169Icon);
                    UiHelper.tintLabel(CropActivity.this, R.color.white, ratio169Label);
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    break;
                case R.id.buttonFree:
                    resetButtonColors(CropActivity.this);
                    UiHelper.tintIcon(CropActivity.this, R.color.white, freeIcon);
                    UiHelper.tintLabel(CropActivity.this, R.color.white, freeLabel);
                    cropImageView.setCropMode(CropImageView.CropMode.FREE);
                    break;
                case R.id.buttonCustom:
                    resetButtonColors(CropActivity.this);
                    UiHelper.tintIcon(CropActivity.this, R.color.white, customIcon);
                    UiHelper.tintLabel(CropActivity.this, R.color.white, customLabel);
                    // Custom uses a fixed 7:5 ratio through setCustomRatio rather than a CropMode
                    // constant.
                    cropImageView.setCustomRatio(7, 5);
                    break;
                case R.id.buttonCircle:
                    resetButtonColors(CropActivity.this);
                    UiHelper.tintIcon(CropActivity.this, R.color.white, circleIcon);
                    UiHelper.tintLabel(CropActivity.this, R.color.white, circleLabel);
                    cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
                    break;
                case R.id.buttonShowCircleButCropAsSquare:

                    resetButtonColors(CropActivity.this);
                    UiHelper.tintIcon(CropActivity.this, R.color.white, squareCircleIcon);
                    UiHelper.tintLabel(CropActivity.this, R.color.white, squareCircleLabel);
                    cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                    break;
                // Done crops, publishes and starts the next screen, then leaves this one, so any
                // ad shown in cropAndProceed is shown before onBackPressed runs.
                case R.id.buttonDone:
                    resetButtonColors(CropActivity.this);

                    cropAndProceed();
                    // leave the crop screen once the result has been handed on
                    resetButtonColors(CropActivity.this);
                    onBackPressed();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * The decoded source image, kept in this field after it is handed to the crop view.
     */
    public Bitmap src;
    /**
     * Parsed in onCreate from the "image_Uri" string extra of the starting intent.
     */
    public Uri imageUri;

    /**
     * The ad holder is created before loadAd uses it, the crop view is found before setCropMode,
     * and the image is loaded last, so a failed decode can finish the screen once every view is
     * bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crop);

        interstitialAd = new InterstitialAdHolder(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        interstitialAd.setAdListener(new CropAdListener(this));
        loadAd(CropActivity.this);

        cropImageView = findViewById(R.id.cropImageView);

        this.findViewById(R.id.buttonDone).setOnClickListener(buttonClickListener);

        this.findViewById(R.id.Iv_back_crop).setOnClickListener(buttonClickListener);


        // Setting button click listeners
        this.findViewById(R.id.buttonRotateLeft).setOnClickListener(buttonClickListener);
        this.findViewById(R.id.buttonRotateRight).setOnClickListener(buttonClickListener);
        this.findViewById(R.id.buttonFitImage).setOnClickListener(buttonClickListener);
        this.findViewById(R.id.button1_1).setOnClickListener(buttonClickListener);
        this.findViewById(R.id.button3_4).setOnClickListener(buttonClickListener);
        this.findViewById(R.id.button4_3).setOnClickListener(buttonClickListener);
        this.findViewById(R.id.button9_16).setOnClickListener(buttonClickListener);
        this.findViewById(R.id.button16_9).setOnClickListener(buttonClickListener);
        this.findViewById(R.id.buttonFree).setOnClickListener(buttonClickListener);

        this.findViewById(R.id.buttonCustom).setOnClickListener(buttonClickListener);
        this.findViewById(R.id.buttonCircle).setOnClickListener(buttonClickListener);
        this.findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(buttonClickListener);


        freeLabel = findViewById(R.id.tv_free);
        freeIcon = findViewById(R.id.iv_free);

        oneOneLabel = findViewById(R.id.tv_one11);
        oneOneIcon = findViewById(R.id.iv_one11);

        fitImageLabel = findViewById(R.id.tv_fitImage);
        fitImageIcon = findViewById(R.id.iv_fitImage);

        ratio34Label = findViewById(R.id.tv_34);
        ratio34Icon = findViewById(R.id.iv_34);
        ratio43Label = findViewById(R.id.tv_43);
        ratio43Icon = findViewById(R.id.iv_43);
        ratio916Label = findViewById(R.id.tv_916);
        ratio916Icon = findViewById(R.id.iv_916);
        ratio169Label = findViewById(R.id.tv_169);
        ratio169Icon = findViewById(R.id.iv_169);

        customLabel = findViewById(R.id.tv_custom);
        customIcon = findViewById(R.id.iv_custom);
        circleLabel = findViewById(R.id.tv_circle);
        circleIcon = findViewById(R.id.iv_circle);
        squareCircleLabel = findViewById(R.id.tv_squrecircle);
        squareCircleIcon = findViewById(R.id.iv_squrecircle);


        // Square is the crop mode the screen starts in.
        cropImageView.setCropMode(CropImageView.CropMode.SQUARE);


        // Uri.parse throws on a null string, so the caller must supply the "image_Uri" extra.
        imageUri = Uri.parse(getIntent().getStringExtra("image_Uri"));


        InputStream stream = null;

        // If the URI cannot be opened, the exception is printed and stream stays null.
        // decodeStream then returns null, and the screen says so and closes.
        try {
            stream = getContentResolver().openInputStream(imageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Decodes the whole image at full resolution; the stream is closed afterwards whether
        // decoding worked or not, and a failure on close is only printed.
        src = BitmapFactory.decodeStream(stream);
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Without an image there is nothing to crop, and Done would fail on the missing bitmap.
        if (src == null) {
            Toast.makeText(this, "Image could not be opened", Toast.LENGTH_LONG).show();
            finish();
            return;
        }


        // Reached only with a decoded bitmap, which the crop view then displays for cropping.
        cropImageView.setImageBitmap(src);
    }
}
