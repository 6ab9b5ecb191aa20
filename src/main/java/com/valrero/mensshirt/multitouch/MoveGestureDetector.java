package com.valrero.mensshirt.multitouch;

import android.content.Context;
import android.graphics.PointF;

/**
 * Reports drags of one or more fingers as moves of their focus, the mean position of all fingers.
 */
public class MoveGestureDetector extends BaseGestureDetector {

    public interface OnMoveGestureListener {
        /**
         * Answers whether the focus delta was consumed; if not, the next delta includes it.
         */
        boolean onMove(MoveGestureDetector detector);

        /**
         * Answers whether the detector should follow this gesture.
         */
        boolean onMoveBegin(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onMoveBegin(MoveGestureDetector detector) {
            return true;
        }

        @Override
        public void onMoveEnd(MoveGestureDetector detector) {
        }
    }

    private final OnMoveGestureListener mListener;

    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        super(context);
        mListener = listener;
    }

    /**
     * How far the focus moved since the last consumed move, in pixels.
     */
    public PointF getFocusDelta() {
        if (mPrevX == null || mCurrX == null) {
            return new PointF();
        }
        return new PointF(mean(mCurrX) - mean(mPrevX), mean(mCurrY) - mean(mPrevY));
    }

    private static float mean(float[] values) {
        float sum = 0f;
        for (float value : values) {
            sum += value;
        }
        return sum / values.length;
    }

    @Override
    protected int getMinPointers() {
        return 1;
    }

    @Override
    protected boolean onGestureBegin() {
        return mListener.onMoveBegin(this);
    }

    @Override
    protected boolean onGestureProgress() {
        return mListener.onMove(this);
    }

    @Override
    protected void onGestureEnd() {
        mListener.onMoveEnd(this);
    }
}
