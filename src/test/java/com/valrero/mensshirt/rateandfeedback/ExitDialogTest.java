/*
 * Checks that the exit dialog from displayExitDialog offers rating until it is used. A fresh
 * ExitSPHelper must start not dismissed. A click on btn_rate must mark it dismissed and start a
 * VIEW intent whose data ends in id=<package>. The next exit dialog must then hide the rate
 * button. A bare Activity is enough as the host.
 */
package com.valrero.mensshirt.rateandfeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.valrero.mensshirt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The menu's exit dialog offers rating once per run (ExitSPHelper). */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

    @Test
    public void rateIsOfferedUntilUsed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExitSPHelper helper = new ExitSPHelper(activity);
        assertFalse(helper.isDismissed());

        ExitDialogHelperKt.displayExitDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_rate).performClick();
        assertTrue(helper.isDismissed());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().endsWith("id=" + activity.getPackageName()));

        ExitDialogHelperKt.displayExitDialog(activity);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_rate).getVisibility());
    }
}
