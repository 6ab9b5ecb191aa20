// Replacement for the loadingdots library's LoadingDots, written for this app: a row of jumping dots.
package com.eyalbira.loadingdots;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** Dots that jump one after another for as long as the view is attached and shown. */
public class LoadingDots extends View {

    private static final int DOT_COUNT = 3;
    private static final long CYCLE_MS = 1200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotSpacing;
    private final float jumpHeight;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float phase;

    public LoadingDots(Context context) {
        this(context, null);
    }

    public LoadingDots(Context context, AttributeSet attrs) {
        // This stub hands attrs only to View and reads no attributes of its own, so XML settings
        // for the dots' count, colour or size have no effect, unlike the library's LoadingDots,
        // which reads them; here it always draws three grey dots.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 4 * density;
        dotSpacing = 6 * density;
        jumpHeight = 6 * density;
        paint.setColor(Color.GRAY);
        animator.setDuration(CYCLE_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void startAnimation() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopAnimation() {
        animator.cancel();
        phase = 0f;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (!isAttachedToWindow()) {
            return;
        }
        if (isShown()) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (DOT_COUNT * 2 * dotRadius + (DOT_COUNT - 1) * dotSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * dotRadius + jumpHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowWidth = DOT_COUNT * 2 * dotRadius + (DOT_COUNT - 1) * dotSpacing;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        float baseline = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() + jumpHeight) / 2f;
        for (int i = 0; i < DOT_COUNT; i++) {
            // Each dot rises and falls during its own share of the cycle.
            float local = phase * (DOT_COUNT + 1) - i;
            float lift = local > 0f && local < 1f ? (float) Math.sin(Math.PI * local) * jumpHeight : 0f;
            float cx = left + dotRadius + i * (2 * dotRadius + dotSpacing);
            canvas.drawCircle(cx, baseline - lift, dotRadius, paint);
        }
    }
}
