/*
 * Writes small image files into Share.IMAGE_PATH_A11 and drives My Photos from the menu and from
 * Home. The tests check that the empty view shows while no file exists and that
 * Share.al_my_photos_photo lists files newest first. They also check that a photo opened full
 * screen can be made a favourite, and that the favourites tab then lists only that photo from the
 * database. The assertions read Share's static lists directly rather than the grid's rows.
 */
package com.valrero.mensshirt.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.Screens;
import com.valrero.mensshirt.activity.FullScreenImageActivity;
import com.valrero.mensshirt.activity.HomeActivity;
import com.valrero.mensshirt.activity.MyPhotosActivity;
import com.valrero.mensshirt.activity.SplashMenuActivity;
import com.valrero.mensshirt.common.Share;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** My Photos lists the saved photos newest first, the favourites from the database, and opens one full screen. */
@RunWith(RobolectricTestRunner.class)
public class MyPhotosJobTest {

    /** A photo as HomeActivity saves it, named by the time of the save. */
    private static File savedPhoto(String name) throws Exception {
        File file = new File(Share.IMAGE_PATH_A11, name);
        // mkdirs creates the folder on first use, and its false result when the folder already
        // exists is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 bitmap keeps each file small while still giving decodable image bytes.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the grid cell at position, as the user does. */
    private static void tapCell(Activity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.rcv_images);
        // findViewHolderForAdapterPosition returns null for a cell that is not laid out, so the
        // grid must be laid out before this tap.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivItemGridImage).performClick();
        Screens.idle(100);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void albumsShowSavedPhotosNewestFirstAndFavourites() throws Exception {
        SplashMenuActivity menu = Robolectric.buildActivity(SplashMenuActivity.class).setup().get();
        // The storage permissions are granted so the albums screen can read the save folder.
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.idle(1500);
        menu.findViewById(R.id.splash_albums).performClick();
        Screens.idle(100);
        // Screens.next takes the MyPhotosActivity that the albums entry started.
        ActivityController<MyPhotosActivity> controller = Screens.next(menu, MyPhotosActivity.class);
        MyPhotosActivity photos = controller.get();
        Screens.idle(1500);

        // No photo saved yet: the empty view shows.
        assertEquals(View.VISIBLE, photos.findViewById(R.id.ll_no_photos).getVisibility());

        File older = savedPhoto("20240101_100000.jpeg");
        File newer = savedPhoto("20240102_100000.jpeg");
        // Pausing and resuming makes the screen reload the folder and pick up the two files
        // written after it opened.
        controller.pause().resume();
        Screens.idle(100);
        assertEquals(View.GONE, photos.findViewById(R.id.ll_no_photos).getVisibility());
        // The newer file comes first in the shared list, which shows the list is ordered newest
        // first.
        assertEquals(Arrays.asList(newer, older), Share.al_my_photos_photo);

        // The newest opens full screen, where it becomes a favourite.
        tapCell(photos, 0);
        FullScreenImageActivity full = Screens.next(photos, FullScreenImageActivity.class).get();
        // Position 0 of the two photos shows as page 1 of 2.
        assertEquals("1", text(full, R.id.tv_current_page));
        assertEquals("2", text(full, R.id.tv_total_page));
        full.findViewById(R.id.iv_fav).performClick();
        // Closing the viewer returns to My Photos, where the favourites tab then reads the
        // database.
        full.findViewById(R.id.iv_close_pager).performClick();

        // The favourites tab lists it from the database and opens it full screen.
        photos.findViewById(R.id.tvFav).performClick();
        Screens.idle(100);
        // Only the photo marked in the viewer is in the favourites list.
        assertEquals(new ArrayList<>(Arrays.asList(newer)), Share.al_my_photos_favourite);
        assertEquals(1, ((RecyclerView) photos.findViewById(R.id.rcv_images)).getAdapter().getItemCount());
        // The wait lets the favourites grid lay out its cell before it is looked up and tapped.
        Screens.idle(1500);
        tapCell(photos, 0);
        full = Screens.next(photos, FullScreenImageActivity.class).get();
        // Opened from favourites, the pager holds just the one favourite, and the unfavourite
        // button shows because it is already marked.
        assertEquals("1", text(full, R.id.tv_total_page));
        assertEquals(View.VISIBLE, full.findViewById(R.id.iv_unfav).getVisibility());
    }

    @Test
    public void homeOpensMyPhotos() throws Exception {
        // The menu comes from ComposerJobTest's helper, and Home is then built from it the way
        // those tests build it.
        SplashMenuActivity menu = ComposerJobTest.menuWithEditedFace();
        File photo = savedPhoto("20240101_100000.jpeg");
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(menu, HomeActivity.class)).setup().get();
        Screens.idle(1000);
        // Starts queued during Home's setup are cleared so that Screens.next finds the My Photos
        // start.
        shadowOf(home).clearNextStartedActivities();

        // The My Photos entry is found by its visible text.
        Screens.withText(home, "My Photos").performClick();
        MyPhotosActivity photos = Screens.next(home, MyPhotosActivity.class).get();
        Screens.idle(100);
        assertEquals(Arrays.asList(photo), Share.al_my_photos_photo);
        assertEquals(View.GONE, photos.findViewById(R.id.ll_no_photos).getVisibility());
    }
}
