package com.valrero.mensshirt.multitouch;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Shared event handling of the gesture detectors. A gesture begins when a down event brings at
 * least getMinPointers() fingers onto the view and ends when fewer remain, on up or on cancel.
 * In between, each move event is compared with the previous finger positions, the ones the last
 * consumed delta ended at. When the listener does not consume a delta (answers false), the
 * previous positions are kept, so the next delta covers both moves. A finger that comes or goes
 * only changes the previous positions (a lifted finger drops out of them), so it never reports a
 * jump. Positions are indexed like the pointers of the events.
 */
public abstract class BaseGestureDetector {
    protected float[] mPrevX;
    protected float[] mPrevY;
    protected float[] mCurrX;
    protected float[] mCurrY;
    private boolean mGestureInProgress;

    /**
     * The context is taken for the same construction as ScaleGestureDetector; it is not needed.
     */
    public BaseGestureDetector(Context context) {
    }

    /**
     * Feeds one touch event to the detector. Always answers true, as the caller's onTouch does.
     */
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int remaining = event.getPointerCount();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            remaining--;
        }
        if (action == MotionEvent.ACTION_CANCEL || remaining < getMinPointers()) {
            if (mGestureInProgress) {
                onGestureEnd();
            }
            resetState();
            return true;
        }
        if (!mGestureInProgress) {
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
                setPrevious(event, -1);
                mGestureInProgress = onGestureBegin();
                if (!mGestureInProgress) {
                    resetState();
                }
            }
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == mPrevX.length) {
            mCurrX = new float[event.getPointerCount()];
            mCurrY = new float[event.getPointerCount()];
            for (int i = 0; i < mCurrX.length; i++) {
                mCurrX[i] = event.getX(i);
                mCurrY[i] = event.getY(i);
            }
            if (onGestureProgress()) {
                mPrevX = mCurrX;
                mPrevY = mCurrY;
            }
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            setPrevious(event, event.getActionIndex());
        } else {
            // A finger was added (or a move came with another count): measure from here.
            setPrevious(event, -1);
        }
        return true;
    }

    /**
     * The number of fingers the gesture needs.
     */
    protected abstract int getMinPointers();

    protected abstract boolean onGestureBegin();

    /**
     * Reports the move from mPrevX/Y to mCurrX/Y, which hold the same number of fingers.
     * Answers whether the delta was consumed.
     */
    protected abstract boolean onGestureProgress();

    protected abstract void onGestureEnd();

    /**
     * Takes the event's finger positions as the previous ones, leaving out the pointer at
     * skipIndex (the lifted one), or none when skipIndex is -1.
     */
    private void setPrevious(MotionEvent event, int skipIndex) {
        int count = event.getPointerCount() - (skipIndex < 0 ? 0 : 1);
        mPrevX = new float[count];
        mPrevY = new float[count];
        int j = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skipIndex) {
                mPrevX[j] = event.getX(i);
                mPrevY[j] = event.getY(i);
                j++;
            }
        }
        mCurrX = null;
        mCurrY = null;
    }

    private void resetState() {
        mPrevX = null;
        mPrevY = null;
        mCurrX = null;
        mCurrY = null;
        mGestureInProgress = false;
    }
}
