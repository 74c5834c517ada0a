/*
 * Composes the cropped image over a chosen background in a frame layout, then hands a snapshot of
 * that frame to Edit2_Activity. onCreate copies BitmapStore.croppedBitmap into the static
 * croppedBitmap, renders it at 90% into bmpFinal and keeps a mirrored copy in galleryBitmap; flip
 * mirrors both, so the two stay mirror images of each other. The bike and bg buttons fill
 * horizontal lists of paired thumbnail and image drawables whose item clicks go to separate
 * listener classes, and every button first hides the open list. Done draws the whole frame into a
 * bitmap, stores it in BitmapStore.composedBitmap and opens the next screen.
 */
package jalmenex.JeepPhotoEditor.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import jalmenex.JeepPhotoEditor.R;
import jalmenex.JeepPhotoEditor.Subfile.HorizontalListView;

import java.util.ArrayList;

import unnamed.AdEventListener;
import unnamed.AdLoadRequest;
import unnamed.AdLoadRequestBuilder;
import unnamed.BackgroundItem;
import unnamed.BackgroundItemClickListener;
import unnamed.BackgroundListAdapter;
import unnamed.BikeItem;
import unnamed.BikeItemClickListener;
import unnamed.BikeListAdapter;
import unnamed.BitmapStore;
import unnamed.InterstitialAdHolder;
import unnamed.MultiTouchListener;
import unnamed.UiHelper;

/**
 * Acts as its own click listener for the tool buttons; clicks on list items are handled by the
 * listener objects set in onClick.
 */
