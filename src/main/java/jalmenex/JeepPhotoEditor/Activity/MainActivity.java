/*
 * Opens the system content picker for any image type and forwards the chosen image to the crop
 * screen. onClick starts the pick with request code PICK_IMAGE, and onActivityResult starts
 * CropActivity only for that code with a successful result.
 */
package jalmenex.JeepPhotoEditor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import jalmenex.JeepPhotoEditor.R;

/**
 * Start screen. Its one button asks for a photo; the picked photo's Uri goes to CropActivity as
 * the "image_Uri" string extra. A cancelled pick does nothing.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Marks the picker's result so onActivityResult can tell it from other results.
     */
    public static final int PICK_IMAGE = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.pick_photo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pick_photo:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_IMAGE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or foreign result is ignored, so no crop screen opens.
        if (resultCode == RESULT_OK && requestCode == PICK_IMAGE) {
            Intent crop = new Intent(this, CropActivity.class);
            // The Uri is passed as a string, so the receiving screen must parse it back.
            crop.putExtra("image_Uri", data.getData().toString());
            startActivity(crop);
        }
    }
}
