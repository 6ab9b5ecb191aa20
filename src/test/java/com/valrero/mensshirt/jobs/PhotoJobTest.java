/*
 * Covers the menu's camera and gallery entries up to the crop screen. The camera test checks the
 * capture intent and feeds a 40x30 PNG through its output Uri. Crop must then show that image, and
 * a later gallery pick must replace it in Share.selectedImgUri. Denied permissions must leave the
 * menu starting nothing, with a settings alert showing. The gallery test expects a cancelled pick
 * to start nothing and a real pick to crop the registered image's MediaStore Uri.
 */
package com.valrero.mensshirt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.Screens;
import com.valrero.mensshirt.activity.SplashMenuActivity;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.gallery.CropActivity;
import com.valrero.mensshirt.gallery.DeviceImages;
import com.valrero.mensshirt.gallery.GalleryActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The menu's camera and gallery entries hand a photo to the crop screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobTest {
    /**
     * The permissions are listed in this order, and the denial test answers with one result for
     * each of them.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private static void tap(SplashMenuActivity menu, int entry) {
        Screens.idle(2000); // past the menu's tap debounce
        menu.findViewById(entry).performClick();
    }

    @Test
    public void cameraShotGoesToCrop() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashMenuActivity menu = Robolectric.buildActivity(SplashMenuActivity.class).setup().get();
        tap(menu, R.id.splash_camera);

        // The camera is started for a result, so it is read from the for-result queue.
        Intent camera = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes its picture to the Uri it was given, then answers OK.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registering the PNG bytes on the output Uri lets the app read the shot back through its
        // content resolver.
        shadowOf(menu.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(png.toByteArray()));
        // The answer carries no data intent, so the app has to use the Uri it passed in
        // EXTRA_OUTPUT.
        shadowOf(menu).receiveResult(camera, Activity.RESULT_OK, null);

        CropActivity crop = Screens.next(menu, CropActivity.class).get();
        assertEquals(output, Share.selectedImgUri);
        // The crop view loads its image on its own, so the width is read only after awaitImage; it
        // must be the 40 pixels that were written.
        DeviceImages.awaitImage(crop.findViewById(R.id.cropImageView));
        assertEquals(40, crop.<ImageView>findViewById(R.id.cropImageView).getDrawable().getIntrinsicWidth());

        // A later gallery pick is cropped, once, and not the earlier shot.
        shadowOf(menu).clearNextStartedActivities();
        // The registered image has id 5, which is what the final assertion expects at the end of
        // the content Uri.
        DeviceImages.register(new Object[]{5L, "/sdcard/DCIM/a.png", "Camera", "image/png"});
        tap(menu, R.id.splash_gallery);
        DeviceImages.pickFirst(menu, Screens.started(menu, GalleryActivity.class));
        Screens.started(menu, CropActivity.class);
        // After the pick, exactly one crop start is queued, so no second crop was started.
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 5), Share.selectedImgUri);
    }

    @Test
    public void deniedCameraOpensNothingAndOffersSettings() {
        SplashMenuActivity menu = Robolectric.buildActivity(SplashMenuActivity.class).setup().get();
        tap(menu, R.id.splash_camera);
        // Without the permissions Dexter opens its screen, which asks the system; the user denies.
        DexterActivity dexter = Screens.next(menu, DexterActivity.class).get();
        // The system permission request that Dexter starts is taken off its queue; only the answer
        // below matters.
        shadowOf(dexter).getNextStartedActivity();
        int denied = PackageManager.PERMISSION_DENIED;
        // The request code is taken from the last request so that Dexter matches the answer to it,
        // and each of the three permissions is denied.
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, PERMISSIONS,
                new int[]{denied, denied, denied});
        Screens.idle(100);

        // Apart from Dexter, which Screens.next already took, the menu started nothing.
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the go-to-settings alert
    }

    @Test
    @Config(qualifiers = Screens.START_SCREEN)
    public void galleryPickGoesToCropAndCancelStays() throws Exception {
        // The image file is written and registered before the menu is built, so the gallery finds
        // it.
        File photo = DeviceImages.writePng(new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.png"), 40, 30);
        DeviceImages.register(new Object[]{5L, photo.getPath(), "Camera", "image/png"});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashMenuActivity menu = Robolectric.buildActivity(SplashMenuActivity.class).setup().get();

        tap(menu, R.id.splash_gallery);
        Intent pick = Screens.started(menu, GalleryActivity.class);
        // A cancelled pick must not lead to crop.
        shadowOf(menu).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(menu).getNextStartedActivity());

        tap(menu, R.id.splash_gallery);
        pick = Screens.started(menu, GalleryActivity.class);
        // The picker is built from the very intent the menu started and is run for real, so its
        // result is what the app itself produces.
        GalleryActivity picker = Robolectric.buildActivity(GalleryActivity.class, pick).setup().get();
        Screens.assertOnScreen(picker.findViewById(R.id.selected_album));
        // The grid is the first child of the container, and tapping its first cell selects the
        // only registered image.
        RecyclerView grid = (RecyclerView) ((FrameLayout) picker.findViewById(R.id.container)).getChildAt(0);
        Screens.tap(picker, grid.getChildAt(0));
        // The picker's own result code and intent are handed back to the menu, which then starts
        // crop.
        shadowOf(menu).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Screens.started(menu, CropActivity.class);
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 5), Share.selectedImgUri);
    }
}
