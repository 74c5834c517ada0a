/*
 * Shows the finished edited image and lets the user share it, preview it full screen, or open a
 * progress dialog while a full-screen ad loads. The layout's buttons all route through one click
 * handler, which builds a content URI and a send intent from the saved path before picking the
 * target app by view id. A native ad is requested only when a network is available, and an
 * interstitial loader is created in onCreate and requests a new ad each time one is dismissed. The
 * progressDialog field is shared between the click handler and dismissProgressDialog, which the
 * static hideProgress helper exposes to other classes.
 */
package jalmenex.JeepPhotoEditor.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import jalmenex.JeepPhotoEditor.R;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.io.File;

import unnamed.AdMobInterstitial;
import unnamed.AdMobListener;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestParams;
import unnamed.ImageData;
import unnamed.ShareInterstitialAdListener;
import unnamed.ShareNativeAdListener;

/**
 * Shows the image last saved through ImageData and shares it to a chosen app. The path and bitmap
 * are read from ImageData's static fields, so they must be set before this screen starts.
 */
public class Share_Activity extends AppCompatActivity implements View.OnClickListener {

    public ImageView back, whatsApp, facebook,instagram,hike,myCreation,finalImage;
    public TextView finalPathText;
    public String finalImagePath;
    public LinearLayout llApp;
    public NativeAdLayout nativeAdContainer;
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_);

        // Setting the flags after setContentView still takes effect because the window is not yet
        // shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        finalImagePath = ImageData.savedImagePath;

        llApp = findViewById(R.id.main1);


        nativeAdContainer = findViewById(R.id.native_ad_container);
        // With no network the ad container is collapsed with GONE so it takes no space, and
        // nativeAd stays null.
        if (isNetworkConnected()){
            nativeAdContainer.setVisibility(View.VISIBLE);
            nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
            ShareNativeAdListener nativeAdListener = new ShareNativeAdListener(this);
            // Request an ad
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        }else {
            nativeAdContainer.setVisibility(View.GONE);
        }




        // The loader must be created first: loadInterstitialAd reads adLoader.delegate and would
        // throw a NullPointerException if adLoader were still null.
        adLoader = createAdLoader();
        loadInterstitialAd();

        myCreation = findViewById(R.id.llForMyCreation);
        Animation zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoominout1);
        myCreation.startAnimation(zoomAnimation);
        myCreation.setOnClickListener(this);

        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        finalPathText = findViewById(R.id.tvFinalImagePath);
        finalPathText.setText(finalImagePath);

        finalImage = findViewById(R.id.ivFinalImage);
        finalImage.setImageBitmap(ImageData.finalBitmap);

        finalImage.setOnClickListener(this);

        whatsApp = findViewById(R.id.ivWhatsApp);
        whatsApp.setOnClickListener(this);

        facebook = findViewById(R.id.ivFacebook);
        facebook.setOnClickListener(this);

        instagram = findViewById(R.id.ivInstagram);
        instagram.setOnClickListener(this);

        hike = findViewById(R.id.ivHike);
        hike.setOnClickListener(this);
    }

    /**
     * Hides both the dialog and the llApp layout, but only when a dialog is actually showing, so
     * calling it with no dialog, or twice, changes nothing.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
          llApp.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then yields null,
     * and true while a connection is still being set up as well as when it is up.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();

    }

    public InterstitialAd interstitialAd;
    public AdMobInterstitial adLoader;
    public ProgressDialog progressDialog;
    /**
     * Lets code that holds only an activity reference close this screen's progress dialog.
     */
    public static void hideProgress(Share_Activity shareActivity) {
        shareActivity.dismissProgressDialog();
    }

    // Requests a new AdMob interstitial for the registered test device
    public void loadInterstitialAd() {
        AdRequestBuilder builder = new AdRequestBuilder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestParams request = new AdRequestParams(builder);
        adLoader.delegate.loadAd(request);
    }

    /**
     * The returned loader has its ad unit id and listener set but no ad requested yet; the caller
     * must still call loadInterstitialAd.
     */
    public AdMobInterstitial createAdLoader() {
        AdMobInterstitial interstitialAdLoader = new AdMobInterstitial(this);
        interstitialAdLoader.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        AdMobListener listener = new AdMobListener() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Requesting again on dismissal keeps one ad loading or ready for the next showing
                // instead of reusing a consumed one.
                loadInterstitialAd();
            }
            @Override
            public void onAdClicked() {
            }
            @Override
            public void onAdImpression() {
            }
        };
        interstitialAdLoader.setAdListener(listener);

        return interstitialAdLoader;
    }

    @Override
    public void onBackPressed() {
        // Opens the editing screen and finishes this one, so back does not return here.
        startActivity(new Intent(Share_Activity.this,Edit2_Activity.class));
        finish();
    }

    @Override
    public void onClick(View v)
    {
        // The URI and intent are built before the switch, for every click including back and
        // preview. finalImagePath must therefore be non-null and lie under a path the FileProvider
        // exposes, or getUriForFile throws.
        File fileWithinMyDir = new File(finalImagePath);
        // The authority string must match the FileProvider declared for the app, or no URI can be
        // produced.
        Uri fileUri = FileProvider.getUriForFile(this, "jalmenex.JeepPhotoEditor.fileprovider", fileWithinMyDir);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");

        String printString = "Jeep Photo Editor" + " Created By : " + "https://play.google.com/store/apps/details?id=jalmenex.JeepPhotoEditor&hl=en";
        // Both the caption text and the image stream go in the same intent, so a target app that
        // accepts only one of them can still use it.
        share.putExtra(Intent.EXTRA_TEXT, printString);
        share.putExtra(Intent.EXTRA_STREAM, fileUri);
        switch(v.getId())
        {
            case  R.id.ivWhatsApp:
                try {
                    // Pinning a package skips the chooser; if that app is missing, startActivity
                    // throws and the catch shows a notice instead of crashing.
                    share.setPackage("com.whatsapp");
                    startActivity(share);
                } catch (Exception e) {

                    Toast.makeText(Share_Activity.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;

            case  R.id.ivFacebook:
                try {
                    // Same pattern as the case above: the package limits the send to one app, and
                    // a failure to start it becomes a notice.
                    share.setPackage("com.facebook.katana");
                    startActivity(share);
                } catch (Exception e) {

                    Toast.makeText(Share_Activity.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;

            case  R.id.ivInstagram:
                try {
                    share.setPackage("com.instagram.android");
                    startActivity(share);
                } catch (Exception e) {

                    Toast.makeText(Share_Activity.this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;

            case  R.id.ivHike:
                try {
                    // If this package is absent the exception is caught, so the screen keeps
                    // running after a failed share.
                    share.setPackage("com.hike");
                    startActivity(share);
                } catch (Exception e) {
                    Toast.makeText(Share_Activity.this, "Hike doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case  R.id.ivFinalImage:
                // The screen size is read so the dialog window can be stretched to fill the whole
                // display.
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView(R.layout.activity_full_screen_view);
                dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
                // Touching outside the image closes the preview.
                dialog.setCanceledOnTouchOutside(true);
                ImageView imageview = dialog.findViewById(R.id.iv_image);
                imageview.setImageURI(Uri.parse(finalImagePath));
                dialog.show();
                break;
            case  R.id.llForMyCreation:
                // Closes any dialog left from an earlier tap first so two progress dialogs never
                // stack.
                dismissProgressDialog();
                progressDialog = new ProgressDialog(Share_Activity.this);
                progressDialog.setTitle("Please wait...");
                progressDialog.setMessage("Ad is loading...");
                // The dialog cannot be cancelled by the user; it stays up until
                // dismissProgressDialog runs.
                progressDialog.setCancelable(false);
                progressDialog.show();
               // A new interstitial object is made on every tap, replacing the reference to any
               // earlier one.
               interstitialAd = new InterstitialAd(Share_Activity.this, getString(R.string.fb_share));

                ShareInterstitialAdListener interstitialAdListener = new ShareInterstitialAdListener(this);

                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
                break;
            case R.id.back:

                // Unlike the system back handler, this opens the main screen without finishing
                // this activity, so it stays on the back stack.
                startActivity(new Intent(Share_Activity.this,MainActivity.class));

                break;

        }

    }


}