public class Edit_Activity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Mirror image of bmpFinal from onCreate on; flip and the erase result both keep the pair in
     * step.
     */
    public Bitmap galleryBitmap;
    public ImageView galleryImages,bike_changer,bgImage;
    public LinearLayout doneimage,bike,bg,erase,flip;
    /**
     * The bitmap refreshPreview puts into galleryImages.
     */
    public Bitmap bmpFinal;
    /**
     * True after an odd number of flips; used to restore the flipped side after the erase result
     * rebuilds bmpFinal.
     */
    public boolean flipped;
    public FrameLayout mainlay;
    public LinearLayout allList;
    public HorizontalListView bgAllList,bikeAllList;
    public ImageView closeList;
    public boolean isInterstitialAdReady = false;
    public ArrayList<BackgroundItem> galleryList;
    public ArrayList<BikeItem> bikeList;
    public InterstitialAdHolder interstitialAd;

    public int width ;
    public int height ;

    /**
     * Requests a new ad on the delegate; called from onCreate and again whenever an ad is closed,
     * so one can be ready for the next Done.
     */
    public void loadAd() {
        AdLoadRequestBuilder requestBuilder = new AdLoadRequestBuilder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        interstitialAd.delegate.load(new AdLoadRequest(requestBuilder));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The static copy must be set before renderCanvasBitmap and onActivityResult read it.
        croppedBitmap = BitmapStore.croppedBitmap;

        bgImage = findViewById(R.id.background_image);
        galleryImages = findViewById(R.id.gallery_image);
        bike_changer = findViewById(R.id.bike_image);
        erase = findViewById(R.id.erase);
        erase.setOnClickListener(this);
        flip = findViewById(R.id.flip);
        flip.setOnClickListener(this);
        bike = findViewById(R.id.bike);
        bike.setOnClickListener(this);
        bg = findViewById(R.id.bg);
        bg.setOnClickListener(this);
        doneimage = findViewById(R.id.doneimage);
        doneimage.setOnClickListener(this);
        mainlay = findViewById(R.id.mainframe);

        // backgrounds is a field initialised when the object is built, so its single entry is
        // available here as the starting background.
        mainlay.setBackgroundResource(backgrounds[0]);
        // Each image view gets its own MultiTouchListener instance, so both can be moved by touch
        // independently.
        galleryImages.setOnTouchListener(new MultiTouchListener());
        bike_changer.setOnTouchListener(new MultiTouchListener());

        allList = findViewById(R.id.all_list);
        closeList = findViewById(R.id.close_list);
        closeList.setOnClickListener(this);
        bikeAllList = findViewById(R.id.bike_all_list);
        bgAllList = findViewById(R.id.bg_all_list);

        interstitialAd = createInterstitialAd();
        loadAd();

      // renderCanvasBitmap scales from width and height. Done later overwrites both with the frame
      // size, so the erase result sets them from the crop again before it renders.
      width = croppedBitmap.getWidth();
      height = croppedBitmap.getHeight();

        // For example, a 1000x800 crop renders to a 900x720 bitmap.
        bmpFinal = renderCanvasBitmap();

        galleryBitmap = flipHorizontal(bmpFinal);
        refreshPreview();
    }

    /**
     * Draws croppedBitmap scaled to 90% of width and height into a canvas of that same size, so
     * the whole image shows. For example, 1000x1000 gives a 900x900 bitmap.
     */
    public final Bitmap renderCanvasBitmap() {
        // The (int) casts truncate, so a width of 999 gives 899 rather than 899.1.
        Bitmap b = Bitmap.createBitmap((int)(width*0.9), (int)(height*0.9), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        // A null source rect draws the whole of croppedBitmap, scaled to fill the destination
        // rect.
        canvas.drawBitmap(croppedBitmap, null, new Rect(0,0, (int)(width*0.9), (int)(height*0.9)), new Paint());
        return b;
    }

    public int[] backgrounds = {
            R.drawable.bg_03
    };

    /**
     * Static and public, so it outlives this instance and other classes can reach it; set from
     * BitmapStore.croppedBitmap in onCreate.
     */
    public static Bitmap croppedBitmap;

    public final void refreshPreview() {
        galleryImages.setImageBitmap(bmpFinal);
    }

    /**
     * Every case but the default first hides the lists, so at most one list is open at a time.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.erase:
                hideAllLists();
                Intent eraseIntent = new Intent(Edit_Activity.this, EraseActivity.class);
                // Request code 1 is the one onActivityResult matches to rebuild the preview.
                startActivityForResult(eraseIntent, 1);
                break;

            case R.id.doneimage:
                hideAllLists();
                width = mainlay.getWidth();
                height = mainlay.getHeight();
                // The frame is drawn at its laid-out size into a new ARGB_8888 bitmap, so the
                // snapshot holds the background and the child image views as the user has placed
                // them.
                Bitmap b = Bitmap.createBitmap(mainlay.getWidth(), mainlay.getHeight(), Bitmap.Config.ARGB_8888);
                mainlay.draw(new Canvas(b));
                BitmapStore.composedBitmap = b;
                startActivity(new Intent(this,Edit2_Activity.class));
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.delegate.show();
                }
                break;

            case R.id.flip:
                hideAllLists();
                // Mirroring both keeps galleryBitmap the mirror of bmpFinal, while flipped records
                // which side is showing.
                bmpFinal     = flipHorizontal(bmpFinal);
                galleryBitmap = flipHorizontal(galleryBitmap);
                flipped = !flipped;
                refreshPreview();
                break;

            case R.id.bike:
                hideAllLists();
                allList.setVisibility(View.VISIBLE);
                closeList.setVisibility(View.VISIBLE);
                bikeAllList.setVisibility(View.VISIBLE);
                // A new list and adapter are built on every press: 18 bike entries, the last added
                // directly rather than through UiHelper.
                bikeList = new ArrayList<>();
                UiHelper.addBikeItem(R.drawable.bt_00,R.drawable.bike_00,bikeList);
                UiHelper.addBikeItem(R.drawable.bt_01,R.drawable.bike_01,bikeList);
                UiHelper.addBikeItem(R.drawable.bt_02,R.drawable.bike_02,bikeList);
                UiHelper.addBikeItem(R.drawable.bt_03,R.drawable.bike_03,bikeList);
                UiHelper.addBikeItem(R.drawable.bt_04,R.drawable.bike_04,bikeList);
                UiHelper.addBikeItem(R.drawable.bt_05,R.drawable.bike_05,bikeList);
                UiHelper.addBikeItem(R.drawable.bt_06,R.drawable.bike_06,bikeList);
                UiHelper.addBikeItem(R.drawable.bt_07,R.drawable.bike_07,bikeList);
                UiHelper.addBikeItem(R.drawable.bt_08,R.drawable.bike_08,bikeList);
                UiHelper.addBikeItem(R.drawable.bt_09,R.drawable.bike_09,bikeList);
                UiHelper.addBikeItem(R.drawable.bt_10,R.drawable.bike_10,bikeList);
                UiHelper.addBikeItem(R.drawable.bt_11,R.drawable.bike_11,bikeList);
                UiHelper.addBikeItem(R.drawable.bt_12,R.drawable.bike_12,bikeList);
                UiHelper.addBikeItem(R.drawable.bt_13,R.drawable.bike_13,bikeList);
                UiHelper.addBikeItem(R.drawable.bt_14,R.drawable.bike_14,bikeList);
                UiHelper.addBikeItem(R.drawable.bt_15,R.drawable.bike_15,bikeList);
                UiHelper.addBikeItem(R.drawable.bt_16,R.drawable.bike_16,bikeList);
                bikeList.add(new BikeItem(R.drawable.bt_17,R.drawable.bike_17));
                BikeListAdapter bikeAdapter = new BikeListAdapter(this,bikeList);
                bikeAllList.setAdapter(bikeAdapter);
                bikeAllList.setOnItemClickListener(new BikeItemClickListener(this));
                break;
            case R.id.bg:
                hideAllLists();
                allList.setVisibility(View.VISIBLE);
                closeList.setVisibility(View.VISIBLE);
                bgAllList.setVisibility(View.VISIBLE);
                // Rebuilt on every press as well: 27 background entries, the last added directly
                // rather than through UiHelper.
                galleryList = new ArrayList<>();
                UiHelper.addBackgroundItem(R.drawable.thumb_2,R.drawable.bg_01,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_3,R.drawable.bg_02,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_4,R.drawable.bg_03,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_5,R.drawable.bg_04,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_6,R.drawable.bg_05,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_7,R.drawable.bg_06,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_8,R.drawable.bg_07,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_9,R.drawable.bg_08,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_10,R.drawable.bg_09,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_11,R.drawable.bg_10,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_12,R.drawable.bg_11,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_13,R.drawable.bg_12,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_14,R.drawable.bg_13,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_15,R.drawable.bg_14,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_16,R.drawable.bg_15,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_17,R.drawable.bg_16,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_18,R.drawable.bg_17,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_19,R.drawable.bg_18,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_20,R.drawable.bg_19,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_21,R.drawable.bg_20,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_22,R.drawable.bg_21,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_23,R.drawable.bg_22,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_24,R.drawable.bg_23,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_25,R.drawable.bg_24,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_26,R.drawable.bg_25,galleryList);
                UiHelper.addBackgroundItem(R.drawable.thumb_28,R.drawable.bg_27,galleryList);
                galleryList.add(new BackgroundItem(R.drawable.thumb_29,R.drawable.bg_28));
                BackgroundListAdapter backgroundAdapter = new BackgroundListAdapter(this, galleryList);
                bgAllList.setAdapter(backgroundAdapter);
                bgAllList.setOnItemClickListener(new BackgroundItemClickListener(this));
                break;
            // Falls through to default, which adds nothing after the lists are hidden.
            case R.id.close_list:
                hideAllLists();
            default:
                break;
        }
    }
    /**
     * Returns a new bitmap produced through a matrix scaled by -1 on x; the source bitmap is not
     * modified.
     */
    public final Bitmap flipHorizontal(Bitmap src) {
        Matrix matrix = new Matrix();
        // horizontal flip
        matrix.preScale(-1, 1);

        Bitmap flippedBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, false);
        // The result's density is set to DENSITY_DEFAULT whatever density the source carried.
        flippedBitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        return flippedBitmap;
    }
    /**
     * Hides the list container, its close button and both lists together, whichever one was open.
     */
    public final void hideAllLists() {
        allList.setVisibility(View.GONE);
        closeList.setVisibility(View.GONE);
        bikeAllList.setVisibility(View.GONE);
        bgAllList.setVisibility(View.GONE);
    }

    /**
     * Of the three listener callbacks only onAdClosed acts: it loads the next ad, so after one is
     * shown and closed another is requested.
     */
    public InterstitialAdHolder createInterstitialAd() {
        InterstitialAdHolder interstitialAd = new InterstitialAdHolder(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                Edit_Activity.this.loadAd();
            }
        });
        return interstitialAd;
    }

    /**
     * Back starts FreeCropActivity as a new screen and finishes this one, instead of returning to
     * whatever entry was below it.
     */
    @Override
    public void onBackPressed() {
        Intent cropIntent = new Intent(Edit_Activity.this, FreeCropActivity.class);
        startActivity(cropIntent);
        finish();
    }

    /**
     * Request code 1 is the erase screen. The preview is rebuilt from the static croppedBitmap
     * whatever resultCode says, flipped again if the user had flipped it, and any other request
     * code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                 width = croppedBitmap.getWidth();
                 height = croppedBitmap.getHeight();
                 bmpFinal = renderCanvasBitmap();
                 galleryBitmap = flipHorizontal(bmpFinal);
                 // A freshly rendered bmpFinal is unflipped, so if the user had flipped, the pair
                 // is swapped to keep the shown side matching the flip state.
                 if (flipped) {
                     Bitmap unflipped = bmpFinal;
                     bmpFinal = galleryBitmap;
                     galleryBitmap = unflipped;
                 }
                refreshPreview();
                break;

            default:
                return;
        }
    }
}
