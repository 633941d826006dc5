// Stand-in for kbeanie multipicker: takes a photo with the camera app into a cache file and hands it back.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;

public class CameraImagePicker {

    /** Request code of the camera intent; the app checks it in onActivityResult. */
    private static final int REQUEST_CODE = 4222;

    private final Activity activity;
    private final Fragment fragment;
    private ImagePickerCallback callback;
    private String outputPath;

    public CameraImagePicker(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public CameraImagePicker(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts the camera app and returns the path the photo will be saved to. The camera writes
     * there through the app's "<package>.multipicker.fileprovider" FileProvider; without one, the
     * camera's small preview picture is saved there by submit.
     */
    public String pickImage() {
        Context context = activity != null ? activity : fragment.requireContext();
        File dir = new File(context.getCacheDir(), "multipicker");
        dir.mkdirs();
        File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        outputPath = file.getAbsolutePath();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".multipicker.fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (RuntimeException noProvider) {
            // No FileProvider declared: the camera returns its preview picture in the result.
        }
        try {
            if (activity != null) {
                activity.startActivityForResult(intent, REQUEST_CODE);
            } else {
                fragment.startActivityForResult(intent, REQUEST_CODE);
            }
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError("No camera app found");
            }
        }
        return outputPath;
    }

    /** Restores the output path after the activity or fragment was recreated. */
    public void reinitialize(String path) {
        outputPath = path;
    }

    /** Hands the captured photo to the callback, given the camera's result intent. */
    public void submit(Intent data) {
        if (callback == null) {
            return;
        }
        if (outputPath == null) {
            callback.onError("No camera output path");
            return;
        }
        File file = new File(outputPath);
        if (file.length() == 0 && data != null && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (Exception e) {
                callback.onError("Could not save the photo: " + e.getMessage());
                return;
            }
        }
        if (file.length() == 0) {
            callback.onError("The camera returned no photo");
            return;
        }
        callback.onImagesChosen(Collections.singletonList(new ChosenImage(outputPath)));
    }
}
