/*
 * Opens CropActivity with the static state the menu sets after a pick, then checks two outcomes: a
 * readable photo cropped to 3:4 and rotated reaches ImageEditorActivity1 as profile.png in the
 * directory named by the "cropfile" extra, and an unreadable one only raises a toast.
 * Share.selectedImgUri and the ConstantsKt flags must be set before the activity is built, since
 * the launch intent carries no extras.
 */
package com.valrero.mensshirt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.example.appcenter.utilities.ConstantsKt;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.Screens;
import com.valrero.mensshirt.activity.ImageEditorActivity1;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.gallery.CropActivity;
import com.valrero.mensshirt.gallery.DeviceImages;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A photo picked on the menu is cropped and handed to the cut-out editor. */
@RunWith(RobolectricTestRunner.class)
public class CropJobTest {

    /** Opens the crop screen as the menu does after a pick. */
    private static CropActivity openCrop(Uri picked) {
        Share.selectedImgUri = picked;
        ConstantsKt.isForImageEdit = true;
        ConstantsKt.isFromSplashMenu = true;
        return Robolectric.buildActivity(CropActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)).setup().get();
    }

    @Test
    @Config(qualifiers = Screens.START_SCREEN)
    public void ratioRotateAndDoneOpenTheEditorWithTheCrop() throws Exception {
        // A 60 by 30 PNG in the cache directory, landscape so the rotation changes which frame
        // fits.
        File photo = DeviceImages.writePng(new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png"), 60, 30);
        CropActivity crop = openCrop(Uri.fromFile(photo));
        // Waits for the crop view to hold the picture before any button is used.
        DeviceImages.awaitImage(crop.findViewById(R.id.cropImageView));

        Screens.assertOnScreen(crop.findViewById(R.id.cropImageView));
        Screens.tap(crop, crop.findViewById(R.id.button3_4));
        Screens.tap(crop, crop.findViewById(R.id.buttonRotateLeft));
        Screens.tap(crop, crop.findViewById(R.id.buttonDone));

        Intent editor = Screens.started(crop, ImageEditorActivity1.class);
        Bitmap face = BitmapFactory.decodeFile(new File(editor.getStringExtra("cropfile"), "profile.png").getPath());
        // Turned upright 30x60, the largest 3:4 frame is 30x40.
        assertEquals(30, face.getWidth());
        assertEquals(40, face.getHeight());
        // Done clears the edit flag openCrop set.
        assertFalse(ConstantsKt.isForImageEdit);
    }

    @Test
    public void unreadablePictureWarnsAndDoneStays() throws Exception {
        CropActivity crop = openCrop(Uri.fromFile(new File("/nowhere/missing.png")));
        // Up to 100 rounds with a 10 ms sleep each wait for the failure toast.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Screens.idle(10);
            Thread.sleep(10);
        }
        assertEquals(crop.getString(R.string.image_failed_error), ShadowToast.getTextOfLatestToast());

        crop.findViewById(R.id.buttonDone).performClick();
        // With no picture, Done starts nothing and the screen stays open.
        assertNull(shadowOf(crop).getNextStartedActivity());
        assertFalse(crop.isFinishing());
    }
}
