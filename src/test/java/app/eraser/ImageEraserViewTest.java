package app.eraser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEraserViewTest {
    /**
     * A red of 200 leaves room above it for the near colours of the magic test.
     */
    private static final int RED = Color.rgb(200, 0, 0);

    /** A view as wide as given and 100 high over a 100 by 100 photo, so its scale is 1. */
    private static ImageEraserView eraser(Bitmap photo, int width) {
        ImageEraserView view = new ImageEraserView(RuntimeEnvironment.getApplication(), photo);
        // Layout alone gives the view its size; with a width of 200 the photo is centred at view x
        // 50 to 150.
        view.layout(0, 0, width, 100);
        // Width 10 clears about y 45 to 55 along a stroke at y 50, leaving y 10 and 90.
        view.setStrokeWidth(10);
        return view;
    }

    private static Bitmap photo(int color) {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        return photo;
    }

    /** Down at the first point, a move through each next one, up at the last. */
    private static void touch(ImageEraserView view, float... xy) {
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // First pair goes down and last pair up, so at least two points are needed to end the
            // gesture.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times rise with each point so every event comes after the last.
            MotionEvent event = MotionEvent.obtain(time, time + i, action, xy[i], xy[i + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static void horizontalStroke(ImageEraserView view, float fromX, float toX, float y) {
        // Eleven points of two coordinates; from 10 to 90 they fall 8 apart: 10, 18, up to 90.
        float[] xy = new float[22];
        for (int i = 0; i <= 10; i++) {
            xy[2 * i] = fromX + (toX - fromX) * i / 10;
            xy[2 * i + 1] = y;
        }
        touch(view, xy);
    }

    /** Draws the view as the screen would, then runs the snapshot that onDraw posts. */
    private static void drawAndSettle(ImageEraserView view) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        // Runs the snapshot onDraw posted, which the repair and undo checks below wait for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int alpha(ImageEraserView view, int x, int y) {
        // The result is in photo pixels, not view pixels.
        return Color.alpha(view.getResult().getPixel(x, y));
    }

    @Test
    public void eraseStrokeClearsOnlyUnderTheStroke() {
        ImageEraserView view = eraser(photo(RED), 100);
        horizontalStroke(view, 10, 90, 50);
        assertEquals(0, alpha(view, 50, 50));
        assertEquals(255, alpha(view, 50, 10));
        assertEquals(255, alpha(view, 50, 90));
    }

    @Test
    public void repairStrokeBringsErasedPixelsBack() {
        ImageEraserView view = eraser(photo(RED), 100);
        horizontalStroke(view, 10, 90, 50);
        drawAndSettle(view);
        assertEquals(0, alpha(view, 50, 50));
        view.setMode(ImageEraserView.Mode.REPAIR);
        horizontalStroke(view, 10, 90, 50);
        // The whole colour returns, not just its alpha.
        assertEquals(RED, view.getResult().getPixel(50, 50));
    }

    @Test
    public void magicTapHidesOnlyColoursWithinTheThreshold() {
        // Left quarter the red, second quarter within 10 of it, third 11 off, right quarter blue.
        Bitmap photo = photo(RED);
        for (int y = 0; y < 100; y++) {
            for (int x = 25; x < 100; x++) {
                photo.setPixel(x, y, x < 50 ? Color.rgb(205, 3, 0) : x < 75 ? Color.rgb(211, 0, 0) : Color.BLUE);
            }
        }
        ImageEraserView view = eraser(photo, 100);
        view.setMagicThreshold(10);
        view.setMode(ImageEraserView.Mode.MAGIC);
        // A tap in the red quarter; the near colour to x 49 goes with it, the one 11 off stays.
        touch(view, 10, 50, 10, 50);
        assertEquals(0, alpha(view, 10, 50));
        assertEquals(0, alpha(view, 40, 50));
        assertEquals(255, alpha(view, 60, 50));
        assertEquals(255, alpha(view, 90, 50));

        // Threshold 0 selects nothing, not even the tapped colour.
        view.setMagicThreshold(0);
        touch(view, 10, 50, 10, 50);
        // The second tap replaces the first tap's selection, so the pixel shows again.
        assertEquals(255, alpha(view, 10, 50));
    }

    @Test
    public void magicModeChosenBeforeLayout() {
        ImageEraserView view = new ImageEraserView(RuntimeEnvironment.getApplication(), photo(RED));
        view.setMagicThreshold(10);
        // Mode and threshold are set while the view has no size, and must still hold after layout.
        view.setMode(ImageEraserView.Mode.MAGIC);
        view.layout(0, 0, 100, 100);
        touch(view, 10, 50, 10, 50);
        assertEquals(0, alpha(view, 10, 50));
    }

    @Test
    public void cursorRingIsAsWideAsTheStrokeOnScreen() {
        // 200 by 200 fits the photo at base scale 2, so stroke width 40 erases 80 view pixels wide.
        ImageEraserView view = new ImageEraserView(RuntimeEnvironment.getApplication(), photo(Color.WHITE));
        view.layout(0, 0, 200, 200);
        view.setStrokeWidth(40);
        // Only a down and no up, so the ring is still on screen when drawn.
        pointers(view, MotionEvent.ACTION_DOWN, 0, 100, 100);
        Bitmap screen = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        // A delta of 64 allows for edge smoothing at the ring's x 140, 40 from the centre.
        assertEquals(0, Color.green(screen.getPixel(140, 100)), 64);
        // Inside the ring the down alone has left the white photo as it was.
        assertEquals(Color.WHITE, screen.getPixel(130, 100));
    }

    @Test
    public void strokeAfterMoveLandsOnTheMovedImage() {
        ImageEraserView view = eraser(photo(RED), 100);
        view.setMode(ImageEraserView.Mode.MOVE);
        // Moves the image 20 right; the repeated last point adds no movement on the up.
        touch(view, 50, 50, 70, 50, 70, 50);
        view.setMode(ImageEraserView.Mode.ERASE);
        // The image now starts at view x 20, so view x 30 is image x 10.
        touch(view, 30, 10, 30, 30, 30, 50, 30, 70, 30, 90);
        assertEquals(0, alpha(view, 10, 50));
        // Image x 30 lay under view x 30 before the move and is untouched.
        assertEquals(255, alpha(view, 30, 50));
    }

    /** One event of a gesture with the given pointer ids, each followed by its x and y. */
    private static void pointers(ImageEraserView view, int action, float... idXY) {
        int count = idXY.length / 3;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = (int) idXY[3 * i];
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = idXY[3 * i + 1];
            coords[i].y = idXY[3 * i + 2];
        }
        // All events share time 0; precision 1 and zeros fill the rest.
        MotionEvent event = MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void moveFollowsTheTrackedFingerWhenAnotherComesDown() {
        ImageEraserView view = eraser(photo(RED), 100);
        view.setMode(ImageEraserView.Mode.MOVE);
        // Finger 0 and then 1 come down, 0 lifts and comes down again where it was; none moves.
        pointers(view, MotionEvent.ACTION_DOWN, 0, 50, 50);
        // The action bits name index 1, the new second finger.
        pointers(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 50, 50, 1, 80, 50);
        // Index 0 lifts, so finger 1 becomes index 0; tracking by index instead of id would read a
        // jump of 30.
        pointers(view, MotionEvent.ACTION_POINTER_UP, 0, 50, 50, 1, 80, 50);
        pointers(view, MotionEvent.ACTION_MOVE, 1, 80, 50);
        // Finger 0 returns at index 0 where it lifted.
        pointers(view, MotionEvent.ACTION_POINTER_DOWN, 0, 50, 50, 1, 80, 50);
        pointers(view, MotionEvent.ACTION_MOVE, 0, 50, 50, 1, 80, 50);
        pointers(view, MotionEvent.ACTION_MOVE, 0, 50, 50, 1, 80, 50);
        pointers(view, MotionEvent.ACTION_POINTER_UP, 0, 50, 50, 1, 80, 50);
        pointers(view, MotionEvent.ACTION_UP, 1, 80, 50);
        view.setMode(ImageEraserView.Mode.ERASE);
        // The image has not moved, so view x 10 is still image x 10.
        touch(view, 10, 10, 10, 30, 10, 50, 10, 70, 10, 90);
        assertEquals(0, alpha(view, 10, 50));
    }

    @Test
    public void undoRedoAndReset() {
        ImageEraserView view = eraser(photo(RED), 100);
        horizontalStroke(view, 10, 90, 50);
        drawAndSettle(view);
        view.undo();
        assertEquals(255, alpha(view, 50, 50));
        view.redo();
        assertEquals(0, alpha(view, 50, 50));
        view.reset();
        assertEquals(255, alpha(view, 50, 50));
        // Reset clears the redo history, so nothing comes back.
        view.redo();
        assertEquals(255, alpha(view, 50, 50));
    }

    @Test
    public void strokeBegunOffTheImageStartsWhereItComesOn() {
        // 200 wide, so the image spans view x 50 to 150.
        ImageEraserView view = eraser(photo(RED), 200);
        // Points fall every 16 view pixels, so the first on the image is view x 64, image x 14;
        // image x 1 lies before it.
        horizontalStroke(view, 0, 160, 50);
        assertEquals(0, alpha(view, 50, 50));
        // Nothing joins the off-image start to the path, neither at the left edge nor the corner.
        assertEquals(255, alpha(view, 1, 50));
        assertEquals(255, alpha(view, 2, 2));
    }
}
