/*
 * Checks that ExitActivity ignores a back press and is finishing only once a second of looper time
 * has passed.
 */
package com.valrero.mensshirt.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void closesTheTaskAfterOneSecondAndIgnoresBack() {
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();

        // Back is pressed first, so a finish it caused would already show at the 900 ms check.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(activity.isFinishing());

        // 900 + 200 = 1100 ms, past the one-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
    }
}
