package com.example.jdrodi.utilities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The wallpaper utility given what it can't decode: it sets nothing and goes on. (Robolectric's
 * wallpaper service can't load on SDK 35, so no test here reaches a wallpaper being set.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperUtilTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void missingFileOrUndecodablePickSetsNothing() {
        WallpaperUtilKt.setWallpaper(context, "/nowhere/missing.png");

        // A picker's content uri, whose path is no file: read through the content resolver.
        Uri picked = Uri.parse("content://media/external/images/media/9");
        shadowOf(context.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        WallpaperUtilKt.setWallpaper(context, picked);
    }
}
