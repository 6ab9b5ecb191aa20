// Replacement for the smilerating library's SmileRating, written for this app: five smileys to rate with.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five faces from frowning to beaming. Tapping a face selects it; the rating is its
 * place from 1 to 5, or 0 while none is selected.
 */
public class SmileRating extends View {

    public static final int NONE = -1;
    public static final int TERRIBLE = 0;
    public static final int BAD = 1;
    public static final int OKAY = 2;
    public static final int GOOD = 3;
    public static final int GREAT = 4;

    private static final int COUNT = 5;

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }

    public interface OnRatingSelectedListener {
        void onRatingSelected(int level, boolean reselected);
    }

    private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mouth = new Path();
    private int selected = NONE;
    private OnSmileySelectionListener smileyListener;
    private OnRatingSelectedListener ratingListener;

    public SmileRating(Context context) {
        this(context, null);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.DKGRAY);
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        smileyListener = listener;
    }

    public void setOnRatingSelectedListener(OnRatingSelectedListener listener) {
        ratingListener = listener;
    }

    /** One of TERRIBLE..GREAT, or NONE. */
    public int getSelectedSmile() {
        return selected;
    }

    /** 1 to 5, or 0 while nothing is selected. */
    public int getRating() {
        return selected + 1;
    }

    public void setSelectedSmile(int smiley) {
        select(smiley < TERRIBLE || smiley > GREAT ? NONE : smiley);
    }

    private void select(int smiley) {
        boolean reselected = smiley == selected;
        selected = smiley;
        invalidate();
        if (smiley == NONE) {
            return;
        }
        if (smileyListener != null) {
            smileyListener.onSmileySelected(smiley, reselected);
        }
        if (ratingListener != null) {
            ratingListener.onRatingSelected(smiley + 1, reselected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cellWidth = contentWidth() / (float) COUNT;
            if (cellWidth > 0) {
                int index = (int) ((event.getX() - getPaddingLeft()) / cellWidth);
                select(Math.max(TERRIBLE, Math.min(GREAT, index)));
            }
            performClick();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = (int) (COUNT * 48 * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (48 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private int contentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = contentWidth() / (float) COUNT;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(cellWidth, height) / 2f * 0.8f;
        if (radius <= 0) {
            return;
        }
        float cy = getPaddingTop() + height / 2f;
        for (int i = 0; i < COUNT; i++) {
            float cx = getPaddingLeft() + cellWidth * (i + 0.5f);
            float r = i == selected ? radius : radius * 0.8f;
            facePaint.setColor(i == selected ? Color.rgb(255, 204, 0) : Color.LTGRAY);
            canvas.drawCircle(cx, cy, r, facePaint);
            canvas.drawCircle(cx, cy, r, linePaint);
            // Eyes, then a mouth whose curve goes from a frown (i = 0) to a broad smile (i = 4).
            float eye = r * 0.08f;
            canvas.drawCircle(cx - r * 0.35f, cy - r * 0.25f, eye, linePaint);
            canvas.drawCircle(cx + r * 0.35f, cy - r * 0.25f, eye, linePaint);
            float curve = (i - 2) / 2f * r * 0.35f;
            float mouthY = cy + r * 0.35f - curve / 2f;
            mouth.reset();
            mouth.moveTo(cx - r * 0.45f, mouthY);
            mouth.quadTo(cx, mouthY + curve * 2f, cx + r * 0.45f, mouthY);
            canvas.drawPath(mouth, linePaint);
        }
    }
}
