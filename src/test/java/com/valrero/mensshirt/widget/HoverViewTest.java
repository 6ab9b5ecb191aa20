/*
 * Exercises HoverView's erase, repair, pan, magic erase and undo/redo on a known bitmap. Results
 * are read through save by checking the alpha or colour of single pixels. setUp builds the view
 * fresh for each test, with a 40x40 image and a 60x40 view. touch sends a single event at time 0,
 * and stroke is a down, one move and an up. The tests switch mode and set offsets or thresholds
 * before touching, because those settings decide where and what the touch edits.
 */
package com.valrero.mensshirt.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Drives HoverView as ImageEditorActivity1 does, on a 40x40 image centred in a 60x40 view (so
 * bitmap x = view x - 10): left half red, right half blue, one near-red pixel at (30, 30).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HoverViewTest {
    /**
     * RED and NEAR_RED differ by 5 in red only, which lies between the thresholds 3 and 10 used
     * below.
     */
    private static final int RED = Color.rgb(200, 0, 0);
    private static final int NEAR_RED = Color.rgb(205, 0, 0);
    private static final int BLUE = Color.rgb(0, 0, 200);
    private HoverView view;

    @Before
    public void setUp() {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                bitmap.setPixel(x, y, x < 20 ? RED : BLUE);
            }
        }
        // This lone near-red pixel sits inside the blue half, cut off from the red area.
        bitmap.setPixel(30, 30, NEAR_RED);
        view = new HoverView(ApplicationProvider.getApplicationContext(), bitmap, 40, 40, 60, 40);
    }

    private void touch(int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void stroke(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        touch(MotionEvent.ACTION_MOVE, x2, y2);
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    private static int alpha(Bitmap bitmap, int x, int y) {
        return Color.alpha(bitmap.getPixel(x, y));
    }

    @Test
    public void eraseRepairAndZoomEditTheRightPixelsAndUndoRedoStep() {
        view.switchMode(HoverView.ERASE_MODE);
        view.setEraseOffset(10);
        view.setCircleSpace(10);
        // The finger runs along view y=30; the brush sits 10 above it, at bitmap y=20, x 5..35.
        stroke(15, 30, 45, 30);
        Bitmap erased = view.save();
        // The stroke spans bitmap x 5 to 35 on row 20, so both (20, 20) and its end at (35, 20)
        // are cleared.
        assertEquals(0, alpha(erased, 20, 20));
        assertEquals(0, alpha(erased, 35, 20));
        // Row 30, under the finger itself, is left alone because of the offset. Row 8, 12 px above
        // the brush line, is out of its reach.
        assertEquals(255, alpha(erased, 20, 30));
        assertEquals(255, alpha(erased, 20, 8));
        assertTrue(view.checkUndoEnable());

        view.switchMode(HoverView.UNERASE_MODE);
        view.setEraseOffset(4);
        // With offset 4, the repair brush sits at bitmap (10, 26). It reaches (10, 20), 6 px away,
        // but not (20, 20), about 10.8 px away.
        touch(MotionEvent.ACTION_DOWN, 20, 30);
        touch(MotionEvent.ACTION_UP, 20, 30);
        Bitmap repaired = view.save();
        assertEquals(RED, repaired.getPixel(10, 20));
        assertEquals(0, alpha(repaired, 20, 20));
        // The bitmap saved before the repair still reads 0, so each save gives a bitmap that later
        // edits do not change.
        assertEquals(0, alpha(erased, 10, 20));

        // Zoom mode pans without erasing; a later stroke lands 10 px further left in the image.
        view.switchMode(HoverView.MOVING_MODE);
        stroke(30, 20, 40, 20);
        assertEquals(0, alpha(view.save(), 20, 20));
        assertEquals(255, alpha(view.save(), 10, 20));
        view.switchMode(HoverView.ERASE_MODE);
        view.setCircleSpace(0);
        // After the 10 px pan, view x 30 lands on bitmap x 10 instead of 20.
        stroke(30, 5, 30, 5);
        assertEquals(0, alpha(view.save(), 10, 5));

        // The three undo steps are the dot, the repair and the first stroke. The pan records no
        // step, so after three undos nothing is left to undo.
        view.undo();
        assertEquals(255, alpha(view.save(), 10, 5));
        view.undo();
        assertEquals(0, alpha(view.save(), 10, 20));
        view.undo();
        assertEquals(RED, view.save().getPixel(10, 20));
        assertEquals(255, alpha(view.save(), 20, 20));
        assertFalse(view.checkUndoEnable());
        // Redo replays the same steps in the order they were first made.
        view.redo();
        assertEquals(0, alpha(view.save(), 10, 20));
        assertTrue(view.checkRedoEnable());
        view.redo();
        assertEquals(RED, view.save().getPixel(10, 20));
        view.redo();
        assertEquals(0, alpha(view.save(), 10, 5));
        assertFalse(view.checkRedoEnable());
    }

    @Test
    public void magicEraseClearsSimilarColoursWithinTheThreshold() {
        view.switchMode(HoverView.MAGIC_MODE);
        view.setMagicThreshold(10);
        // A pick on the red half at bitmap (5, 5) clears every red within 10, the near red too.
        touch(MotionEvent.ACTION_DOWN, 15, 5);
        touch(MotionEvent.ACTION_UP, 15, 5);
        Bitmap picked = view.save();
        assertEquals(0, alpha(picked, 0, 0));
        assertEquals(0, alpha(picked, 19, 39));
        // (30, 30) is cleared although it does not touch the red area, so the pick goes by colour
        // over the whole image.
        assertEquals(0, alpha(picked, 30, 30));
        assertEquals(BLUE, picked.getPixel(20, 0));

        // The seekbar lowers the threshold: the near red, 5 off, comes back.
        view.setMagicThreshold(3);
        // NEAR_RED returns, so the re-run starts again from the image as it was before the pick
        // rather than from the already erased one.
        view.magicEraseBitmap();
        assertEquals(NEAR_RED, view.save().getPixel(30, 30));
        assertEquals(0, alpha(view.save(), 0, 0));

        // A single undo brings (0, 0) back, so the pick and its re-run are undone as one step.
        view.undo();
        assertEquals(RED, view.save().getPixel(0, 0));
        view.redo();
        assertEquals(0, alpha(view.save(), 0, 0));
    }
}
