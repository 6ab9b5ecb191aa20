package com.valrero.mensshirt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.common.SharedPrefs;
import com.valrero.mensshirt.gallery.DeviceImages;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The phone albums as HomeActivity opens them for a background, on to the crop and home. */
@RunWith(RobolectricTestRunner.class)
public class GalleryctivityTest {

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void anAlbumPhotoIsCroppedIntoTheBackground() throws Exception {
        File photo = DeviceImages.writePng(new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/Camera/p1.png"), 40, 30);
        DeviceImages.register(new Object[]{5L, photo.getPath(), "Camera", "image/png"});
        // The album scan runs at once instead of on a worker thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Galleryctivity.class).putExtra("activity", "HomeActivity");
        Galleryctivity gallery = Robolectric.buildActivity(Galleryctivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView albums = gallery.findViewById(R.id.rcv_album);
        assertEquals("Camera (1)", ((TextView) albums.getChildAt(0).findViewById(R.id.tv_album_name)).getText().toString());
        albums.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout frame = gallery.findViewById(R.id.simpleFrameLayout);
        RecyclerView photos = (RecyclerView) frame.getChildAt(frame.getChildCount() - 1);
        photos.getChildAt(0).performClick();

        Intent cropIntent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), cropIntent.getComponent().getClassName());
        assertEquals(photo.getPath(), cropIntent.getStringExtra("selected_phone_image"));

        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        DeviceImages.awaitImage(crop.findViewById(R.id.cropImageView));
        crop.findViewById(R.id.buttonDone).performClick();

        assertEquals(HomeActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Share.MODE_BACKGROUND.CAMETA, Share.modeBackground);
        assertTrue(new File(SharedPrefs.getString(crop, "camera_file")).length() > 0);
    }
}
