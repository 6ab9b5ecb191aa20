// Replacement for the imagepicker library's ImagePicker, written for this app: camera or gallery, read back as a file.
package com.mvc.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a chooser between the camera and the gallery. A camera shot is written to a file in
 * the cache folder {@value #FOLDER}, shared through the FileProvider of authority
 * "&lt;package&gt;.fileprovider"; without that provider only the gallery is offered. A gallery
 * pick is copied into the same folder. Either way the result is read back as a file Uri.
 */
public final class ImagePicker {

    public static final int PICK_IMAGE_REQUEST_CODE = 234;
    public static final String FOLDER = "image_picker";

    private static final String TAG = "ImagePicker";
    private static final String DEFAULT_TITLE = "Select image";
    private static final String CAMERA_FILE_NAME = "camera.jpg";

    private ImagePicker() {
    }

    public static void pickImage(Activity activity) {
        pickImage(activity, DEFAULT_TITLE);
    }

    public static void pickImage(Activity activity, String title) {
        activity.startActivityForResult(getPickImageIntent(activity, title), PICK_IMAGE_REQUEST_CODE);
    }

    /** The chooser: gallery pick, plus camera capture when the FileProvider can share the file. */
    public static Intent getPickImageIntent(Context context, String title) {
        Intent gallery = new Intent(Intent.ACTION_PICK);
        gallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        Intent chooser = Intent.createChooser(gallery, title);

        File cameraFile = cameraFile(context);
        if (cameraFile.exists() && !cameraFile.delete()) {
            Log.w(TAG, "Cannot delete the last camera file");
        }
        Uri output = cameraOutputUri(context, cameraFile);
        if (output != null) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, output);
            camera.setClipData(ClipData.newRawUri("", output));
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        return chooser;
    }

    /**
     * The picked image as a file Uri, or null when the result is not this picker's, was not
     * RESULT_OK, or holds no readable image.
     */
    public static Uri getImageFromResult(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE_REQUEST_CODE || resultCode != Activity.RESULT_OK) {
            return null;
        }
        File cameraFile = cameraFile(context);
        Uri picked = data == null ? null : data.getData();
        if (picked == null || picked.equals(cameraOutputUri(context, cameraFile))) {
            // A camera shot: moved to a name of its own, so image caches never show an older shot.
            if (!cameraFile.isFile() || cameraFile.length() == 0) {
                return null;
            }
            File result = newResultFile(context, "camera_");
            return cameraFile.renameTo(result) ? Uri.fromFile(result) : Uri.fromFile(cameraFile);
        }
        File result = newResultFile(context, "gallery_");
        try (InputStream in = context.getContentResolver().openInputStream(picked);
             OutputStream out = new FileOutputStream(result)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "Cannot copy " + picked, e);
            return null;
        }
        return Uri.fromFile(result);
    }

    private static File folder(Context context) {
        File folder = new File(context.getCacheDir(), FOLDER);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            Log.w(TAG, "Cannot create " + folder);
        }
        return folder;
    }

    private static File cameraFile(Context context) {
        return new File(folder(context), CAMERA_FILE_NAME);
    }

    private static File newResultFile(Context context, String prefix) {
        return new File(folder(context), prefix + System.currentTimeMillis() + ".jpg");
    }

    /** A content Uri for the camera file, or null when no FileProvider shares the folder. */
    private static Uri cameraOutputUri(Context context, File cameraFile) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", cameraFile);
        } catch (RuntimeException e) {
            Log.w(TAG, "No FileProvider for the camera file; offering the gallery only");
            return null;
        }
    }
}
