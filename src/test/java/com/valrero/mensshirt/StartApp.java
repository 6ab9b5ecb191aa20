/*
 * Walks the app from its launcher screen through up to five screens under Robolectric on the
 * START_SCREEN configuration and saves a PNG of each. Each pass runs the main looper in short
 * slices with real sleeps, so that work posted from other threads can arrive. It then draws the
 * decor view into a bitmap and builds the activity named by the intent the screen started. The
 * walk stops when a screen starts nothing, or after the fifth screen.
 */
package com.valrero.mensshirt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.valrero.mensshirt.activity.SplashScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on this machine (build/start.sh): opens the launcher activity under Robolectric,
 * follows each screen that it starts, and writes a picture of each to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.START_SCREEN)
public class StartApp {

    @Test
    public void start() throws Exception {
        File screens = new File("target/screens");
        // mkdirs returns false when the folder already exists; the result is ignored, and a rerun
        // overwrites pictures of the same name.
        screens.mkdirs();
        Activity activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The cap of five steps ends the walk even if screens keep starting one another.
        for (int step = 1; activity != null && step <= 5; step++) {
            for (int i = 0; i < 50; i++) { // lets the update check reach the stand-in server
                // Each round moves the looper clock 100 ms and sleeps 20 ms, so 50 rounds give 5 s
                // of looper time and about 1 s of wall time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            View root = activity.getWindow().getDecorView();
            // createBitmap throws when the width or height is zero, so a decor view that was never
            // laid out fails the run here.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            // The step number comes first, so the files sort in the order the screens were
            // visited, as in 2-HomeActivity.png.
            File file = new File(screens, step + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen " + step + ": " + activity.getClass().getName() + " -> " + file);
            // Only the next started intent is followed, so a screen that starts several follows
            // just that one.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // asSubclass throws ClassCastException if the named class is not an Activity.
            activity = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                            .setup().get();
        }
    }
}
