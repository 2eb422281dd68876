package app.eraser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Erasing never touches the source bitmap. Strokes are drawn into a mask of the same size, and
 * getResult keeps source pixels only where the mask has alpha, so undo and redo only need to swap
 * masks.
 */
@SuppressLint("ViewConstructor")
public class ImageEraserView extends View implements View.OnTouchListener {
    /**
     * Maximum number of mask snapshots kept. Once it is exceeded, the oldest is dropped, so undo
     * cannot go back further than this.
     */
    private static final int HISTORY_SIZE = 30;
    private float[] touchPosition =
            new float[2]; // the position of touch events on the view, relative to the top left
    // corner
    private float[] translation = new float[2];
    private float baseScale = 1;
    private int historyPointer = -1;
    private Mode mode = Mode.ERASE;
    private float smoothWidth;
    private float strokeWidth;
    private Paint erasePaint;
    private Paint repairPaint;
    private ScaleGestureDetector scaleDetector;
    private float zoomScale = 1;
    private float lastX;
    private float lastY;
    private int centerX;
    private int centerY;
    private ArrayList<byte[]> history;
    private Path erasePath;
    private Path repairPath;
    private Bitmap sourceBitmap;
    private Bitmap resultBitmap;
    private Bitmap overlayMaskBitmap;
    private Canvas resultCanvas;
    private Canvas overlayMaskCanvas;
    private int [] magicOriginPixels;
    private int [] overlayPixels;
    private Paint cursorFillPaint, cursorStrokePaint, sourcePaint, overlayMaskPaint;
    private Rect transformedRect; // an invisible rectangle representing the transformed image,
    // transformed by scaling and translation
    private Handler handler;
    /**
     * Set by endStroke and consumed by onDraw. The snapshot is taken only after the finished
     * stroke has been drawn into the mask.
     */
    private boolean pendingSnapshot; // true when the state of the bitmap has changed and is not yet stored
    private float displacement =
            0; // vertical displacement between the touch point and the target point
    private int magicThreshold;
    public PointF magicPoint;

    boolean showResult = false;

    // touch gestures
    private int pointerId = -1;
    /**
     * Set when the finger leaves the image. The next on-image point then starts a new path instead
     * of joining across the gap.
     */
    boolean awaitingDown = false;

    public ImageEraserView(Context context, Bitmap bitmap) {
        super(context);

        initialize(bitmap);
    }

    /**
     * A coordinate of -1 is the off-image value from toImageX and toImageY.
     */
    private void startStroke(float x, float y) {
        // check if the touch event is on the image
        if (((x < 0) || (y < 0))) {
            awaitingDown = true;
        } else {
            erasePath.reset();
            repairPath.reset();
            erasePath.moveTo(x, y);
            repairPath.moveTo(x, y);
            lastX = x;
            lastY = y;
        }
    }

