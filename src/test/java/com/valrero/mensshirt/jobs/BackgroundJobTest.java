/*
 * Exercises each kind of background the composer's panel offers: a bundled image picked in
 * BGImagesActivity, no background, a colour from the popup picker, and a camera shot passed
 * through CropActivity. Both tests start from ComposerJobTest.openHome, which makes AsyncTask run
 * inline, and tearDown undoes that override. Pictures are loaded by Picasso off the main thread,
 * so awaitBackground polls the stage until a bitmap of the expected width lands. Each choice is
 * also read back through the static Share.modeBackground.
 */
package com.valrero.mensshirt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.Screens;
import com.valrero.mensshirt.activity.BGImagesActivity;
import com.valrero.mensshirt.activity.HomeActivity;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.common.SharedPrefs;
import com.valrero.mensshirt.gallery.CropActivity;
import com.valrero.mensshirt.gallery.DeviceImages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Backgrounds behind the suit, from the composer's background panel. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobTest {

    @After
    public void tearDown() {
        // Clears the inline executor openHome installed, so later tests get the normal AsyncTask
        // behaviour.
        ShadowPausedAsyncTask.reset();
    }

    /** Waits for Picasso (its own threads) to set a picture of the given width behind the suit. */
    private static View awaitBackground(HomeActivity home, int width) throws InterruptedException {
        View stage = home.findViewById(R.id.rl_main_background);
        // At most 300 rounds, each sleeping 10 ms, before the assert below fails; matching on
        // width tells one picture from the next, since the stage may still hold the previous
        // bitmap.
        for (int i = 0; i < 300 && !(stage.getBackground() instanceof BitmapDrawable
                && ((BitmapDrawable) stage.getBackground()).getBitmap().getWidth() == width); i++) {
            Screens.idle(10);
            Thread.sleep(10);
        }
        assertEquals(width, ((BitmapDrawable) stage.getBackground()).getBitmap().getWidth());
        return stage;
    }

    @Test
    public void noneBundledAndColourShowBehindTheSuitAndComeBack() throws Exception {
        ActivityController<HomeActivity> controller = ComposerJobTest.openHome();
        HomeActivity home = controller.get();
        home.findViewById(R.id.iv_select_bg).performClick();
        ViewGroup panel = home.findViewById(R.id.ll_background);
        assertEquals(View.VISIBLE, panel.getVisibility());

        panel.getChildAt(1).performClick(); // "Images"
        BGImagesActivity images = Screens.next(home, BGImagesActivity.class).get();
        RecyclerView list = images.findViewById(R.id.rv_bg_view);
        list.getChildAt(1).findViewById(R.id.iv_bg_img).performClick();
        // Home is paused and resumed as when BGImagesActivity closes, before the picture is
        // awaited.
        controller.pause().resume();
        // The second bundled image is expected to decode 360 pixels wide.
        awaitBackground(home, 360);

        home.findViewById(R.id.iv_nobackground).performClick();
        assertEquals(Share.MODE_BACKGROUND.NONE, Share.modeBackground);
        awaitBackground(home, 16); // the plain placeholder

        home.findViewById(R.id.iv_color_picker).performClick();
        // The colour picker is a PopupWindow, found as the application's latest popup; its top
        // view is the one touched below.
        View top = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.top);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN a third of the way across and 5 px from the top chooses a colour;
        // the exact colour is not checked, only that it sticks.
        top.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, top.getWidth() / 3f, 5, 0));
        int colour = ((ColorDrawable) home.findViewById(R.id.rl_main_background).getBackground()).getColor();
        assertEquals(Share.MODE_BACKGROUND.COLOR, Share.modeBackground);
        // After a pause and resume the stage must still show the same colour.
        controller.pause().resume();
        assertEquals(colour, ((ColorDrawable) home.findViewById(R.id.rl_main_background).getBackground()).getColor());
    }

    @Test
    public void cameraPhotoIsCroppedBehindTheSuitAndACancelledShotChangesNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ComposerJobTest.PERMISSIONS);
        HomeActivity home = ComposerJobTest.openHome().get();
        home.findViewById(R.id.iv_select_bg).performClick();
        ((ViewGroup) home.findViewById(R.id.ll_background)).getChildAt(2).performClick(); // "Photo"
        // Kept so the cancelled shot can be shown to leave the mode as it was.
        Share.MODE_BACKGROUND before = Share.modeBackground;
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        Intent camera = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A cancelled capture must start no crop screen and keep the mode.
        shadowOf(home).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(before, Share.modeBackground);

        ((ViewGroup) home.findViewById(R.id.ll_background)).getChildAt(2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        camera = shadowOf(home).getNextStartedActivity();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 30 PNG is served from the EXTRA_OUTPUT uri the camera intent carries, as if the
        // camera had written there.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(home.getContentResolver()).registerInputStream(camera.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                new ByteArrayInputStream(png.toByteArray()));
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);
        CropActivity crop = Screens.next(home, CropActivity.class).get();
        DeviceImages.awaitImage(crop.findViewById(R.id.cropImageView));
        crop.findViewById(R.id.buttonDone).performClick();

        // Done on the crop screen opens a new HomeActivity, where the mode is CAMETA as spelled in
        // Share.
        HomeActivity after = Screens.next(crop, HomeActivity.class).get();
        assertEquals(Share.MODE_BACKGROUND.CAMETA, Share.modeBackground);
        // The crop of the shot, as the crop screen stored it.
        awaitBackground(after, BitmapFactory.decodeFile(SharedPrefs.getString(after, "camera_file")).getWidth());
    }
}
