/*
 * Runs the cut-out editor ImageEditorActivity1 on a plain blue 100 by 100 face saved the way the
 * crop screen saves it, works its four tabs, undo and redo, then goes through Done to
 * HomeActivity. Guide screens are ShowScreenDialogActivity instances told apart by their "s"
 * extra, and closeGuide plays one through and returns its result to the opener. The test expects
 * s2 on the first editor visit, s1 and s3 on the first home visit, and nothing when the editor
 * opens again.
 */
package com.valrero.mensshirt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.Screens;
import com.valrero.mensshirt.activity.HomeActivity;
import com.valrero.mensshirt.activity.ImageEditorActivity1;
import com.valrero.mensshirt.activity.ShowScreenDialogActivity;
import com.valrero.mensshirt.activity.SplashMenuActivity;
import com.valrero.mensshirt.common.Share;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The cut-out editor's tools, undo and redo, done to home; the guide screens show once. */
@RunWith(RobolectricTestRunner.class)
public class CutOutJobTest {

    /** Opens the editor as CropActivity does, with the cropped face saved under "cropfile". */
    private static ImageEditorActivity1 openEditor() {
        Share.isFaceFromHome = false; // left by earlier tests' home screens in this process
        Share.isFromHomeAgain = false;
        // A single flat colour, so a magic pick at the centre matches the whole face.
        Bitmap face = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.BLUE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageEditorActivity1.class)
                .putExtra("cropfile", Share.saveFaceInternalStorage(RuntimeEnvironment.getApplication(), face, false));
        ImageEditorActivity1 editor = Robolectric.buildActivity(ImageEditorActivity1.class, intent).setup().get();
        Screens.idle(500);
        return editor;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Closes the guide screen that `from` opened with the given extra. */
    private static void closeGuide(ActivityController<?> from, String s) {
        Intent guide = Screens.started(from.get(), ShowScreenDialogActivity.class);
        assertEquals(s, guide.getStringExtra("s"));
        // The guide is built from the very intent its opener started, then closed with back.
        ShowScreenDialogActivity dialog = Robolectric.buildActivity(ShowScreenDialogActivity.class, guide).setup().get();
        dialog.onBackPressed();
        // Its result code and intent go back to the opener as if the guide had finished, then
        // pause and resume as on a real return.
        shadowOf(from.get()).receiveResult(guide, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        from.pause().resume();
        Screens.idle(100);
    }

    @Test
    public void toolsUndoRedoAndDoneThenGuidesOnce() {
        Robolectric.buildActivity(SplashMenuActivity.class).setup(); // the menu notes the screen size
        ImageEditorActivity1 editor = openEditor();
        Intent s2 = Screens.started(editor, ShowScreenDialogActivity.class);
        assertEquals("s2", s2.getStringExtra("s"));
        View hover = ((RelativeLayout) editor.findViewById(R.id.mainLayout)).getChildAt(0);
        // Centre of the editing view, inside the blue face.
        float cx = hover.getWidth() / 2f, cy = hover.getHeight() / 2f;
        TabLayout tabs = editor.findViewById(R.id.simpleTabLayout);
        assertEquals(4, tabs.getTabCount());

        // Magic: a tap picks the face's colour, the seek bar clears what matches.
        assertTrue(editor.findViewById(R.id.magic_seekbar).isShown());
        touch(hover, MotionEvent.ACTION_DOWN, cx, cy);
        touch(hover, MotionEvent.ACTION_UP, cx, cy);
        ((SeekBar) editor.findViewById(R.id.magic_seekbar)).setProgress(30);
        // Progress 30 on the magic bar reads 30.
        assertEquals("30", ((TextView) editor.findViewById(R.id.tv_magic_size)).getText().toString());

        // Eraser, repair and zoom show their own seek bars.
        tabs.getTabAt(1).view.performClick();
        assertFalse(editor.findViewById(R.id.magic_seekbar).isShown());
        assertTrue(editor.findViewById(R.id.sb_eraser_size).isShown());
        assertTrue(editor.findViewById(R.id.sb_offset).isShown());
        ((SeekBar) editor.findViewById(R.id.sb_eraser_size)).setProgress(80);
        // The eraser size label shows half the bar's progress: 80 reads 40.
        assertEquals("40", ((TextView) editor.findViewById(R.id.tv_eraser_size)).getText().toString());
        tabs.getTabAt(2).view.performClick();
        assertTrue(editor.findViewById(R.id.sb_offset).isShown());
        tabs.getTabAt(3).view.performClick();
        // Tab 3, zoom, hides the offset bar and titles the screen Zoom.
        assertFalse(editor.findViewById(R.id.sb_offset).isShown());
        assertEquals("Zoom", ((TextView) editor.findViewById(R.id.tv_title)).getText().toString());

        // Undo brings the magic-erased face back, redo clears it again.
        editor.findViewById(R.id.tv_undo1).performClick();
        // After one undo there is a step to redo; redoing it leaves none.
        assertTrue(editor.findViewById(R.id.tv_redo1).isEnabled());
        editor.findViewById(R.id.tv_redo1).performClick();
        assertFalse(editor.findViewById(R.id.tv_redo1).isEnabled());

        Screens.withText(editor, "Done").performClick();
        // Done writes the cut-out under .tempImage in Share.IMAGE_PATH_A11 with the name in
        // Share.fileName; a fully transparent centre shows the magic erase was kept.
        File saved = new File(new File(Share.IMAGE_PATH_A11, ".tempImage"), Share.fileName);
        Bitmap cutOut = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(0, Color.alpha(cutOut.getPixel(cutOut.getWidth() / 2, cutOut.getHeight() / 2)));

        ActivityController<HomeActivity> home = Screens.next(editor, HomeActivity.class);
        closeGuide(home, "s1");
        closeGuide(home, "s3");
        // After s1 and s3, home starts nothing more.
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        // A second editor visit starts no s2 guide.
        editor = openEditor();
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
