/*
 * Keeps one Matrix as the image's transform. The scale detector sees every touch first; pinch
 * steps rescale the matrix and drags translate it, and each such change goes through fitInView
 * before it becomes the image matrix. resetZoom rebuilds the fitted, centred placement whenever
 * the drawable or the view size changes. mZoom tracks zoom relative to that placement, and
 * canScrollHorizontally reads the mapped bounds so a parent pager leaves drags to this view while
 * it can pan.
 */
package com.valrero.mensshirt.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView for full-screen photos: the image starts fitted to the view and centred, a pinch
 * zooms it (1x to MAX_ZOOM) about the fingers, and a drag pans it while zoomed. The image never
 * leaves an uncovered gap on a side it overflows, and stays centred on a side it does not.
 */
public class TouchImageView extends AppCompatImageView {
    /**
     * Relative to the fitted size, not the image's intrinsic size.
     */
    private static final float MAX_ZOOM = 4f;
    private Matrix mMatrix;
    private ScaleGestureDetector mScaleDetector;
    /**
     * Kept equal to the matrix's scale over the fitted placement by onScale; resetZoom puts it
     * back to 1.
     */
    private float mZoom = 1f;
    /**
     * Last finger position in view coordinates, the base of each pan delta.
     */
    private float mLastX;
    private float mLastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMatrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the requested zoom and scales by only the allowed step; e.g. mZoom 3.5
                // with scale factor 1.5 asks 5.25, clamps to 4, so factor is 4/3.5, about 1.14.
                float zoom = Math.max(1f, Math.min(mZoom * detector.getScaleFactor(), MAX_ZOOM));
                float factor = zoom / mZoom;
                mZoom = zoom;
                // Scaling about the focus keeps the point between the fingers in place before
                // fitInView corrects the edges.
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fitInView();
                return true;
            }
        });
        resetZoom();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed every event so isInProgress below can stop panning while a pinch runs.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Go on panning from the finger that stays.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(stays);
                mLastY = event.getY(stays);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScaleDetector.isInProgress() && mZoom > 1f) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    fitInView();
                }
                // Updated even when not panning, so the first pan after a pinch does not jump by
                // the fingers' travel.
                mLastX = event.getX();
                mLastY = event.getY();
                break;
        }
        return true;
    }

    /**
     * True while the zoomed image can still pan that way, so a ViewPager leaves the drag to it.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF bounds = imageBounds();
        if (mZoom <= 1f || bounds == null) {
            return false;
        }
        // The one-pixel margin keeps rounding at an edge from counting as room to pan; a negative
        // direction asks about the left side.
        return direction < 0 ? bounds.left < -1f : bounds.right > getWidth() + 1f;
    }

    private void resetZoom() {
        // Also called by ImageView's constructor, before this class's fields are set.
        if (mMatrix == null) {
            return;
        }
        mZoom = 1f;
        Drawable drawable = getDrawable();
        // Without a drawable, a size or intrinsic dimensions there is nothing to fit, so the
        // identity matrix is used.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            mMatrix.reset();
        } else {
            // CENTER scales uniformly and centres; e.g. a 2000x1000 image in a 1000x1000 view
            // scales by 0.5 to 1000x500, placed 250 down.
            mMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(mMatrix);
    }

    private void fitInView() {
        RectF bounds = imageBounds();
        if (bounds != null) {
            mMatrix.postTranslate(correction(bounds.left, bounds.right, getWidth()),
                    correction(bounds.top, bounds.bottom, getHeight()));
        }
        setImageMatrix(mMatrix);
    }

    /**
     * Shift for one axis: in size 1000, an image 100..700 moves 100 to centre at 200..800; an
     * overflowing one starting at 50 moves -50; one spanning -800..700 moves 300 to close the
     * right gap.
     */
    private static float correction(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0f;
    }

    /**
     * Intrinsic bounds mapped through the current matrix, giving the image's place in view
     * coordinates.
     */
    private RectF imageBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(bounds);
        return bounds;
    }
}
