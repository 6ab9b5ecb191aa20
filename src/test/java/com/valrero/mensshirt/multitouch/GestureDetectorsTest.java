/*
 * Checks the totals that the move, rotate and shove listeners add up while a single stream of
 * synthetic touches is fed to all three detectors. touch stamps each event 10 ms after the
 * previous one and builds it through Screens.touch from x,y pairs, one pair per finger. It hands
 * the same event to move, rotate and shove in that order and then recycles it. The fields focusX,
 * focusY, rotation and shovePixels are the running sums the tests assert on.
 */
package com.valrero.mensshirt.multitouch;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.test.core.app.ApplicationProvider;

import com.valrero.mensshirt.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Drives the three detectors as HomeActivity.onTouch does (every event to each) with listeners
 * that accumulate like HomeActivity's: focus += focus delta, rotation -= degrees delta,
 * shove += pixels delta.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureDetectorsTest {
    private static final int DOWN = MotionEvent.ACTION_DOWN;
    private static final int MOVE = MotionEvent.ACTION_MOVE;
    private static final int UP = MotionEvent.ACTION_UP;
    /**
     * Pointer index 1, shifted into the action's index bits, marks the second finger; SECOND_UP
     * below does the same.
     */
    private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN
            | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP
            | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    private MoveGestureDetector move;
    private RotateGestureDetector rotate;
    private ShoveGestureDetector shove;
    private float focusX;
    private float focusY;
    private float rotation;
    private float shovePixels;
    private long time;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        move = new MoveGestureDetector(context, new MoveGestureDetector.SimpleOnMoveGestureListener() {
            @Override
            public boolean onMove(MoveGestureDetector detector) {
                PointF d = detector.getFocusDelta();
                focusX += d.x;
                focusY += d.y;
                return true;
            }
        });
        rotate = new RotateGestureDetector(context, new RotateGestureDetector.SimpleOnRotateGestureListener() {
            @Override
            public boolean onRotate(RotateGestureDetector detector) {
                // Screen y grows downward, and subtracting the delta makes a clockwise turn on
                // screen count as positive, as twoFingerTurnRotatesClockwiseOnScreenAsPositive
                // asserts.
                rotation -= detector.getRotationDegreesDelta();
                return true;
            }
        });
        shove = new ShoveGestureDetector(context, new ShoveGestureDetector.SimpleOnShoveGestureListener() {
            @Override
            public boolean onShove(ShoveGestureDetector detector) {
                shovePixels += detector.getShovePixelsDelta();
                return true;
            }
        });
    }

    @Test
    public void dragMovesTheFocusWithoutJumpsWhenFingersComeAndGo() {
        touch(DOWN, 100, 100);
        touch(MOVE, 130, 90);
        // When the second finger lands, the focus point jumps from (130, 90) to the mean (230,
        // 90). That jump must not be counted.
        touch(SECOND_DOWN, 130, 90, 330, 90);
        touch(MOVE, 140, 100, 340, 100);
        touch(SECOND_UP, 140, 100, 340, 100);
        touch(MOVE, 150, 100);
        touch(UP, 150, 100);
        touch(MOVE, 500, 500);

        // Worked sum for x: 30 for the first move, 10 for the two-finger move and 10 after the
        // second finger lifts, 50 in all. For y: -10 + 10 + 0 = 0. The move after UP adds nothing.
        assertEquals(50f, focusX, 0.01f);
        assertEquals(0f, focusY, 0.01f);
        // Only the two-finger move counts for the others: side by side, 10 px down, no turn.
        assertEquals(10f, shovePixels, 0.01f);
        assertEquals(0f, rotation, 0.01f);
    }

    @Test
    public void twoFingerTurnRotatesClockwiseOnScreenAsPositive() {
        touch(DOWN, 100, 100);
        // The line from the first finger to the second starts level, at 0 degrees. Moving the
        // second finger to (200, 200) makes it (100, 100), which is 45 degrees.
        touch(SECOND_DOWN, 100, 100, 200, 100);
        touch(MOVE, 100, 100, 200, 200);
        assertEquals(45f, rotation, 0.01f);
        touch(MOVE, 100, 100, 100, 200);
        assertEquals(90f, rotation, 0.01f);
        // Fingers no longer side by side are no shove, although their mean height moved.
        assertEquals(0f, shovePixels, 0.01f);
        // Across the +-180 degree line the turn stays the short way round (about 11.4 degrees),
        // ending 5.7 degrees past 180.
        float past180 = (float) Math.toDegrees(Math.atan2(10, 100));
        // The line (-100, 10) is 5.7 degrees short of 180, so rotation is about 174.3. The next
        // line, (-100, -10), is 5.7 degrees past 180, so only the short step of about 11.4 degrees
        // may be added.
        touch(MOVE, 100, 100, 0, 110);
        touch(MOVE, 100, 100, 0, 90);
        assertEquals(180f + past180, rotation, 0.01f);
        // One finger alone never rotates.
        touch(SECOND_UP, 100, 100, 0, 90);
        touch(MOVE, 300, 300);
        assertEquals(180f + past180, rotation, 0.01f);
    }

    @Test
    public void twoFingersSideBySideShoveByTheirMeanHeight() {
        touch(DOWN, 100, 100);
        // A 10 px height difference across 200 px still counts as side by side. The mean height
        // goes 105, then 145 (+40), then 130 (-15), for a total of 25.
        touch(SECOND_DOWN, 100, 100, 300, 110);
        touch(MOVE, 100, 140, 300, 150);
        touch(MOVE, 100, 125, 300, 135);
        assertEquals(25f, shovePixels, 0.01f);
        touch(SECOND_UP, 100, 125, 300, 135);
        // With one finger left, the shove total stays at 25.
        touch(MOVE, 100, 200);
        assertEquals(25f, shovePixels, 0.01f);
    }

    private void touch(int action, float... xy) {
        time += 10;
        MotionEvent event = Screens.touch(time, action, xy);
        move.onTouchEvent(event);
        rotate.onTouchEvent(event);
        shove.onTouchEvent(event);
        event.recycle();
    }
}
