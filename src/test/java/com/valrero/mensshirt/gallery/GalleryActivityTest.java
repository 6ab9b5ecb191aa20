/*
 * Drives the image picker through a bare caller activity: openPicker builds the request with
 * AGallery, takes the intent Robolectric recorded as started for result, and launches
 * GalleryActivity from it. Each test registers the device images the grid should list first, so
 * DeviceImages.register must run before openPicker.
 */
package com.valrero.mensshirt.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gallery.MimeType;
import com.example.gallery.engine.impl.GlideEngine;
import com.valrero.mensshirt.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** AGallery's picker as SplashMenuActivity and HomeActivity open it. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /**
     * Request code passed to forResult; the answer is read from the picker's shadow, so this value
     * is never compared.
     */
    private static final int REQUEST_CODE_CHOOSE = 101;

    private GalleryActivity openPicker() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AGallery.from(caller).choose(MimeType.ofImage()).countable(true).maxSelectable(1).minSelectable(1)
                .thumbnailScale(0.85f).imageEngine(new GlideEngine()).forResult(REQUEST_CODE_CHOOSE);
        // The caller never really navigates; the started intent is taken from its shadow and
        // replayed as the picker's launch intent.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    }

    @Test
    public void tappingAnImageAnswersOkWithItsUri() {
        DeviceImages.register(new Object[]{3L, "/sdcard/DCIM/a.jpg", "Camera", "image/jpeg"},
                new Object[]{7L, "/sdcard/DCIM/b.png", "Camera", "image/png"});
        GalleryActivity picker = openPicker();

        RecyclerView grid = (RecyclerView) ((FrameLayout) picker.findViewById(R.id.container)).getChildAt(0);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Child 1 is the second registered image, id 7, which is why the expected answer below
        // ends in 7.
        grid.getChildAt(1).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Collections.singletonList(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7)),
                AGallery.obtainResult(shadowOf(picker).getResultIntent()));
    }

    @Test
    public void withoutImagesTheEmptyViewShows() {
        // No rows are registered, so the grid has nothing to list.
        DeviceImages.register();
        GalleryActivity picker = openPicker();

        assertEquals(View.VISIBLE, picker.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.container).getVisibility());
    }
}