    private void continueStroke(float x, float y) {

        if (((x < 0) || (y < 0))) {
            awaitingDown = true;
        } else if (x >= 0 && y >= 0 && awaitingDown) {
            awaitingDown = false;
            startStroke(x, y);

        } else {
            // Points closer than 4 image pixels on both axes are skipped, which keeps the path
            // from filling with tiny segments.
            float dx = Math.abs(x - lastX);
            float dy = Math.abs(y - lastY);

            if (dx >= 4 || dy >= 4) {
                if (mode == Mode.ERASE) {
                    // Curves toward the midpoint, with the previous point as control. For example,
                    // last (10,10) and new (20,14) give control (10,10) and end (15,12).
                    erasePath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);

                } else if (mode == Mode.REPAIR) {
                    repairPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);

                }
                lastX = x;
                lastY = y;
            }
        }
    }

    private void endStroke(float x, float y) {
        // Lifting the finger off the image adds no final segment and requests no snapshot.
        if (!((x < 0) || (y < 0))) {
            if (mode == Mode.ERASE) {
                erasePath.lineTo(x, y);
            } else {
                repairPath.lineTo(x, y);
            }

            // requests post-onDraw to save a compressed copy of the overlay mask for the history
            pendingSnapshot = true;
        }
    }

    /**
     * Stores a PNG copy of the mask (lossless, so restoring is exact) and resets both paths. The
     * strokes are now part of the mask and must not be drawn again.
     */
    private void saveHistory() {
        // remove all history after this snapshot
        if (historyPointer < history.size() - 1) {
            for (int i = history.size() - 1; i > historyPointer; --i) {
                history.remove(i);
            }
        }

        // compress image data to save memory
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        overlayMaskBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

        // record history, and move the history pointer to the end of the list
        history.add(stream.toByteArray());
        historyPointer++;
        if (historyPointer > history.size()) {
            historyPointer = history.size() - 1;
        }

        // Drops the oldest entry and shifts the pointer so it still indexes the newest entry.
        if (history.size() > HISTORY_SIZE) {
            history.remove(0);
            historyPointer--;
        }

        // reset eraser and repair paths after snapshot is recorded
        erasePath.reset();
        repairPath.reset();
    }

    private float getScale() {
        return baseScale * zoomScale;
    }

    private void initialize(Bitmap source) {
        setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(this.getContext(), new ScaleListener());

        // drawing handlers
        erasePath = new Path();
        repairPath = new Path();

        history = new ArrayList<>();
        handler = new Handler();

        sourceBitmap = source;
        // The result needs its own mutable ARGB_8888 bitmap, because getResult clears and redraws
        // it on every frame.
        resultBitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        resultCanvas = new Canvas(resultBitmap);

        // Unchanged copy of the source pixels. The magic selection compares colors against it and
        // restores pixels from it.
        magicOriginPixels=new int[sourceBitmap.getWidth() * sourceBitmap.getHeight()];
        source.getPixels(magicOriginPixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());

        overlayMaskBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        overlayMaskCanvas = new Canvas(overlayMaskBitmap);
        // An opaque white mask shows the whole image. It must be filled before saveHistory, so
        // that history entry 0, the floor for undo, is the unedited state.
        overlayMaskCanvas.drawARGB(255, 255, 255, 255);
        saveHistory();
        overlayPixels=new int[sourceBitmap.getWidth() * sourceBitmap.getHeight()];
        captureOverlayPixels();
        // drawing paints
        erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR makes the mask transparent under the stroke, which hides the source there.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setAntiAlias(true);
        erasePaint.setFilterBitmap(true);
        erasePaint.setDither(true);
        erasePaint.setColor(Color.TRANSPARENT);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        // strokeWidth and smoothWidth are still 0 here. The real widths arrive through
        // setStrokeWidth and setSmoothWidth.
        erasePaint.setStrokeWidth(strokeWidth);
        erasePaint.setShadowLayer(smoothWidth, 0, 0, Color.BLACK);

        repairPaint = new Paint();
        repairPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        repairPaint.setAntiAlias(true);
        repairPaint.setStyle(Paint.Style.STROKE);
        repairPaint.setStrokeJoin(Paint.Join.ROUND);
        repairPaint.setStrokeCap(Paint.Cap.ROUND);
        // The repair stroke is wider than the erase stroke by smoothWidth, matching the cursor
        // radius drawn in REPAIR mode.
        repairPaint.setStrokeWidth(strokeWidth + smoothWidth);

        sourcePaint = new Paint();
        sourcePaint.setAntiAlias(true);

        overlayMaskPaint = new Paint();
        // DST_IN keeps the result's pixels scaled by the mask's alpha. Only the mask's alpha
        // matters, not its color.
        overlayMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        overlayMaskPaint.setAntiAlias(true);

        // cursor for drawing/erasing
        cursorFillPaint = new Paint();
        cursorFillPaint.setAntiAlias(true);
        cursorFillPaint.setColor(Color.RED);
        cursorFillPaint.setStyle(Paint.Style.FILL);
        cursorFillPaint.setStrokeJoin(Paint.Join.ROUND);
        cursorFillPaint.setStrokeWidth(8.0F);

        cursorStrokePaint = new Paint();
        cursorStrokePaint.setAntiAlias(true);
        cursorStrokePaint.setColor(Color.RED);
        cursorStrokePaint.setStyle(Paint.Style.STROKE);
        cursorStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        cursorStrokePaint.setStrokeWidth(2.0F);
    }

    private void updateDestRect() {
        // compute the on-screen rectangle of the scaled and translated bitmap
        int scaledWidth = Math.round(sourceBitmap.getWidth() * getScale());
        int scaledHeight = Math.round(sourceBitmap.getHeight() * getScale());
        // Adding 0.5 before the cast rounds non-negative translations. For example, a 1000-wide
        // image at scale 0.5 in a view centered at 540 gives left 290 and right 790.
        int left = centerX + (int) (translation[0] + 0.5f) - (scaledWidth / 2);
        int top = centerY + (int) (translation[1] + 0.5f) - (scaledHeight / 2);
        transformedRect = new Rect(left, top, left + scaledWidth, top + scaledHeight);
    }

    private void handleEraseTouch(MotionEvent event) {
        // convert touch position to image coordinates
        float x = toImageX(event.getX());
        // The target sits displacement pixels above the finger, where the cursor ring is drawn.
        float y = toImageYAdjusted(event.getY());

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // start stroke
                startStroke(x, y);
                break;

            case MotionEvent.ACTION_MOVE:
                // continue stroke
                continueStroke(x, y);
                break;

            case MotionEvent.ACTION_UP:
                // draw line and request snapshot
                endStroke(x, y);
                break;
        }
        invalidate();
    }

    private void handleMagicTouch(MotionEvent event) {
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_UP:
                magicPoint.x = toImageX(event.getX());
                magicPoint.y = toImageYAdjusted(event.getY());
                break;
            // While the finger is down, onDraw reuses the last result and skips the full per-pixel
            // pass. The selection is recomputed on the redraw after ACTION_UP.
            default:
                showResult = true;
        }
        invalidate();
    }



    private void handleMoveTouch(MotionEvent event) {
        // pass input to ScaleGestureDetector
        scaleDetector.onTouchEvent(event);

        int pointerIndex;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // log coordinates
                if (pointerId == -1) {
                    pointerIndex = event.getActionIndex();
                    lastX = event.getX(pointerIndex);
                    lastY = event.getY(pointerIndex);

                    // save pointer id
                    pointerId = event.getPointerId(pointerIndex);
                    break;
                }
                // a pointer is already tracked: handle like a move
            case MotionEvent.ACTION_MOVE:
                pointerIndex = event.findPointerIndex(pointerId);
                float dx = event.getX(pointerIndex) - lastX;
                float dy = event.getY(pointerIndex) - lastY;

                lastX = event.getX(pointerIndex);
                lastY = event.getY(pointerIndex);

                // translate bitmap
                translation[0] += dx;
                translation[1] += dy;

                // clamp translation to half of the displayed bitmap dimensions
                translation[0] = Math.max(-sourceBitmap.getWidth() * getScale() / 2,
                        Math.min(translation[0], sourceBitmap.getWidth() * getScale() / 2));
                translation[1] = Math.max(-sourceBitmap.getHeight() * getScale() / 2,
                        Math.min(translation[1], sourceBitmap.getHeight() * getScale() / 2));
                break;
            case MotionEvent.ACTION_UP:
                // reset pointer id
                pointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerIndex = event.getActionIndex();

                if (event.getPointerId(pointerIndex) == pointerId) {
                    // choose any other pointer id except the one being released
                    pointerIndex = (pointerIndex == 0) ? 1 : 0;

                    // log coordinates
                    lastX = event.getX(pointerIndex);
                    lastY = event.getY(pointerIndex);

                    // save pointer id
                    pointerId = event.getPointerId(pointerIndex);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pointerId = -1;
                pointerIndex = event.getActionIndex();

                if (event.getPointerId(pointerIndex) == pointerId) {
                    // choose any other pointer id except the one being released
                    pointerIndex = (pointerIndex == 0) ? 1 : 0;

                    // log coordinates
                    lastX = event.getX(pointerIndex);
                    lastY = event.getY(pointerIndex);

                    // save pointer id
                    pointerId = event.getPointerId(pointerIndex);
                }
                break;
        }
        invalidate();
    }

    /**
     * Maps a view x to an image x, or -1 when it lies outside the image. For example, with left
     * 290 and scale 0.5, view x 540 maps to image x 500.
     */
    private float toImageX(float x) {
        float left = (centerX + translation[0] - (sourceBitmap.getWidth() * getScale() / 2));
        if (x < left) {
            return -1;
        }
        if (x > (sourceBitmap.getWidth() * getScale()) + left) {
            return -1;
        }
        return (x - left) / getScale();
    }

    private float toImageY(float y) {
        float top = (centerY + translation[1] - (sourceBitmap.getHeight() * getScale() / 2));
        if (y < top) {
            return -1;
        }
        if (y > (sourceBitmap.getHeight() * getScale()) + top) {
            return -1;
        }
        return (y - top) / getScale();
    }

    private float toImageYAdjusted(float y) {
        return toImageY(y - displacement);
    }

    private void restoreSnapshot() {
        erasePath.reset();
        repairPath.reset();

        // In a new Canvas, both paths are reset first, so pending strokes are not drawn over the
        // restored mask.
        if (historyPointer > -1) {
            // obtain an immutable copy of the snapshot from the history
            Bitmap immutableSnapshot =
                    BitmapFactory.decodeByteArray(
                            history.get(historyPointer), 0, history.get(historyPointer).length);

            // make a mutable copy out of the immutable snapshot
            overlayMaskBitmap = immutableSnapshot.copy(Bitmap.Config.ARGB_8888, true);

            // recreate canvas for this snapshot
            overlayMaskCanvas = new Canvas(overlayMaskBitmap);
        } else {
            // reset mask to pure white
            overlayMaskCanvas.drawColor(Color.WHITE);
        }
    }

    /**
     * Builds the editor's current result and returns the result bitmap.
     *
     * @return the editor's bitmap result
     */
    public Bitmap getResult() {
        // The mask is redrawn from the current paths on every frame. The paths hold only the
        // stroke not yet snapshotted.
        if (mode != Mode.MAGIC) {
            // erase operations in alpha mask
            repairPaint.setXfermode(
                    (mode == Mode.ERASE)
                            ?
                            (new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP))
                            : (new PorterDuffXfermode(PorterDuff.Mode.SRC)));
            overlayMaskCanvas.drawPath(erasePath, erasePaint);
            overlayMaskCanvas.drawPath(repairPath, repairPaint);
        } else {
            applyMagicSelection();
        }

