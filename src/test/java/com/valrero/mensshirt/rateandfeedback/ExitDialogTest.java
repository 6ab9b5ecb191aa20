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
import com.valrero.mensshirt.activity.ExitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The menu's exit dialog: rate once per run (ExitSPHelper), or leave through ExitActivity. */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

    @Test
    public void rateIsOfferedUntilUsedAndLeavingOpensExitActivity() {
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
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(activity.isFinishing());

        ExitDialogHelperKt.displayExitDialog(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(ExitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        helper.saveDismissed(false); // as SplashScreen does at start
        assertFalse(helper.isDismissed());
    }
}
