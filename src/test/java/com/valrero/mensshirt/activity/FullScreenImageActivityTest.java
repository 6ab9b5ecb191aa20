/*
 * Opens FullScreenImageActivity on two saved photos, set up through Share's static list, position
 * and fragment name. It then marks the shown photo as a favourite and deletes it through the
 * confirmation dialog. The checks follow both effects. The file and its favourites row are gone,
 * the other photo stays, and the page total drops from 2 to 1.
 */
package com.valrero.mensshirt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.database.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FullScreenImageActivityTest {

    /**
     * Writes a 4x4 JPEG, so the viewer gets a real decodable file.
     */
    private File savedPhoto(File dir, String name) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void favouriteAndDeleteActOnTheFileAndTheDatabase() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Nonzero sizes, which Share's restart check in ShareTest reads as state kept.
        Share.screenWidth = 1080;
        Share.screenHeight = 1920;
        // As MyPhotosFragment opens the viewer: its list, the tapped position, its name.
        File dir = context.getExternalFilesDir("Pictures");
        dir.mkdirs();
        File newer = savedPhoto(dir, "20240102_000000.jpeg");
        File older = savedPhoto(dir, "20240101_000000.jpeg");
        // The list is static, so it is cleared before the two photos are added in paging order.
        Share.al_my_photos_photo.clear();
        Share.al_my_photos_photo.add(newer);
        Share.al_my_photos_photo.add(older);
        Share.Fragment = "MyPhotosFragment";
        // Position 1 is the second entry, the older file, and the counter shows it 1-based as 2 of
        // 2.
        Share.my_photos_position = 1;
        Intent intent = new Intent(context, FullScreenImageActivity.class).putExtra("from", "home");
        FullScreenImageActivity activity = Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_current_page)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_total_page)).getText().toString());

        // The favourite goes to the photo on the current page, here the older one.
        activity.findViewById(R.id.iv_fav).performClick();
        DBAdapter db = new DBAdapter(context);
        assertTrue(db.isFavourite(older.getAbsolutePath()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_unfav).getVisibility());

        activity.findViewById(R.id.iv_delete_pager_items).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted by the confirmation before the checks read files and rows.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(older.exists());
        assertFalse(db.isFavourite(older.getAbsolutePath()));
        // Zero rows: the deleted photo's favourite was the only one added.
        assertEquals(0, db.GetRowCountofTable());
        assertTrue(newer.exists());
        assertEquals(1, Share.al_my_photos_photo.size());
        // 2 pages minus the deleted one leaves 1.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_total_page)).getText().toString());
    }
}