// prepare result bitmap for drawing
        resultBitmap.setHasAlpha(true);

// clear result canvas
        resultCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

// draw source bitmap onto canvas
        resultCanvas.drawBitmap(sourceBitmap, 0, 0, sourcePaint);

// apply erase mask onto source bitmap
        resultCanvas.drawBitmap(overlayMaskBitmap, 0, 0, overlayMaskPaint);
        return resultBitmap;

    }

    /**
     * Rebuilds the mask from the current history entry on each call, so a new tap replaces the
     * previous selection rather than adding to it.
     */
    public void applyMagicSelection() {

        int layoutWidth = overlayMaskBitmap.getWidth();
        int layoutHeight = overlayMaskBitmap.getHeight();

        if (this.magicPoint == null) {
            return;
        }

        int[] pixels = new int[overlayMaskBitmap.getWidth() * overlayMaskBitmap.getHeight()];
        // clamp the history pointer to the last entry of the history list
        if (historyPointer >= history.size()) {
            historyPointer = history.size() - 1;
        }
        BitmapFactory.decodeByteArray(
                        history.get(historyPointer), 0, history.get(historyPointer).length)
                .getPixels(pixels, 0, overlayMaskBitmap.getWidth(), 0, 0,
                        overlayMaskBitmap.getWidth(), overlayMaskBitmap.getHeight());


        // The index is only used after the bounds check below, which also rejects the -1 off-image
        // value.
        int touchedIndex = (int) this.magicPoint.y * layoutWidth + (int) this.magicPoint.x;


        if ((int) this.magicPoint.x >= layoutWidth || (int) this.magicPoint.x < 0 ||
                (int) this.magicPoint.y >= layoutHeight || (int) this.magicPoint.y < 0) return;
        int touched_color_Red = (magicOriginPixels[touchedIndex] >> 16) & 0xFF;      //Red Component of Touched Pixel
        int touched_color_Green = (magicOriginPixels[touchedIndex] >> 8) & 0xFF;     //Green Component of Touched Pixel
        int touched_color_Blue = magicOriginPixels[touchedIndex] & 0xFF;             //Blue Component of Touched Pixel


        for (int i = 0; i < layoutHeight; i++) {
            for (int j = 0; j < layoutWidth; j++) {

                int ix = i * layoutWidth + j;
                int a_current = (pixels[ix] >> 24) & 0xFF;                 //Alpha Value of Pixel
                int a_original = (magicOriginPixels[ix] >> 24) & 0xFF;             //Alpha Value of Pixel
                int red = (magicOriginPixels[ix] >> 16) & 0xFF;             //Red Component of Pixel
                int green = (magicOriginPixels[ix] >> 8) & 0xFF;            //Green Component of Pixel
                int blue = magicOriginPixels[ix] & 0xFF;                    //Blue Component of Pixel
                int a = (overlayPixels[ix] >> 24) & 0xFF;                   //Alpha Value of previous Pixel

                // A pixel is hidden when it is still visible and every channel differs from the
                // tapped color by less than the threshold. A threshold of 0 selects nothing. With
                // threshold 10 and tapped red 100, reds 91 to 109 match.
                if (a_current > 0 && (Math.abs(red - touched_color_Red) < magicThreshold &&
                        Math.abs(green - touched_color_Green) < magicThreshold &&
                        Math.abs(blue - touched_color_Blue) < magicThreshold)) {
                    pixels[ix] = Color.TRANSPARENT;
                } else if (a > 0 && a_current == Color.TRANSPARENT && (Math.abs(red - touched_color_Red) >= magicThreshold ||
                        Math.abs(green - touched_color_Green) >= magicThreshold ||
                        Math.abs(blue - touched_color_Blue) >= magicThreshold)) {
                    pixels[ix] = (a_original << 24) | (red << 16) | (green << 8) | blue;
                }

            }
        }
        overlayMaskBitmap.setPixels(pixels, 0, layoutWidth, 0, 0, layoutWidth, layoutHeight);
    }

    /**
     * Redoes the most recently undone change, if there is one.
     */
    public void redo() {
        // move history pointer to next record, unless we are already at the end of the history
        historyPointer = (historyPointer < history.size() - 1) ? historyPointer + 1 : history.size() - 1;
        restoreSnapshot();
        invalidate();
    }

    /**
     * Resets the drawing surface.
     */
    public void reset() {
        erasePath.reset();
        repairPath.reset();

        // reset mask to pure white
        overlayMaskCanvas.drawColor(Color.WHITE);

        // reset history
        history.clear();
        historyPointer = -1;
        // After clearing, the white mask becomes the only entry, at index 0.
        saveHistory();
        invalidate();
    }

    /**
     * Copies the mask as it is now. applyMagicSelection treats it as the state from before the
     * magic selection.
     */
    public void captureOverlayPixels() {
        overlayMaskBitmap.getPixels(overlayPixels, 0, overlayMaskBitmap.getWidth(), 0, 0, overlayMaskBitmap.getWidth(), overlayMaskBitmap.getHeight());
    }

    // region VIEW METHODS

    /**
     * On each time the view is invalidated, re-calculate the destination
     * rectangle and re-draw the result.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        updateDestRect();

        if (!showResult) {
            // getResult also commits the current paths into the mask. The snapshot posted below
            // runs after this draw, so it includes the finished stroke.
            canvas.drawBitmap(getResult(), null, transformedRect, null);
        } else {
            canvas.drawBitmap(resultBitmap, null, transformedRect, null);
            showResult = false;
        }
        // draw cursor on touch point
        if (mode != Mode.MOVE) {
            canvas.drawCircle(touchPosition[0], touchPosition[1], 10, cursorFillPaint);
            if (mode == Mode.MAGIC) {
                canvas.drawCircle(touchPosition[0], touchPosition[1] - displacement, 20, cursorStrokePaint);
            } else {

                // For example, strokeWidth 40 at scale 2 (base scale times zoom) gives radius 40.
                float touchRadius = ((mode == Mode.REPAIR) ? (strokeWidth + smoothWidth) : strokeWidth) * getScale() / 2;

                // draw the circle at a vertical displacement, with _displacement_ being the distance between
                // the finger and the circle
                canvas.drawCircle(touchPosition[0], touchPosition[1] - displacement, touchRadius, cursorStrokePaint);
            }
        }

        // if a snapshot has been requested, create it by queueing a task on the message queue
        if (pendingSnapshot) {
            handler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            saveHistory();
                        }
                    });
            pendingSnapshot = false;
        }
    }

    /**
     * When the size of the view is determined, set the base scale and center
     * of the image.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = w / 2;
        centerY = h / 2;

        if (sourceBitmap == null) {
            return; /// bitmap not yet assigned to ImageEraserView
        }

        // calculate base scale so that the whole image fits inside the view
        if (((float) sourceBitmap.getWidth()) / sourceBitmap.getHeight() > ((float) w) / h) {
            baseScale = ((float) w) / sourceBitmap.getWidth();
        } else {
            baseScale = ((float) h) / sourceBitmap.getHeight();
        }

        magicPoint = new PointF(centerX, centerY);

        invalidate();
    }

    /**
     * Handles all touch input from the touch listener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // store touch position as scale can change independently of touch position
        touchPosition = new float[]{event.getX(), event.getY()};

        switch (mode) {
            case MAGIC:
                // magic wand handler
                handleMagicTouch(event);
                break;
            case ERASE:
            case REPAIR:
                // repair and eraser mode
                handleEraseTouch(event);
                break;
            case MOVE:
                // move mode handler
                handleMoveTouch(event);
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
    //endregion

    //region NESTED CLASSES

    /**
     * Handler for scale gestures
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            zoomScale *= detector.getScaleFactor();
            // Zoom stays within 0.5 to 5 times the fitted scale.
            zoomScale = Math.max(0.5f, Math.min(zoomScale, 5.0f));
            invalidate();
            return true;
        }
    }

    //endregion

    public enum Mode {
        MAGIC,
        ERASE,
        REPAIR,
        MOVE
    }

    public void setDisplacement(float displacement) {
        this.displacement = displacement;
        invalidate();
    }

    public void setMagicThreshold(int threshold) {
        this.magicThreshold = threshold;
        invalidate();
    }

    /**
     * Sets the mode of the editor. In magic wand mode, all erase and repair operations are ignored.
     */
    public void setMode(Mode newMode) {
        // Captures the mask before the magic selection starts, for the restore rule in
        // applyMagicSelection.
        if (newMode == Mode.MAGIC) {
            captureOverlayPixels();
            magicPoint = new PointF(centerX, centerY);
        }

        // Leaving MAGIC mode stores the selected mask as a history entry, so it can be undone.
        if (mode == Mode.MAGIC) {
            saveHistory();
        }
        mode = newMode;
        invalidate();
    }

    public void setSmoothWidth(int smoothWidth) {
        this.smoothWidth = smoothWidth;
        erasePaint.setShadowLayer(smoothWidth, 0, 0, Color.BLACK);
        repairPaint.setStrokeWidth(strokeWidth + smoothWidth);
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        erasePaint.setStrokeWidth(strokeWidth);
        repairPaint.setStrokeWidth(strokeWidth + smoothWidth);
        invalidate();
    }

    public void undo() {
        // decrement history pointer  unless we are already at the first image
        historyPointer = (historyPointer > 0) ? historyPointer - 1 : 0;

        // special case for when the pointer is at the end of the history
        if (historyPointer >= history.size()) {
            historyPointer = history.size() - 1;
        }
        restoreSnapshot();
        invalidate();
    }
}
