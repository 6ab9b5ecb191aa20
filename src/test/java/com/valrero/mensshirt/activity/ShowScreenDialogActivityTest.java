/*
 * Checks which guide image ShowScreenDialogActivity shows for its "s" extra, and that a tap ends
 * it with result code 2.
 */
package com.valrero.mensshirt.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.valrero.mensshirt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowScreenDialogActivityTest {

    private ShowScreenDialogActivity open(String guide) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ShowScreenDialogActivity.class)
                .putExtra("s", guide);
        return Robolectric.buildActivity(ShowScreenDialogActivity.class, intent).setup().get();
    }

    /**
     * Robolectric's drawable shadow gives the resource id the background was created from, which
     * names the guide that is shown.
     */
    private int shownGuide(ShowScreenDialogActivity activity) {
        return shadowOf(activity.findViewById(R.id.show_screen_dialog).getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsTheGuideNamedByTheExtraAndOtherwiseTheThird() {
        assertEquals(R.mipmap.s1, shownGuide(open("s1")));
        assertEquals(R.mipmap.s2, shownGuide(open("s2")));
        // Any value other than "s1" or "s2" falls through to s3.
        assertEquals(R.mipmap.s3, shownGuide(open("anything")));
    }

    @Test
    public void tapAnswersResultTwo() {
        ShowScreenDialogActivity activity = open("s1");
        activity.findViewById(R.id.show_screen_dialog).performClick();
        // 2 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so the opener can tell this answer
        // apart.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals(true, activity.isFinishing());
    }
}
