package com.telterex.dealer.ui.widget.imgcrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

/**
 * Builder for an image crop: Crop.of(source, destination).asSquare().start(context, fragment)
 * opens the system crop screen on source, which writes the cropped picture to destination. The
 * fragment gets the answer in onActivityResult with REQUEST_CROP.
 */
public class Crop {

    public static final int REQUEST_CROP = 6709;

    private final Intent cropIntent;

    private Crop(Uri source, Uri destination) {
        cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(source, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
        cropIntent.putExtra("outputFormat", "JPEG");
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /**
     * @param source      picture to crop
     * @param destination where the cropped picture is written
     */
    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    /**
     * Fixes the crop frame to a square (aspect ratio 1:1).
     */
    public Crop asSquare() {
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        return this;
    }

    /**
     * Opens the crop screen; the result goes to fragment.onActivityResult with REQUEST_CROP. On a
     * device with no crop screen nothing is started.
     */
    public void start(Context context, Fragment fragment) {
        if (cropIntent.resolveActivity(context.getPackageManager()) != null) {
            fragment.startActivityForResult(cropIntent, REQUEST_CROP);
        }
    }
}
