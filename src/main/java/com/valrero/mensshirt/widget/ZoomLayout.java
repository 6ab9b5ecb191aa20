package com.valrero.mensshirt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout that zooms (1x to MAX_ZOOM) and pans its first child with two fingers. One-finger
 * touches stay with the child, e.g. for erasing in the editor; a second finger takes the gesture
 * over. The child is kept covering the layout's top-left while zoomed.
 */
public class ZoomLayout extends FrameLayout {
    private static final float MAX_ZOOM = 4f;
    private ScaleGestureDetector scaleDetector;
    private float zoom = 1f;
    private float panX;
    private float panY;
    private float lastFocusX;
    private float lastFocusY;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                lastFocusX = detector.getFocusX();
                lastFocusY = detector.getFocusY();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float newZoom = Math.max(1f, Math.min(zoom * detector.getScaleFactor(), MAX_ZOOM));
                float factor = newZoom / zoom;
                // The child's point under the last focus moves to the new focus, so the pinch
                // both zooms about the fingers and follows them.
                panX = detector.getFocusX() - (lastFocusX - panX) * factor;
                panY = detector.getFocusY() - (lastFocusY - panY) * factor;
                lastFocusX = detector.getFocusX();
                lastFocusY = detector.getFocusY();
                zoom = newZoom;
                applyToChild();
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return event.getPointerCount() >= 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return true;
    }

    private void applyToChild() {
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        panX = Math.min(0f, Math.max(getWidth() - child.getWidth() * zoom, panX));
        panY = Math.min(0f, Math.max(getHeight() - child.getHeight() * zoom, panY));
        child.setPivotX(0f);
        child.setPivotY(0f);
        child.setScaleX(zoom);
        child.setScaleY(zoom);
        child.setTranslationX(panX);
        child.setTranslationY(panY);
    }
}
