/*
 * Drives Galleryctivity as HomeActivity opens it to choose a background. One test binds a
 * PhoneAlbumImagesAdapter row to an undecodable file and waits for the failure. It then rebinds
 * the row to a good photo and checks that a tap carries that photo's path. The other test lists
 * one MediaStore image through DeviceImages and opens its album. It taps the photo and follows the
 * crop screen's done button back to HomeActivity, then checks Share's background mode and the
 * saved file.
 */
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

import com.valrero.mensshirt.adapter.PhoneAlbumImagesAdapter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The phone albums as HomeActivity opens them for a background, on to the crop and home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes as a device does: a broken file fails
public class GalleryctivityTest {

    /**
     * The "activity" extra names HomeActivity as the screen that opened the gallery.
     */
    private static Galleryctivity openGallery() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Galleryctivity.class).putExtra("activity", "HomeActivity");
        return Robolectric.buildActivity(Galleryctivity.class, open).setup().get();
    }

    @Test
    public void aRowThatOnceFailedToLoadOpensTheCropOnceItShowsAPhoto() throws Exception {
        // writePng fills a 40x30 picture with red.
        File photo = DeviceImages.writePng(new File(RuntimeEnvironment.getApplication().getCacheDir(), "p2.png"), 40, 30);
        File corrupt = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bad.png");
        // Three bytes that no image decoder accepts.
        Files.write(corrupt.toPath(), new byte[]{1, 2, 3});
        Robolectric.buildActivity(SplashMenuActivity.class).setup(); // the menu stores the screen size that rows take
        Galleryctivity gallery = openGallery();
        // The adapter is built by hand with the broken file at position 0 and the good photo at 1.
        PhoneAlbumImagesAdapter adapter = new PhoneAlbumImagesAdapter(gallery,
                new ArrayList<>(List.of(corrupt.getPath(), photo.getPath())));
        FrameLayout grid = gallery.findViewById(R.id.simpleFrameLayout);
        // The row is created with view type 0 and added to the grid, so it is attached as a real
        // row would be.
        PhoneAlbumImagesAdapter.ViewHolder row = adapter.createViewHolder(grid, 0);
        grid.addView(row.itemView);
        adapter.bindViewHolder(row, 0);
        // Up to 500 rounds of 10 ms, about 5 s of wall time, waiting for the row's tag to be set.
        for (int i = 0; i < 500 && row.itemView.getTag() == null; i++) { // Glide gives up on its own threads
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The test expects the tag "failed" once the load of the broken file gives up.
        assertEquals("failed", row.itemView.getTag());
        adapter.bindViewHolder(row, 1); // the grid scrolls: the row shows another photo
        // Waits until the image view holds a drawable, so the good photo is shown before the tap.
        DeviceImages.awaitImage(row.itemView.findViewById(R.id.iv_album_image));

        row.itemView.performClick();
        // The started intent must carry the path now bound, not the one that failed.
        assertEquals(photo.getPath(), shadowOf(gallery).getNextStartedActivity().getStringExtra("selected_phone_image"));
    }

    @Test
    public void anAlbumPhotoIsCroppedIntoTheBackground() throws Exception {
        // The file sits under DCIM/Camera to match the album name "Camera" in the registered row.
        File photo = DeviceImages.writePng(new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/Camera/p1.png"), 40, 30);
        // One row: id 5, the file path, album "Camera" and a PNG MIME type.
        DeviceImages.register(new Object[]{5L, photo.getPath(), "Camera", "image/png"});
        Galleryctivity gallery = openGallery();
        RecyclerView albums = gallery.findViewById(R.id.rcv_album);
        for (int i = 0; i < 200 && albums.getChildCount() == 0; i++) { // the album scan runs on a worker thread
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The album name is followed by its photo count, here one registered row.
        assertEquals("Camera (1)", ((TextView) albums.getChildAt(0).findViewById(R.id.tv_album_name)).getText().toString());
        albums.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout frame = gallery.findViewById(R.id.simpleFrameLayout);
        // The album's photo grid is taken as the last child added to the frame after the album
        // tap.
        RecyclerView photos = (RecyclerView) frame.getChildAt(frame.getChildCount() - 1);
        photos.getChildAt(0).performClick();

        Intent cropIntent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), cropIntent.getComponent().getClassName());
        assertEquals(photo.getPath(), cropIntent.getStringExtra("selected_phone_image"));

        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        // The crop view fills asynchronously, so it is awaited before done is pressed.
        DeviceImages.awaitImage(crop.findViewById(R.id.cropImageView));
        crop.findViewById(R.id.buttonDone).performClick();

        assertEquals(HomeActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Share.MODE_BACKGROUND.CAMETA, Share.modeBackground);
        // "camera_file" holds the saved crop's path, and a length above zero means a nonempty file
        // was written.
        assertTrue(new File(SharedPrefs.getString(crop, "camera_file")).length() > 0);
    }
}
