// Replacement for the simplecropview library's CropImageView, written for this app.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows its image fitted in the view with a crop frame over it. The frame moves by dragging
 * inside it and resizes by dragging a corner, keeping the ratio of the crop mode. The image
 * turns in steps of 90 degrees, and getCroppedBitmap returns the part inside the frame.
 * <p>
 * The image is whatever drawable the view holds (setImageBitmap, setImageDrawable, ...); a new
 * one starts unrotated with the frame reset. The frame is kept in pixels of the rotated image,
 * so it does not depend on the view's size.
 */
public class CropImageView extends AppCompatImageView {

    public enum CropMode {
        /** The image's own ratio. */
        FIT_IMAGE,
        RATIO_4_3,
        RATIO_3_4,
        SQUARE,
        RATIO_16_9,
        RATIO_9_16,
        /** Any ratio. */
        FREE,
        /** The ratio given to setCustomRatio. */
        CUSTOM,
        /** A circle; the cropped bitmap is transparent outside it. */
        CIRCLE,
        /** Shown as a circle, cropped as the square around it. */
        CIRCLE_SQUARE
    }

    public enum RotateDegrees {
        ROTATE_90D(90),
        ROTATE_M90D(-90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_MOVE = 1;
    private static final int TOUCH_LEFT_TOP = 2;
    private static final int TOUCH_RIGHT_TOP = 3;
    private static final int TOUCH_LEFT_BOTTOM = 4;
    private static final int TOUCH_RIGHT_BOTTOM = 5;

    private final float density = getResources().getDisplayMetrics().density;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix imageMatrix = new Matrix();
    private final Path overlayPath = new Path();
    /** Where the rotated image shows, in view pixels. */
    private final RectF imageRect = new RectF();
    /** The crop frame, in pixels of the rotated image. */
    private final RectF frame = new RectF();
    private final RectF viewFrame = new RectF();

    private CropMode cropMode = CropMode.SQUARE;
    private int customRatioX = 1;
    private int customRatioY = 1;
    private int rotation;
    private Drawable sourceDrawable;
    private Bitmap source;
    private boolean frameReady;
    private float scale = 1f;
    private int touchArea = TOUCH_NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        overlayPaint.setColor(0xAA000000);
        overlayPath.setFillType(Path.FillType.EVEN_ODD);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.WHITE);
    }

    /** Sets the mode and puts the frame back to the largest centred frame of its ratio. */
    public void setCropMode(CropMode mode) {
        cropMode = mode;
        frameReady = false;
        invalidate();
    }

