/*
 * Opens ImageEditorActivity and MoreAppDetailActivity directly from their intents and checks each
 * end to end. NATIVE graphics mode makes Canvas drawing real, so the paint editor's transparent
 * bitmap can be read pixel by pixel through centreAlpha. The editor tests save a face with
 * Share.saveFaceInternalStorage and pass its "cropfile" path after building SplashMenuActivity.
 * The detail test borrows MoreSuitsJobTest's local server and pack loading and stops the server in
 * a finally block.
 */
package com.valrero.mensshirt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.Screens;
import com.valrero.mensshirt.activity.HomeActivity;
import com.valrero.mensshirt.activity.ImageEditorActivity;
import com.valrero.mensshirt.activity.MoreAppDetailActivity;
import com.valrero.mensshirt.activity.MoreSuitsActivity;
import com.valrero.mensshirt.activity.ShowScreenDialogActivity;
import com.valrero.mensshirt.activity.SplashMenuActivity;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.widget.PaintView;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The two screens nothing opens, each opened by its intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorsJobTest {

    /**
     * One vertical stroke: down at y0, a move to the midpoint, up at y1, 10 ms apart; with y0
     * equal to y1 it is a tap.
     */
    private static void touch(PaintView view, float x, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y1, 0));
    }

    /**
     * Alpha at the view's centre in the bitmap the view exposes as transparent: 255 is untouched,
     * 0 is erased.
     */
    private static int centreAlpha(PaintView view) {
        return Color.alpha(view.getBitmapTransparent().getPixel(view.getWidth() / 2, view.getHeight() / 2));
    }

    /** The paint editor over the face, as the crop saves it (after the menu stored the screen size). */
    private static ActivityController<ImageEditorActivity> openPaintEditor(Bitmap face) {
        Context context = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(SplashMenuActivity.class).setup();
        // The saved path is passed as the "cropfile" extra, as the crop screen does.
        String cropfile = Share.saveFaceInternalStorage(context, face, false);
        return Robolectric.buildActivity(ImageEditorActivity.class,
                new Intent(context, ImageEditorActivity.class).putExtra("cropfile", cropfile)).setup();
    }

    private static PaintView paintView(ImageEditorActivity editor) {
        // The paint surface is the first child of mainLayout.
        return (PaintView) ((ViewGroup) editor.findViewById(R.id.mainLayout)).getChildAt(0);
    }

    @Test
    public void paintEditorErasesMagicsUndoesAndSavesTheFaceForHome() throws Exception {
        Bitmap face = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.RED);
        ActivityController<ImageEditorActivity> controller = openPaintEditor(face);
        ImageEditorActivity editor = controller.get();
        Screens.started(editor, ShowScreenDialogActivity.class); // the s2 guide, first time only
        PaintView paint = paintView(editor);
        float x = paint.getWidth() / 2f, y = paint.getHeight() / 2f;
        // A fully red face is opaque at the centre before any tool is used.
        assertEquals(255, centreAlpha(paint));

        touch(paint, x, y - 40, y + 40); // the eraser tab is selected at start
        // An 80 px stroke through the centre erases it.
        assertEquals(0, centreAlpha(paint));
        editor.findViewById(R.id.tv_undo1).performClick();
        assertEquals(255, centreAlpha(paint));
        editor.findViewById(R.id.tv_redo1).performClick();
        assertEquals(0, centreAlpha(paint));
        // This undo restores the face, so the magic tool starts from red.
        editor.findViewById(R.id.tv_undo1).performClick();

        TabLayout tabs = editor.findViewById(R.id.simpleTabLayout);
        tabs.getTabAt(0).select(); // magic: pick the colour, then widen the threshold
        touch(paint, x, y, y);
        ((SeekBar) editor.findViewById(R.id.magic_seekbar)).setProgress(30);
        // With threshold 30 the flat red face matches its picked colour everywhere, centre
        // included.
        assertEquals(0, centreAlpha(paint));

        tabs.getTabAt(2).select(); // repair: its size is kept while the editor is away
        SeekBar size = editor.findViewById(R.id.sb_eraser_size);
        size.setProgress(60);
        // A full stop and restart, as when the user leaves and comes back; switching to tab 1 and
        // back then shows the size was kept.
        controller.pause().stop().restart().start().resume();
        tabs.getTabAt(1).select();
        tabs.getTabAt(2).select();
        assertEquals(60, size.getProgress());

        Screens.withText(editor, "Done").performClick(); // done
        Screens.started(editor, HomeActivity.class);
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(new File(Share.IMAGE_PATH_A11 + "/.tempImage", Share.fileName)));
        // The saved face has the paint view's width, and its centre stays erased.
        assertEquals(paint.getWidth(), saved.getWidth());
        assertEquals(0, Color.alpha(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2)));
    }

    @Test
    @Config(qualifiers = Screens.START_SCREEN)
    public void magicClearsTheColourUnderTheFingerWhereTheFaceIsShown() {
        Bitmap face = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.BLUE);
        new Canvas(face).drawRect(0, 200, 400, 400, new Paint()); // top half blue, bottom half black
        ImageEditorActivity editor = openPaintEditor(face).get();
        PaintView paint = paintView(editor);
        ((TabLayout) editor.findViewById(R.id.simpleTabLayout)).getTabAt(0).select();
        // The face is drawn as wide as the view, centred: on this screen it overflows the view's height.
        int side = paint.getWidth(), top = (paint.getHeight() - side) / 2, x = side / 2;
        // The offset bar's progress is how far above the finger a pick lands, so the touch goes
        // that far below the target.
        int offset = ((SeekBar) editor.findViewById(R.id.sb_offset)).getProgress(); // picks lie above the finger
        // With the face as wide as the view, its black rows 200 to 400 start at top + side/2; for
        // example a 480 by 800 view gives top 160 and pick 410, 10 px into the black.
        int pick = top + side / 2 + 10; // black, just below the blue
        touch(paint, x, pick + offset, pick + offset);
        ((SeekBar) editor.findViewById(R.id.magic_seekbar)).setProgress(30);

        Bitmap shown = paint.getBitmapTransparent();
        // Three quarters down the face is black and cleared; a quarter down is blue and kept.
        assertEquals(0, Color.alpha(shown.getPixel(x, top + side * 3 / 4)));
        assertEquals(255, Color.alpha(shown.getPixel(x, top + side / 4)));
    }

    @Test
    @Config(qualifiers = Screens.START_SCREEN)
    public void appDetailShowsThePackAndOpensItsStorePage() throws Exception {
        // The finally block stops MoreSuitsJobTest's server even when an assert fails.
        MoreSuitsJobTest.startServer();
        try {
            MoreSuitsJobTest.online();
            Robolectric.buildActivity(SplashMenuActivity.class).setup();
            // The packs screen is opened and handed to MoreSuitsJobTest.packs before the detail
            // screen is built for position 2.
            MoreSuitsJobTest.packs(Robolectric.buildActivity(MoreSuitsActivity.class).setup().get());
            Context context = ApplicationProvider.getApplicationContext();
            MoreAppDetailActivity detail = Robolectric.buildActivity(MoreAppDetailActivity.class,
                    new Intent(context, MoreAppDetailActivity.class).putExtra("position", 2)).setup().get();
            assertEquals("Police Photo Suit", ((TextView) detail.findViewById(R.id.tv_appname)).getText().toString());
            Screens.assertOnScreen(detail.findViewById(R.id.iv_appicon));

            // The store button starts an ACTION_VIEW on a market details uri for the pack's
            // package.
            detail.findViewById(R.id.ibtn_getinplay).performClick();
            Intent store = shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.valrero.policesuit", store.getDataString());
        } finally {
            MoreSuitsJobTest.stopServer();
        }
    }
}
