package com.valrero.mensshirt.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.valrero.mensshirt.Listeners.OnDrawChangedListener;
import com.valrero.mensshirt.R;

import java.util.ArrayList;

/**
 * The cut-out canvas of ImageEditorActivity1. It shows the image centred in the view and edits a
 * copy of it: in ERASE_MODE touching clears pixels, in UNERASE_MODE it paints the original pixels
 * back, in MAGIC_MODE a touch picks the colour that magicEraseBitmap clears, and in MOVING_MODE one
 * finger pans and two fingers zoom. Each stroke or pick is a step that undo and redo walk.
 */
public class HoverView extends View {
    public static final int ERASE_MODE = 0;
    public static final int UNERASE_MODE = 1;
    public static final int MAGIC_MODE = 2;
    public static final int MOVING_MODE = 3;
    // Each step keeps a full copy of the pixels, so the history is capped.
    private static final int MAX_HISTORY = 10;

    private final Bitmap original;
    private final Bitmap bitmap;
    private final Canvas bitmapCanvas;
    private final int[] originalPixels;
    private int[] maskPixels;
    private final ArrayList<int[]> undoList = new ArrayList<>();
    private final ArrayList<int[]> redoList = new ArrayList<>();
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint repairPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Bitmap colorSelectBitmap;
    private OnDrawChangedListener onDrawChangedListener;
    private int mode = ERASE_MODE;
    private int eraseOffset = 50;
    private int circleSpace = 0;
    private int magicThreshold = 0;
    // The magic pick point, in bitmap coordinates; null until a pick in MAGIC_MODE.
    private PointF touchPoint;
    private float fingerX, fingerY, lastX, lastY, lastDist;
    private int lastPointerCount;

    /**
     * bitmap is already scaled to bitmapWidth x bitmapHeight; the view is viewWidth x viewHeight
     * and shows it centred.
     */
    public HoverView(Context context, Bitmap bitmap, int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) {
        super(context);
        if (context instanceof OnDrawChangedListener) {
            onDrawChangedListener = (OnDrawChangedListener) context;
        }
        original = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, true);
        this.bitmap = original.copy(Bitmap.Config.ARGB_8888, true);
        bitmapCanvas = new Canvas(this.bitmap);
        originalPixels = pixels();
        matrix.setTranslate((viewWidth - bitmapWidth) / 2f, (viewHeight - bitmapHeight) / 2f);
        fingerX = viewWidth / 2f;
        fingerY = viewHeight / 2f;

        for (Paint paint : new Paint[]{erasePaint, repairPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        // As in PaintView: CLEAR wipes the stroke to transparent, and repair paints the original's
        // own pixels at the same place.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        repairPaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        repairPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2.0f);
        colorSelectBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.color_select);
    }

    public void magicEraseBitmap() {
        PaintView.magicErase(bitmap, touchPoint, magicThreshold, originalPixels, maskPixels);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == MOVING_MODE) {
            return moveAndZoom(event);
        }
        int action = event.getActionMasked();
        fingerX = event.getX();
        fingerY = event.getY();
        if (mode == MAGIC_MODE) {
            // The pick is where the finger lifts; the offset does not apply to it.
            float[] p = toBitmap(fingerX, fingerY);
            if (action == MotionEvent.ACTION_UP && p[0] >= 0 && p[1] >= 0 && p[0] < bitmap.getWidth() && p[1] < bitmap.getHeight()) {
                pushUndo();
                maskPixels = undoList.get(undoList.size() - 1);
                touchPoint = new PointF(p[0], p[1]);
                magicEraseBitmap();
            }
        } else {
            // The brush sits circleSpace above the finger, as in PaintView.
            float[] p = toBitmap(fingerX, fingerY - circleSpace);
            Paint paint = mode == UNERASE_MODE ? repairPaint : erasePaint;
            paint.setStrokeWidth(inverse.mapRadius(eraseOffset));
            if (action == MotionEvent.ACTION_DOWN) {
                pushUndo();
                bitmapCanvas.drawPoint(p[0], p[1], paint);
            } else if (action == MotionEvent.ACTION_MOVE) {
                bitmapCanvas.drawLine(lastX, lastY, p[0], p[1], paint);
            }
            lastX = p[0];
            lastY = p[1];
        }
        invalidate();
        return true;
    }

    /**
     * One finger pans; two fingers pan by their midpoint and zoom by their distance. A change in
     * the number of fingers starts over from the new position.
     */
    private boolean moveAndZoom(MotionEvent event) {
        int count = event.getPointerCount();
        float x = event.getX(0);
        float y = event.getY(0);
        float dist = 0;
        if (count > 1) {
            x = (x + event.getX(1)) / 2;
            y = (y + event.getY(1)) / 2;
            dist = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && count == lastPointerCount) {
            matrix.postTranslate(x - lastX, y - lastY);
            if (count > 1 && lastDist > 0) {
                matrix.postScale(dist / lastDist, dist / lastDist, x, y);
            }
        }
        lastX = x;
        lastY = y;
        lastDist = dist;
        lastPointerCount = count;
        invalidate();
        return true;
    }

    private float[] toBitmap(float x, float y) {
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p;
    }

    private int[] pixels() {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private void pushUndo() {
        undoList.add(pixels());
        if (undoList.size() > MAX_HISTORY) {
            undoList.remove(0);
        }
        redoList.clear();
    }

    private void step(ArrayList<int[]> from, ArrayList<int[]> to) {
        if (from.isEmpty()) {
            return;
        }
        to.add(pixels());
        bitmap.setPixels(from.remove(from.size() - 1), 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The magic seekbar acts again only after a new pick.
        touchPoint = null;
        invalidate();
    }

    public void undo() {
        step(undoList, redoList);
    }

    public void redo() {
        step(redoList, undoList);
    }

    public boolean checkUndoEnable() {
        return !undoList.isEmpty();
    }

    public boolean checkRedoEnable() {
        return !redoList.isEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (mode == ERASE_MODE || mode == UNERASE_MODE) {
            // The brush outline, and a red dot at the finger as in PaintView.
            circlePaint.setColor(Color.BLACK);
            canvas.drawCircle(fingerX, fingerY - circleSpace, eraseOffset / 2f, circlePaint);
            circlePaint.setColor(Color.RED);
            canvas.drawCircle(fingerX, fingerY, 10, circlePaint);
        } else if (mode == MAGIC_MODE && touchPoint != null && colorSelectBitmap != null) {
            canvas.drawBitmap(colorSelectBitmap, fingerX - colorSelectBitmap.getWidth() / 2f, fingerY - colorSelectBitmap.getHeight() / 2f, null);
        }
        if (onDrawChangedListener != null) {
            onDrawChangedListener.onDrawChanged();
        }
    }

    public void invalidateView() {
        invalidate();
    }

    /**
     * Returns a copy of the edited image; erased parts are transparent.
     */
    public Bitmap save() {
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    public int getMode() {
        return mode;
    }

    /**
     * A new mode drops the magic pick, so the magic seekbar waits for a new one.
     */
    public void switchMode(int mode) {
        this.mode = mode;
        touchPoint = null;
        invalidate();
    }

    /**
     * The brush diameter in screen pixels, whatever the zoom.
     */
    public void setEraseOffset(int eraseOffset) {
        this.eraseOffset = eraseOffset;
        invalidate();
    }

    public void setCircleSpace(int circleSpace) {
        this.circleSpace = circleSpace;
        invalidate();
    }

    public void setMagicThreshold(int magicThreshold) {
        this.magicThreshold = magicThreshold;
    }
}
