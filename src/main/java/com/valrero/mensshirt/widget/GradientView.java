package com.valrero.mensshirt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour bar of the colour picker popup. By itself it shows the hues from red round to red;
 * the bar given to setBrightnessGradientView shows the colour picked on this bar from black
 * (left) through the colour itself (middle) to white (right). Touching or dragging along a bar
 * picks the colour under the finger and reports it to the bar's listener; picking a hue also
 * resets the brightness bar to that pure hue.
 */
public class GradientView extends View {
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.RED};
    private static final int DEFAULT_WIDTH_DP = 260;
    private static final int DEFAULT_HEIGHT_DP = 36;

    public interface OnColorChangedListener {
        void onColorChanged(GradientView gradientView, int color);
    }

    private int[] colors = HUES;
    /**
     * The picked place along the bar, from 0 (left) to 1 (right).
     */
    private float position = 0f;
    private GradientView brightnessView;
    private OnColorChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public GradientView(Context context) {
        this(context, null);
    }

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3 * density);
        markerPaint.setColor(Color.WHITE);
        markerPaint.setShadowLayer(2 * density, 0, 0, Color.BLACK);
    }

    /**
     * Makes the given bar the brightness bar of the colour picked on this one.
     */
    public void setBrightnessGradientView(GradientView view) {
        brightnessView = view;
        view.setBaseColor(colorAt(position));
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    private void setBaseColor(int color) {
        colors = new int[]{Color.BLACK, color, Color.WHITE};
        position = 0.5f;
        invalidate();
    }

    /**
     * The colour at the given place of the bar, between the two gradient stops around it.
     */
    private int colorAt(float fraction) {
        int segments = colors.length - 1;
        float scaled = fraction * segments;
        int i = Math.min((int) scaled, segments - 1);
        float t = scaled - i;
        int from = colors[i];
        int to = colors[i + 1];
        return Color.rgb(mix(Color.red(from), Color.red(to), t), mix(Color.green(from), Color.green(to), t),
                mix(Color.blue(from), Color.blue(to), t));
    }

    private static int mix(int from, int to, float t) {
        return Math.round(from + (to - from) * t);
    }

    private float barLeft() {
        return getPaddingLeft() + markerPaint.getStrokeWidth();
    }

    private float barWidth() {
        return getWidth() - getPaddingRight() - markerPaint.getStrokeWidth() - barLeft();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (DEFAULT_WIDTH_DP * density), widthMeasureSpec),
                resolveSize((int) (DEFAULT_HEIGHT_DP * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = barLeft();
        float right = left + barWidth();
        float top = getPaddingTop() + markerPaint.getStrokeWidth();
        float bottom = getHeight() - getPaddingBottom() - markerPaint.getStrokeWidth();
        paint.setShader(new LinearGradient(left, 0, right, 0, colors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, top, right, bottom, paint);
        float x = left + position * barWidth();
        float half = 3 * density;
        canvas.drawRect(x - half, top - half / 2, x + half, bottom + half / 2, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return action == MotionEvent.ACTION_UP;
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        float width = barWidth();
        position = width > 0 ? Math.max(0f, Math.min(1f, (event.getX() - barLeft()) / width)) : 0f;
        invalidate();
        int color = colorAt(position);
        if (brightnessView != null) {
            brightnessView.setBaseColor(color);
        }
        if (listener != null) {
            listener.onColorChanged(this, color);
        }
        return true;
    }
}
