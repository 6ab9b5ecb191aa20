package com.valrero.mensshirt.multitouch;

import android.content.Context;

/**
 * Reports two fingers side by side moving up or down together. While the line through the first
 * two fingers is steeper than MAX_SLOPE_DEGREES, the fingers are not side by side and nothing is
 * reported.
 */
public class ShoveGestureDetector extends BaseGestureDetector {
    private static final double MAX_SLOPE_DEGREES = 30;

    public interface OnShoveGestureListener {
        /**
         * Answers whether the shove delta was consumed; if not, the next delta includes it.
         */
        boolean onShove(ShoveGestureDetector detector);

        /**
         * Answers whether the detector should follow this gesture.
         */
        boolean onShoveBegin(ShoveGestureDetector detector);

        void onShoveEnd(ShoveGestureDetector detector);
    }

    public static class SimpleOnShoveGestureListener implements OnShoveGestureListener {
        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onShoveBegin(ShoveGestureDetector detector) {
            return true;
        }

        @Override
        public void onShoveEnd(ShoveGestureDetector detector) {
        }
    }

    private final OnShoveGestureListener mListener;

    public ShoveGestureDetector(Context context, OnShoveGestureListener listener) {
        super(context);
        mListener = listener;
    }

    /**
     * Pixels the two fingers' mean height moved since the last consumed shove; positive is down.
     */
    public float getShovePixelsDelta() {
        if (mPrevY == null || mCurrY == null) {
            return 0f;
        }
        return (mCurrY[0] + mCurrY[1]) / 2f - (mPrevY[0] + mPrevY[1]) / 2f;
    }

    private static boolean isSideBySide(float[] x, float[] y) {
        double dx = Math.abs(x[1] - x[0]);
        double dy = Math.abs(y[1] - y[0]);
        return Math.toDegrees(Math.atan2(dy, dx)) <= MAX_SLOPE_DEGREES;
    }

    @Override
    protected int getMinPointers() {
        return 2;
    }

    @Override
    protected boolean onGestureBegin() {
        return mListener.onShoveBegin(this);
    }

    @Override
    protected boolean onGestureProgress() {
        if (!isSideBySide(mPrevX, mPrevY) || !isSideBySide(mCurrX, mCurrY)) {
            // Not a shove: drop this move.
            return true;
        }
        return mListener.onShove(this);
    }

    @Override
    protected void onGestureEnd() {
        mListener.onShoveEnd(this);
    }
}
