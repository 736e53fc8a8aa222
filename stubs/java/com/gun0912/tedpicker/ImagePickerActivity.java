/*
 * Stand-in for com.gun0912.tedpicker.ImagePickerActivity (TedPicker; no registry here serves
 * that library). The picker browses the device's camera and gallery, so it is a plain stand-in:
 * it writes one small PNG (a solid grey square) to the app's cache and hands its file URI back at
 * once, as RESULT_OK with the "image_uris" list the screens read; one image meets the bounds of
 * every Config the screens hand to setConfig (1 to 1). It must be declared in the app's manifest.
 */
package com.gun0912.tedpicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImagePickerActivity extends Activity {
    public static final String EXTRA_IMAGE_URIS = "image_uris";
    private static Config config = new Config();

    public static void setConfig(Config config) {
        ImagePickerActivity.config = config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File file = new File(getCacheDir(), "picked_image_" + System.currentTimeMillis() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(Uri.fromFile(file));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_IMAGE_URIS, uris));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
