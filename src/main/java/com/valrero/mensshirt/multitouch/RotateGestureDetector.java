package com.valrero.mensshirt.multitouch;

import android.content.Context;

/**
 * Reports the turn of the line through the first two fingers.
 */
public class RotateGestureDetector extends BaseGestureDetector {

    public interface OnRotateGestureListener {
        /**
         * Answers whether the rotation delta was consumed; if not, the next delta includes it.
         */
        boolean onRotate(RotateGestureDetector detector);

        /**
         * Answers whether the detector should follow this gesture.
         */
        boolean onRotateBegin(RotateGestureDetector detector);

        void onRotateEnd(RotateGestureDetector detector);
    }

    public static class SimpleOnRotateGestureListener implements OnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onRotateBegin(RotateGestureDetector detector) {
            return true;
        }

        @Override
        public void onRotateEnd(RotateGestureDetector detector) {
        }
    }

    private final OnRotateGestureListener mListener;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        super(context);
        mListener = listener;
    }

    /**
     * Degrees the fingers turned since the last consumed rotation, in (-180, 180]. Positive is
     * counter-clockwise on screen (y grows downwards), the opposite of Matrix.postRotate.
     */
    public float getRotationDegreesDelta() {
        if (mPrevX == null || mCurrX == null) {
            return 0f;
        }
        double delta = Math.toDegrees(angle(mPrevX, mPrevY) - angle(mCurrX, mCurrY));
        if (delta > 180) {
            delta -= 360;
        } else if (delta <= -180) {
            delta += 360;
        }
        return (float) delta;
    }

    private static double angle(float[] x, float[] y) {
        return Math.atan2(y[1] - y[0], x[1] - x[0]);
    }

    @Override
    protected int getMinPointers() {
        return 2;
    }

    @Override
    protected boolean onGestureBegin() {
        return mListener.onRotateBegin(this);
    }

    @Override
    protected boolean onGestureProgress() {
        return mListener.onRotate(this);
    }

    @Override
    protected void onGestureEnd() {
        mListener.onRotateEnd(this);
    }
}
