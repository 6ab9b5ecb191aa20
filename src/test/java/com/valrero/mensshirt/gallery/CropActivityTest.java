/*
 * Crops a 40x30 photo through CropActivity for the home background: it turns the photo a quarter
 * right, fits it and presses done. The saved background is expected at 30x40, with HomeActivity
 * started next and Share set to the camera background mode.
 */
package com.valrero.mensshirt.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.example.appcenter.utilities.ConstantsKt;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.activity.HomeActivity;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.common.SharedPrefs;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MainFragment, the crop screen of CropActivity, cropping a background picked for home. */
@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    @Test
    public void doneHandsTheRotatedCropOnAsTheBackground() throws Exception {
        File photo = DeviceImages.writePng(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png"), 40, 30);
        // CropActivity takes its photo from Share's static uri, so the uri is set before the
        // activity is built.
        Share.selectedImgUri = Uri.fromFile(photo);
        // false is the case in which done leads to HomeActivity, as checked below.
        ConstantsKt.isForImageEdit = false;
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        DeviceImages.awaitImage(crop.findViewById(R.id.cropImageView));

        // A quarter turn swaps the sides: 40x30 becomes 30x40.
        crop.findViewById(R.id.buttonRotateRight).performClick();
        // Fitting frames the whole turned image, so the crop keeps all 30x40 pixels.
        crop.findViewById(R.id.buttonFitImage).performClick();
        crop.findViewById(R.id.buttonDone).performClick();

        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Share.MODE_BACKGROUND.CAMETA, Share.modeBackground);
        Bitmap saved = BitmapFactory.decodeFile(SharedPrefs.getString(crop, "camera_file"));
        assertEquals(30, saved.getWidth());
        assertEquals(40, saved.getHeight());
    }
}