    /** Switches to CUSTOM with the ratio x:y (both above 0). */
    public void setCustomRatio(int ratioX, int ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            throw new IllegalArgumentException("Ratio must be positive: " + ratioX + ":" + ratioY);
        }
        customRatioX = ratioX;
        customRatioY = ratioY;
        setCropMode(CropMode.CUSTOM);
    }

    /** Turns the image a quarter turn and resets the frame. */
    public void rotateImage(RotateDegrees degrees) {
        if (source() == null) {
            return;
        }
        rotation = ((rotation + degrees.getValue()) % 360 + 360) % 360;
        frameReady = false;
        invalidate();
    }

    /** The part of the rotated image inside the frame, or null without an image. */
    public Bitmap getCroppedBitmap() {
        Bitmap bitmap = source();
        if (bitmap == null) {
            return null;
        }
        ensureFrame();
        Bitmap rotated = bitmap;
        if (rotation != 0) {
            Matrix rotate = new Matrix();
            rotate.setRotate(rotation);
            rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotate, true);
        }
        Rect crop = new Rect(Math.round(frame.left), Math.round(frame.top), Math.round(frame.right), Math.round(frame.bottom));
        if (!crop.intersect(0, 0, rotated.getWidth(), rotated.getHeight()) || crop.isEmpty()) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(rotated, crop.left, crop.top, crop.width(), crop.height());
        if (cropped == bitmap) {
            // A frame over the whole unrotated image would hand back the view's own bitmap.
            cropped = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        return cropMode == CropMode.CIRCLE ? toCircle(cropped) : cropped;
    }

    private static Bitmap toCircle(Bitmap square) {
        Bitmap out = Bitmap.createBitmap(square.getWidth(), square.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, square.getWidth(), square.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(square, 0, 0, paint);
        return out;
    }

    /** The bitmap of the current drawable; a new drawable starts unrotated with a fresh frame. */
    private Bitmap source() {
        Drawable drawable = getDrawable();
        if (drawable != sourceDrawable) {
            sourceDrawable = drawable;
            source = toBitmap(drawable);
            rotation = 0;
            frameReady = false;
        }
        return source;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Hardware bitmaps can't be drawn on the software canvases used for cropping.
            if (bitmap != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            }
            return bitmap;
        }
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private boolean isQuarterTurned() {
        return rotation == 90 || rotation == 270;
    }

    private float rotatedWidth() {
        return isQuarterTurned() ? source.getHeight() : source.getWidth();
    }

    private float rotatedHeight() {
        return isQuarterTurned() ? source.getWidth() : source.getHeight();
    }

    /** Width over height that the mode asks for, or 0 for any. */
    private float ratio() {
        switch (cropMode) {
            case FIT_IMAGE:
                return rotatedWidth() / rotatedHeight();
            case RATIO_4_3:
                return 4f / 3f;
            case RATIO_3_4:
                return 3f / 4f;
            case RATIO_16_9:
                return 16f / 9f;
            case RATIO_9_16:
                return 9f / 16f;
            case CUSTOM:
                return (float) customRatioX / customRatioY;
            case FREE:
                return 0f;
            default:
                return 1f;
        }
    }

    private boolean isCircle() {
        return cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE;
    }

    /** Expects a source: sets the frame to the largest centred frame of the mode's ratio. */
    private void ensureFrame() {
        if (frameReady) {
            return;
        }
        float width = rotatedWidth();
        float height = rotatedHeight();
        float ratio = ratio();
        float frameWidth = width;
        float frameHeight = height;
        if (ratio > 0) {
            frameHeight = frameWidth / ratio;
            if (frameHeight > height) {
                frameHeight = height;
                frameWidth = frameHeight * ratio;
            }
        }
        float left = (width - frameWidth) / 2f;
        float top = (height - frameHeight) / 2f;
        frame.set(left, top, left + frameWidth, top + frameHeight);
        frameReady = true;
    }

    /** Fits the rotated image in the view, centred. */
    private void layoutImage() {
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        scale = Math.min(availableWidth / rotatedWidth(), availableHeight / rotatedHeight());
        float cx = getPaddingLeft() + availableWidth / 2f;
        float cy = getPaddingTop() + availableHeight / 2f;
        float halfWidth = rotatedWidth() * scale / 2f;
        float halfHeight = rotatedHeight() * scale / 2f;
        imageRect.set(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight);
        imageMatrix.reset();
        imageMatrix.postTranslate(-source.getWidth() / 2f, -source.getHeight() / 2f);
        imageMatrix.postRotate(rotation);
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(cx, cy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (source() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        ensureFrame();
        layoutImage();
        canvas.drawBitmap(source, imageMatrix, bitmapPaint);

        viewFrame.set(imageRect.left + frame.left * scale, imageRect.top + frame.top * scale,
                imageRect.left + frame.right * scale, imageRect.top + frame.bottom * scale);
        overlayPath.reset();
        overlayPath.addRect(imageRect, Path.Direction.CW);
        if (isCircle()) {
            overlayPath.addOval(viewFrame, Path.Direction.CW);
        } else {
            overlayPath.addRect(viewFrame, Path.Direction.CW);
        }
        canvas.drawPath(overlayPath, overlayPaint);

        if (isCircle()) {
            canvas.drawOval(viewFrame, framePaint);
        } else {
            canvas.drawRect(viewFrame, framePaint);
        }
        if (touchArea != TOUCH_NONE) {
            // Rule-of-thirds guides while the frame is being dragged.
            float thirdWidth = viewFrame.width() / 3f;
            float thirdHeight = viewFrame.height() / 3f;
            for (int i = 1; i <= 2; i++) {
                canvas.drawLine(viewFrame.left + thirdWidth * i, viewFrame.top, viewFrame.left + thirdWidth * i, viewFrame.bottom, framePaint);
                canvas.drawLine(viewFrame.left, viewFrame.top + thirdHeight * i, viewFrame.right, viewFrame.top + thirdHeight * i, framePaint);
            }
        }
        float handleRadius = 6 * density;
        canvas.drawCircle(viewFrame.left, viewFrame.top, handleRadius, handlePaint);
        canvas.drawCircle(viewFrame.right, viewFrame.top, handleRadius, handlePaint);
        canvas.drawCircle(viewFrame.left, viewFrame.bottom, handleRadius, handlePaint);
        canvas.drawCircle(viewFrame.right, viewFrame.bottom, handleRadius, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || source() == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        ensureFrame();
        layoutImage();
        // Touches are worked in pixels of the rotated image, like the frame.
        float x = (event.getX() - imageRect.left) / scale;
        float y = (event.getY() - imageRect.top) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchArea = findTouchArea(x, y);
                if (touchArea == TOUCH_NONE) {
                    return false;
                }
                lastX = x;
                lastY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchArea == TOUCH_MOVE) {
                    moveFrame(x - lastX, y - lastY);
                } else if (touchArea != TOUCH_NONE) {
                    resizeFrame(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchArea = TOUCH_NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private int findTouchArea(float x, float y) {
        float reach = 24 * density / scale;
        if (isNear(x, y, frame.left, frame.top, reach)) {
            return TOUCH_LEFT_TOP;
        }
        if (isNear(x, y, frame.right, frame.top, reach)) {
            return TOUCH_RIGHT_TOP;
        }
        if (isNear(x, y, frame.left, frame.bottom, reach)) {
            return TOUCH_LEFT_BOTTOM;
        }
        if (isNear(x, y, frame.right, frame.bottom, reach)) {
            return TOUCH_RIGHT_BOTTOM;
        }
        return frame.contains(x, y) ? TOUCH_MOVE : TOUCH_NONE;
    }

    private static boolean isNear(float x, float y, float cornerX, float cornerY, float reach) {
        float dx = x - cornerX;
        float dy = y - cornerY;
        return dx * dx + dy * dy <= reach * reach;
    }

    /** Moves the frame, keeping it on the image. */
    private void moveFrame(float dx, float dy) {
        dx = Math.max(-frame.left, Math.min(rotatedWidth() - frame.right, dx));
        dy = Math.max(-frame.top, Math.min(rotatedHeight() - frame.bottom, dy));
        frame.offset(dx, dy);
    }

    /**
     * Drags the touched corner to (x, y) with the opposite corner fixed, keeping the mode's ratio,
     * a least size and the frame on the image.
     */
    private void resizeFrame(float x, float y) {
        boolean right = touchArea == TOUCH_RIGHT_TOP || touchArea == TOUCH_RIGHT_BOTTOM;
        boolean bottom = touchArea == TOUCH_LEFT_BOTTOM || touchArea == TOUCH_RIGHT_BOTTOM;
        float anchorX = right ? frame.left : frame.right;
        float anchorY = bottom ? frame.top : frame.bottom;
        float maxWidth = right ? rotatedWidth() - anchorX : anchorX;
        float maxHeight = bottom ? rotatedHeight() - anchorY : anchorY;
        float width = right ? x - anchorX : anchorX - x;
        float height = bottom ? y - anchorY : anchorY - y;
        float least = 48 * density / scale;
        float ratio = ratio();

        if (ratio > 0) {
            width = Math.max(width, height * ratio);
            width = Math.max(width, ratio >= 1 ? least * ratio : least);
            width = Math.min(width, Math.min(maxWidth, maxHeight * ratio));
            height = width / ratio;
        } else {
            width = Math.min(Math.max(width, least), maxWidth);
            height = Math.min(Math.max(height, least), maxHeight);
        }
        float left = right ? anchorX : anchorX - width;
        float top = bottom ? anchorY : anchorY - height;
        frame.set(left, top, left + width, top + height);
    }
}
