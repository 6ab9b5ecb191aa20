/*
 * Drives the menu's back press twice under Robolectric. The first exit prompt is dismissed with
 * its no button and the menu must stay open. The second is confirmed with yes, so the menu
 * finishes and the ExitActivity it started must finish in turn.
 */
package com.valrero.mensshirt.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.Screens;
import com.valrero.mensshirt.activity.ExitActivity;
import com.valrero.mensshirt.activity.SplashMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Back on the menu asks to exit; staying keeps the menu, leaving closes the app through ExitActivity. */
@RunWith(RobolectricTestRunner.class)
public class MenuExitJobTest {

    @Test
    public void backAsksThenLeavingClosesTheApp() {
        SplashMenuActivity menu = MenuMoreJobTest.menu();

        menu.onBackPressed();
        // getLatestDialog returns the most recently shown dialog, which here is the exit prompt
        // raised by the back press.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_yes).performClick();
        assertTrue(menu.isFinishing());
        // Screens.next takes the ExitActivity that the menu started when it closed.
        ExitActivity exit = Screens.next(menu, ExitActivity.class).get();
        // Letting the looper run for a second gives any delayed work in the exit screen time to
        // run before its finishing state is read.
        Screens.idle(1000);
        assertTrue(exit.isFinishing());
    }
}
