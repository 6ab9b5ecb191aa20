/*
 * A drawing view that shows a working bitmap and lets the user erase or repaint it with the
 * finger, or clear and restore pixels by colour similarity. Touches flow through onTouch into
 * touch_start, touch_move and touch_up, which build a smoothed Path and commit it with a copied
 * Paint to an undo list that onDraw replays over the bitmap on every frame. setBackgroundBitmap
 * should run before the first layout: it creates fillPaint, which onSizeChanged configures, and
 * sets oBitmap, which onSizeChanged draws centred into the freshly created mBitmap. In the two
 * magic modes, touch_up records the touch point and a mask snapshot that the magic routines
 * compare against.
 */
package com.valrero.mensshirt.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.valrero.mensshirt.Listeners.OnDrawChangedListener;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.activity.ImageEditorActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class PaintView extends View implements View.OnTouchListener {
    public static final int DEFAULT_ERASER_SIZE = 50;
    public static final int DEFAULT_STROKE_SIZE = 7;
    /**
     * Mode values accepted by setMode; setSize also uses STROKE and ERASER to choose which size it
     * changes.
     */
    public static final int ERASER = 1;
    public static final int MAGIC = 2;
    public static int MAGIC_MODE_RESTORE = 3;
    public static final int STROKE = 0;
    private static final float TOUCH_TOLERANCE = 4.0f;
    /**
     * Decoded from resources on every frame in a magic mode and drawn as a marker centred on
     * drawingPoint.
     */
    Bitmap colorSelectBitmap;
    String logTag = "PaintView";
    private Context mContext;
    private float strokeSize = DEFAULT_STROKE_SIZE;
    private int strokeColor = Color.BLACK;
    private float eraserSize = DEFAULT_ERASER_SIZE;
    private int background = 0;
    /**
     * Last point of the path being drawn, already shifted up by circleSpace; onDraw also centres
     * the cursor circles here.
     */
    private float mX = 0.0f;
    private float mY = 0.0f;
    /**
     * Vertical distance between the finger and the drawing point, so the stroke stays visible
     * above the finger.
     */
    private int circleSpace = 0;
    private Paint mPaint;
    private Path mPath;
    private Paint circlePaintStroke;
    private Paint circlePaint;
    /**
     * Working image, created at the view's size in onSizeChanged; strokes sample it through a
     * shader and the magic routines change its pixels in place.
     */
    private Bitmap mBitmap = null;
    private Canvas mCanvas;
    private BitmapShader fillBMPshader;
    private Paint fillPaint;
    /**
     * One of STROKE, ERASER, MAGIC or MAGIC_MODE_RESTORE; it chooses the paint in touch_start and
     * the live layer in onDraw.
     */
    private int mode = STROKE;

    /**
     * Committed strokes, replayed in order so later paths draw over earlier ones; each Paint is a
     * copy taken in touch_up, so later changes to mPaint or fillPaint leave stored strokes
     * unchanged.
     */
    private ArrayList<Pair<Path, Paint>> paths = new ArrayList<Pair<Path, Paint>>();
    /**
     * Strokes removed by undo, restored by redo, and cleared whenever a new stroke starts.
     */
    private ArrayList<Pair<Path, Paint>> undonePaths = new ArrayList<Pair<Path, Paint>>();

    private Paint mMaskPaint;
    private OnDrawChangedListener onDrawChangedListener;
    private int width;
    private int height;
    /**
     * Background image scaled to the view width; while it is null, an eraser stroke made with an
     * empty undo list is not committed.
     */
    private Bitmap oBitmap;
    public boolean is_zoom = false;
    public int magicThreshold = 15;
    /**
     * Pixel position of the last touch_up in a magic mode; its original colour is the reference
     * for the magic routines.
     */
    public PointF touchPoint;

    /**
     * Row-major ARGB copies laid out with mBitmap's width as the stride: originalPixels holds the
     * image as first placed, maskPixels the snapshot taken by saveLastMaskData.
     */
    int[] originalPixels;
    int[] maskPixels;
    /**
     * Raw finger position in a magic mode, without the circleSpace offset, where the colour-select
     * marker is drawn.
     */
    public PointF drawingPoint;


    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // The hosting context must implement OnDrawChangedListener, otherwise this cast throws
        // ClassCastException.
        onDrawChangedListener = (OnDrawChangedListener) context;

        setFocusable(true);
        setFocusableInTouchMode(true);
        setBackgroundColor(background);
        setOnTouchListener(this);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        mPaint.setColor(strokeColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(strokeSize);
        mPath = new Path();

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.TRANSPARENT);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeJoin(Paint.Join.ROUND);
        circlePaint.setStrokeWidth(8.0f);

        circlePaintStroke = new Paint();
        circlePaintStroke.setAntiAlias(true);
        circlePaintStroke.setColor(Color.BLACK);
        circlePaintStroke.setStyle(Paint.Style.STROKE);
        circlePaintStroke.setStrokeJoin(Paint.Join.ROUND);
        circlePaintStroke.setStrokeCap(Paint.Cap.ROUND);
        circlePaintStroke.setStrokeWidth(2.0f);

        mMaskPaint = new Paint();
        mMaskPaint.setAntiAlias(true);
        // Display size stands in for the view size until onSizeChanged replaces width and height.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        touchPoint = new PointF(width / 2, height / 2);
        drawingPoint = new PointF(width / 2, height / 2);
        mX = width / 2;
        mY = height / 3;

        // Both pixel arrays hold one entry per display pixel.
        originalPixels = new int[width * height];
        maskPixels = new int[width * height];


        // Disable hardware acceleration
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        drawMatrix = new Matrix();

    }

    /**
     * Scales so that the longer side becomes newWidth, enlarging as well as shrinking: 2000x1000
     * with newWidth 1080 gives min(0.54, 1.08) = 0.54 and 1080x540, and 500x400 gives 2.16 and
     * 1080x864. The last argument is createScaledBitmap's filter flag.
     */
    public static Bitmap scaleDown(Bitmap bitmap, float newWidth, boolean isNecessaryToKeepOrig) {
        Log.e("TAG", "scaleDown");
        float originalWidth = bitmap.getWidth(), originalHeight = bitmap.getHeight();

        float widthScale = newWidth / originalWidth;
        float heightScale = newWidth / originalHeight;
        float scale = Math.min(widthScale, heightScale);

        int finalWidth = Math.round(originalWidth * scale);
        int finalHeight = Math.round(originalHeight * scale);

        return Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, isNecessaryToKeepOrig);
    }

    /**
     * Smooths the line by using the previous point as the control point and the midpoint as the
     * end: from (10,10) to (20,30), the curve ends at (15,20).
     */
    private void touch_move(float x, float y) {
        mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
        mX = x;
        mY = y;

    }

    /**
     * Starts a new stroke and sets up the paint for the current mode.
     */
    private void touch_start(float x, float y, MotionEvent event) {


        // A new stroke invalidates anything that could still be redone.
        undonePaths.clear();
        // CLEAR makes the eraser path remove pixels wherever it is drawn, including on the copy
        // made in getBitmapTransparent; the width is set here, so a size change applies from the
        // next stroke.
        if (mode == ERASER) {
            mPaint.setColor(strokeColor);
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mPaint.setStrokeWidth(eraserSize);
        } else {
            // Every mode except ERASER strokes with mBitmap's own pixels at the positions where
            // the bitmap is drawn, so such a stroke placed after an eraser path paints back what
            // that path cleared. mBitmap must already exist, which onSizeChanged ensures.
            fillBMPshader = new BitmapShader(mBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);           //set your shader
            fillPaint = new Paint();
            fillPaint.setColor(Color.WHITE);
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setShader(fillBMPshader);
            fillPaint.setStrokeJoin(Paint.Join.ROUND);
            fillPaint.setStrokeCap(Paint.Cap.ROUND);
            fillPaint.setStrokeWidth(strokeSize);
            fillPaint.setAntiAlias(true);
            fillPaint.setFilterBitmap(true);
            fillPaint.setDither(true);
            Log.e("Repaire", "touch_start Repaire");
        }




        // mPath here is always a fresh object, because touch_up replaces it, so this reset never
        // clears a committed path.
        mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;

    }

    /**
     * Closes the stroke at its last point, commits it, and in magic modes records the data the
     * magic routines need.
     */
    private void touch_up(MotionEvent event) {
        mPath.lineTo(mX, mY);

        if (event.getPointerCount() == 2) {

        } else if (event.getPointerCount() == 1) {
            // Skips an eraser stroke when there is nothing to erase: no earlier paths and no
            // background image.
            if (!(paths.size() == 0 && mode == ERASER && oBitmap == null)) {

                if (!mPath.isEmpty()) {
                    if (mode == ERASER) {
                        // Copies the paint, because mPaint and fillPaint are reused and changed
                        // for the next stroke.
                        paths.add(new Pair<Path, Paint>(mPath, new Paint(mPaint)));
                    } else {
                        paths.add(new Pair<Path, Paint>(mPath, new Paint(fillPaint)));
                    }
                }
            }
        }
        // The stroke's last point becomes the reference for the magic routines, and the current
        // bitmap becomes the mask they compare against.
        if (mode == MAGIC || mode == MAGIC_MODE_RESTORE) {
            touchPoint.x = mX;
            touchPoint.y = mY;
            saveLastMaskData();
            ((ImageEditorActivity) mContext).resetSeekBar();
        }

        // The committed Pair keeps the old Path object, so the next stroke needs a new one.
        mPath = new Path();
    }

    /**
     * Only the path lists are cleared; pixel changes made by the magic routines stay in mBitmap.
     */
    public void erase() {
        paths.clear();
        undonePaths.clear();
        invalidate();
    }

    /**
     * Returns a copy of mBitmap with every committed path drawn onto it, so eraser paths leave
     * transparent pixels in the result.
     */
    public Bitmap getBitmapTransparent() {
        Bitmap output = mBitmap.copy(mBitmap.getConfig(), true);
        Canvas canvas = new Canvas(output);
        canvas.drawColor(Color.TRANSPARENT);


        Iterator<Pair<Path, Paint>> it = paths.iterator();
        while (it.hasNext()) {
            Pair<Path, Paint> pair = it.next();
            Path drawingPath = pair.first;
            Paint paint = pair.second;

            canvas.drawPath(drawingPath, paint);

        }


        return output;
    }

    public int getCircleSpace() {
        return circleSpace;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Returns the live list, so changes to it alter what onDraw draws.
     */
    public ArrayList<Pair<Path, Paint>> getPaths() {
        return paths;
    }

    public int getUndoCount() {
        return paths.size();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    /**
     * Rounds the float size, for example 7.0 to 7.
     */
    public int getStrokeSize() {
        return Math.round(strokeSize);
    }

    public int getRedoCount() {
        return undonePaths.size();
    }

    public ArrayList<Pair<Path, Paint>> getUndonePaths() {
        return undonePaths;
    }

    public boolean is_zoom() {
        return is_zoom;
    }

    /**
     * Works on mBitmap in place and returns that same bitmap.
     */
    public Bitmap magicEraseBitmap() {
        return magicErase(mBitmap, touchPoint, magicThreshold, originalPixels, maskPixels);
    }

    /**
     * The magic erase on the given bitmap, shared with HoverView: the parameters stand for this
     * view's fields of the same names.
     */
    static Bitmap magicErase(Bitmap mBitmap, PointF touchPoint, int magicThreshold, int[] originalPixels,
                             int[] maskPixels) {
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();

        if (touchPoint == null) {
            return mBitmap;
        }
        int[] pixels = new int[mBitmap.getWidth() * mBitmap.getHeight()];
        mBitmap.getPixels(pixels, 0, mBitmap.getWidth(), 0, 0, mBitmap.getWidth(), mBitmap.getHeight());


        int posx = (int) touchPoint.x;
        int posy = (int) touchPoint.y;
        int tolerance = magicThreshold;


        // A touch outside the bitmap leaves it unchanged.
        if (posx >= width || posx < 0 || posy >= height || posy < 0) {
            return mBitmap;
        }

        int c_ref = 0;
        int sum = 0;
        int R_ref = 0;
        int G_ref = 0;
        int B_ref = 0;

        int R_orig;
        int G_orig;
        int B_orig;

        c_ref = pixels[posy * width + posx];
        // The reference colour comes from the original pixels, so earlier erasing at that spot
        // does not change it.
        R_ref = (originalPixels[posy * width + posx] >> 16) & 0xff;
        G_ref = (originalPixels[posy * width + posx] >> 8) & 0xff;
        B_ref = (originalPixels[posy * width + posx]) & 0xff;


        int A_new = 0;
        int A_orig = 0;

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int pos = i * width + j;

                A_new = (pixels[pos] >> 24) & 0xff;
                A_orig = (originalPixels[pos] >> 24) & 0xff;
                R_orig = (originalPixels[pos] >> 16) & 0xff;
                G_orig = (originalPixels[pos] >> 8) & 0xff;
                B_orig = (originalPixels[pos]) & 0xff;


                int maskColor = maskPixels[pos];
                int maskAlpha = (maskColor >> 24) & 0xff;


                // A visible pixel is cleared only when its original colour is within tolerance on
                // all three channels. With reference (200,100,50) and tolerance 15, (210,95,60)
                // differs by 10, 5 and 10 and is cleared, while (216,100,50) differs by 16 and
                // stays.
                if (A_new > 0 && Math.abs(R_orig - R_ref) < tolerance && Math.abs(G_orig - G_ref) < tolerance && Math.abs(B_orig - B_ref) < tolerance) {

                    pixels[pos] = 0;

                } else if (maskAlpha > 0 && A_new == 0) {
                    // Pixels that were visible in the mask snapshot but are transparent now, and
                    // no longer match, get their original ARGB back. Lowering the threshold after
                    // an erase therefore shrinks the cleared area again; at tolerance 0 nothing
                    // matches, so every such pixel is restored.
                    if (Math.abs(R_orig - R_ref) >= tolerance || Math.abs(G_orig - G_ref) >= tolerance || Math.abs(B_orig - B_ref) >= tolerance) {

                        sum = R_orig << 16;               //R
                        sum = sum | (G_orig << 8);        //G
                        sum = sum | B_orig;               //B

                        sum = sum | (A_orig << 24);

                        pixels[pos] = sum;
                    }
                }
            }
        }


        // Writes the result back in place, which needs mBitmap to be mutable.
        mBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return mBitmap;
    }

    /**
     * The reverse of magicErase: brings back transparent pixels whose original colour matches the
     * reference, and re-clears visible pixels that were transparent in the mask snapshot and no
     * longer match.
     */
    public Bitmap magicRestoreBitmap() {
        Log.e("TAG", "magicRestoreBitmap");


        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();

        if (touchPoint == null) {
            return mBitmap;
        }
        int[] pixels = new int[mBitmap.getWidth() * mBitmap.getHeight()];
        mBitmap.getPixels(pixels, 0, mBitmap.getWidth(), 0, 0, mBitmap.getWidth(), mBitmap.getHeight());


        int posx = (int) touchPoint.x;
        int posy = (int) touchPoint.y;
        int tolerance = magicThreshold;


        if (posx >= width || posx < 0 || posy >= height || posy < 0) {
            return mBitmap;
        }

        int sum = 0;
        int R_ref = 0;
        int G_ref = 0;
        int B_ref = 0;

        int R_orig;
        int G_orig;
        int B_orig;

        // As in magicErase, the reference colour is read from the original pixels at the touch
        // point.
        R_ref = (originalPixels[posy * width + posx] >> 16) & 0xff;
        G_ref = (originalPixels[posy * width + posx] >> 8) & 0xff;
        B_ref = (originalPixels[posy * width + posx]) & 0xff;


        int maskColor = 0;
        int maskAlpha = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int pos = i * width + j;

                int A_ref = (pixels[pos] >> 24) & 0xff;
                maskColor = maskPixels[pos];
                maskAlpha = (maskColor >> 24) & 0xff;

                // A transparent pixel whose original colour is within tolerance on all three
                // channels is restored with its original alpha.
                if (A_ref == 0) {
                    int A_orig = (originalPixels[pos] >> 24) & 0xff;
                    R_orig = (originalPixels[pos] >> 16) & 0xff;
                    G_orig = (originalPixels[pos] >> 8) & 0xff;
                    B_orig = (originalPixels[pos]) & 0xff;


                    if (Math.abs(R_orig - R_ref) < tolerance && Math.abs(G_orig - G_ref) < tolerance && Math.abs(B_orig - B_ref) < tolerance) {


                        sum = R_orig << 16;               //R
                        sum = sum | (G_orig << 8);        //G
                        sum = sum | B_orig;               //B

                        sum = sum | (A_orig << 24);

                        pixels[pos] = sum;

                    }

                } else if (A_ref > 0 && maskAlpha == 0) {

                    int A_orig = (originalPixels[pos]);
                    R_orig = (originalPixels[pos] >> 16) & 0xff;
                    G_orig = (originalPixels[pos] >> 8) & 0xff;
                    B_orig = (originalPixels[pos]) & 0xff;

                    // Any channel differing by at least the tolerance makes a restored pixel
                    // transparent again, so raising and then lowering the threshold undoes the
                    // restore.
                    if (Math.abs(R_orig - R_ref) >= tolerance || Math.abs(G_orig - G_ref) >= tolerance || Math.abs(B_orig - B_ref) >= tolerance) {


                        pixels[pos] = 0;

                    }
                }
            }
        }


        mBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return mBitmap;
    }

    /**
     * Draws the layers from bottom to top and notifies the listener on every frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        Log.e("TAG", "onDraw");
        canvas.drawColor(Color.TRANSPARENT);
        if (mBitmap != null) {
            Log.e("TAG", "onDraw if");
            // The bitmap is drawn at the origin with an identity matrix, which keeps it aligned
            // with the shader used for stroke paths.
            canvas.drawBitmap(mBitmap, new Matrix(), null);
        }

        // draw paths
        Iterator<Pair<Path, Paint>> iterator = paths.iterator();
        // Committed paths are drawn in list order, so an eraser path clears what was drawn before
        // it.
        while (iterator.hasNext()) {
            Log.e("TAG", "onDraw for");
            Pair<Path, Paint> pair = iterator.next();
            Path drawingPath = pair.first;
            Paint paint = pair.second;

            canvas.drawPath(drawingPath, paint);
        }


        // The stroke being drawn uses the paint of its mode; magic modes instead draw mBitmap
        // again.
        if (mode == ERASER) {
            canvas.drawPath(mPath, mPaint);
        } else if (mode == STROKE) {
            canvas.drawPath(mPath, fillPaint);
        } else {
            // drawMatrix is the identity as created in the constructor, so this redraws mBitmap
            // over itself.
            canvas.drawBitmap(mBitmap, drawMatrix, mMaskPaint);
        }


        // The outline circle shows the brush diameter at the drawing point, and the red dot sits
        // circleSpace lower, under the finger.
        if (!is_zoom) {
            if (mode == ERASER) {
                canvas.drawCircle(mX, mY, eraserSize / 2, circlePaintStroke);
            } else {
                canvas.drawCircle(mX, mY, strokeSize / 2, circlePaintStroke);
            }

            circlePaint.setColor(Color.RED);
            canvas.drawCircle(mX, mY + circleSpace, 10, circlePaint);
        }


        if (oBitmap != null) {
            // With a background image in stroke mode, mBitmap is overlaid at alpha 100 of 255.
            if (mode == STROKE && !is_zoom) {

                Paint paint = new Paint();
                paint.setAlpha(100);
                canvas.drawBitmap(mBitmap, new Matrix(), paint);
            }
        }

        if (mode == MAGIC || mode == MAGIC_MODE_RESTORE) {
            colorSelectBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.color_select);
        }


        // The marker is drawn even while zoomed in MAGIC mode, but not while zoomed in restore
        // mode; this condition only holds when colorSelectBitmap was decoded just above.
        if (mode == MAGIC || (mode == MAGIC_MODE_RESTORE && !is_zoom)) {
            Log.e("TAG", "Magic");
            canvas.drawBitmap(colorSelectBitmap, drawingPoint.x - colorSelectBitmap.getWidth() / 2, drawingPoint.y - colorSelectBitmap.getHeight() / 2, mMaskPaint);
        }


        onDrawChangedListener.onDrawChanged();


    }

    /**
     * Takes the view size, creates mBitmap once, places the background in it, and prepares
     * fillPaint.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Log.e("TAG", "onSizeChanged");

        try {
            width = w;
            height = h;
            // mBitmap is kept across later size changes, so its edits survive.
            if (mBitmap == null) {
                mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            mCanvas = new Canvas(mBitmap);
            mCanvas.drawColor(Color.TRANSPARENT);
            if (oBitmap != null) {
                // Centres oBitmap: in a 1080x1500 view, a 1080x540 image goes at left 0 and top
                // 750 - 270 = 480.
                mCanvas.drawBitmap(oBitmap, width / 2 - oBitmap.getWidth() / 2, height / 2 - oBitmap.getHeight() / 2, mPaint);
                // The magic routines compare each pixel of mBitmap with the original at the same
                // place, so the originals are read back where the background now lies.
                mBitmap.getPixels(originalPixels, 0, mBitmap.getWidth(), 0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            }


            // fillPaint exists here only after setBackgroundBitmap or touch_start has created it;
            // otherwise this line throws and the catch below swallows the exception. touch_start
            // replaces this paint on the next non-eraser stroke.
            fillBMPshader = new BitmapShader(mBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);           //set your shader
            fillPaint.setColor(Color.WHITE);
            fillPaint.setShader(fillBMPshader);
            fillPaint.setShadowLayer(10f, strokeSize, strokeSize, Color.TRANSPARENT);
            fillPaint.setColor(Color.TRANSPARENT);
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setShader(fillBMPshader);
            fillPaint.setStrokeJoin(Paint.Join.ROUND);
            fillPaint.setStrokeCap(Paint.Cap.ROUND);
            fillPaint.setStrokeWidth(strokeSize);
            fillPaint.setAntiAlias(true);
            fillPaint.setFilterBitmap(true);
            fillPaint.setDither(true);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Matrix for the magic-mode redraw in onDraw; it is only created, in the constructor.
     */
    Matrix drawMatrix;

    /**
     * Returns true so the view keeps receiving every event of the gesture.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // The marker follows the raw finger position before the offset below is applied.
        if (mode == MAGIC || mode == MAGIC_MODE_RESTORE) {
            drawingPoint.x = x;
            drawingPoint.y = y;
        }

        // Drawing happens circleSpace pixels above the finger: with the finger at y=800 and
        // circleSpace 150, the path point is at 650.
        y = y - circleSpace;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                touch_start(x, y, event);

                break;
            case MotionEvent.ACTION_MOVE:

                touch_move(x, y);
                break;
            case MotionEvent.ACTION_UP:
                touch_up(event);

                break;
            // Other actions, such as a second finger going down or up, change nothing and skip the
            // redraw.
            default:
                return true;
        }
        invalidate();
        return true;
    }

    /**
     * Moves the most recently undone path back onto the end of paths.
     */
    public void redo() {
        if (undonePaths.size() > 0) {
            paths.add(undonePaths.remove(undonePaths.size() - 1));
            invalidate();
        }
    }

    /**
     * Snapshots the current pixels, including their alpha, into maskPixels; the magic routines use
     * it to decide which of their changes to reverse.
     */
    public void saveLastMaskData() {
        mBitmap.getPixels(maskPixels, 0, mBitmap.getWidth(), 0, 0, mBitmap.getWidth(), mBitmap.getHeight());
    }

    /**
     * Sets the image to edit; should be called before the view is laid out so onSizeChanged can
     * place it.
     */
    public void setBackgroundBitmap(Bitmap bitmap) {
        Log.e("setBackgroundBitmap", "Called");
        // Bitmap.copy needs a config, so ARGB_8888 is used when the source reports none.
        if(!bitmap.isMutable()) {
            bitmap = bitmap.copy(bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig(), true);
        }
        // width is the display width until onSizeChanged has run, and the view width after that.
        oBitmap = scaleDown(bitmap, width, false);

        // originalPixels is filled with oBitmap's width as the row stride; onSizeChanged fills it
        // again from mBitmap, whose width the magic routines read it with.
        oBitmap.getPixels(originalPixels, 0, oBitmap.getWidth(), 0, 0, oBitmap.getWidth(), oBitmap.getHeight());
        // onSizeChanged configures this paint, so it must exist before layout.
        fillPaint = new Paint();
    }

    public void setCircleSpace(int circleSpace) {
        this.circleSpace = circleSpace;
        invalidate();
    }

    public void setIs_zoom(boolean is_zoom) {
        this.is_zoom = is_zoom;
    }

    public void setMagicThreshold(int magicThreshold) {
        this.magicThreshold = magicThreshold;
    }

    /**
     * Unrecognised values leave the mode unchanged, but the view is still redrawn.
     */
    public void setMode(int mode) {
        if (mode == ERASER || mode == STROKE || mode == MAGIC || mode == MAGIC_MODE_RESTORE) {
            this.mode = mode;
        }
        invalidate();
    }

    public void setOnDrawChangedListener(OnDrawChangedListener onDrawChangedListener) {
        this.onDrawChangedListener = onDrawChangedListener;
    }

    /**
     * Replaces the list reference without redrawing; the caller must invalidate.
     */
    public void setPaths(ArrayList<Pair<Path, Paint>> paths) {
        this.paths = paths;
    }

    /**
     * Also switches to the matching mode, so the cursor circle shows the new size at once, while
     * strokes use it from the next touch_start.
     */
    public void setSize(int size, int mode) {
        switch (mode) {
            case STROKE:
                strokeSize = size;
                setMode(STROKE);
                break;
            case ERASER:
                eraserSize = size;
                setMode(ERASER);
                break;

            default:
                Log.e(logTag, "Wrong element choosen: " + mode);
                break;
        }
    }

    /**
     * Read only by the eraser branch of touch_start; stroke paths take their colours from the
     * bitmap shader.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setUndonePaths(ArrayList<Pair<Path, Paint>> undonePaths) {
        this.undonePaths = undonePaths;
    }

    /**
     * Moves the last committed path to undonePaths; pixel changes from the magic routines are not
     * undone.
     */
    public void undo() {
        if (paths.size() >= 1) {
            undonePaths.add(paths.remove(paths.size() - 1));
            invalidate();
        }
    }

}
