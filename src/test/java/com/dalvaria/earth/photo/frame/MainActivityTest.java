/*
 * Starts MainActivity through its full Robolectric lifecycle and checks the screen it builds: five
 * children in order, each with some height, the sticker drawn at the top left, each picker with
 * its adapter, and a stroke that clears the eraser's middle. Native graphics mode makes drawing
 * and pixel reads real, which the colour and alpha checks need.
 */
package com.dalvaria.earth.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.GridView;

import app.eraser.ImageEraserView;
import com.dalvaria.earth.photo.frame.Sticker.StickerView;
import com.dalvaria.earth.photo.frame.Text.FontAdapter;
import com.dalvaria.earth.photo.frame.Text.PatternAdapter;
import com.dalvaria.earth.photo.frame.Text.PresetImageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    @Test
    public void startShowsThePartsAndAStrokeErases() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // android.R.id.content holds what setContentView was given, here the single vertical
        // LinearLayout.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(5, layout.getChildCount());
        ImageEraserView eraser = (ImageEraserView) layout.getChildAt(0);
        // The sticker view shows its sticker at the top left.
        StickerView stickerView = (StickerView) layout.getChildAt(1);
        Bitmap shown = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        stickerView.draw(new Canvas(shown));
        // The sticker's matrix is still the identity, so its drawable sits at the view's origin;
        // the decoded bitmap's corner colour is expected at 10,10.
        assertEquals(BitmapFactory.decodeResource(activity.getResources(), R.drawable.pattern_bg_1).getPixel(0, 0),
                shown.getPixel(10, 10));
        assertTrue(((GridView) layout.getChildAt(2)).getAdapter() instanceof PresetImageAdapter);
        assertTrue(((Gallery) layout.getChildAt(3)).getAdapter() instanceof PatternAdapter);
        assertTrue(((GridView) layout.getChildAt(4)).getAdapter() instanceof FontAdapter);
        for (int i = 0; i < 5; i++) {
            // Each child has height 0 in its params and weight 1, so a positive height shows that
            // the weights split the layout's space.
            assertTrue(layout.getChildAt(i).getHeight() > 0);
        }

        // A finger stroke across the middle of the eraser, from edge to edge.
        long time = SystemClock.uptimeMillis();
        float y = eraser.getHeight() / 2f;
        // 41 events: DOWN at i 0, UP at 40 and MOVEs between, with x at i/40 of the width, so i 20
        // gives half the width.
        for (int i = 0; i <= 40; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 40 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time + i, action, eraser.getWidth() * i / 40f, y, 0);
            eraser.dispatchTouchEvent(event);
            event.recycle();
        }
        Bitmap result = eraser.getResult();
        assertEquals(0, Color.alpha(result.getPixel(result.getWidth() / 2, result.getHeight() / 2)));
        // The top row stays opaque, away from a stroke whose width the activity sets to 8.
        assertEquals(255, Color.alpha(result.getPixel(result.getWidth() / 2, 0)));
    }
}
