/*
 * Puts two overlapping stickers on a 300 by 300 StickerView and taps with a DOWN and then an UP at
 * one point. A listener records every sticker the view reports when a touch finishes, null
 * included. The tests therefore check both what is reported and what getCurrentSticker returns.
 */
package com.dalvaria.earth.photo.frame.Sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dalvaria.earth.photo.frame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    private StickerView view;
    private Sticker lower;
    private Sticker upper;
    private final List<Sticker> finished = new ArrayList<>();

    /** Two 48 by 48 stickers, the upper one added last and moved to overlap the lower from 24. */
    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        this.view = new StickerView(context);
        this.view.layout(0, 0, 300, 300);
        this.lower = new Sticker(context.getDrawable(R.drawable.pattern_bg_1));
        this.upper = new Sticker(context.getDrawable(R.drawable.pattern_bg_2));
        // Moves only the upper sticker, so it covers 24 to 72 on each axis while the lower stays
        // at 0 to 48.
        this.upper.getMatrix().postTranslate(24, 24);
        this.view.addSticker(this.lower);
        this.view.addSticker(this.upper);
        this.view.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerTouchFinished(Sticker sticker) {
                finished.add(sticker);
            }
        });
    }

    private void tap(float x, float y) {
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        // Same point as the DOWN, with no MOVE between.
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        this.view.dispatchTouchEvent(down);
        this.view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    @Test
    public void touchReportsTheTouchedStickerOrNull() {
        tap(10, 10);
        // 200,200 is past both stickers, so this tap reports null and clears the current sticker.
        tap(200, 200);
        assertEquals(2, this.finished.size());
        assertSame(this.lower, this.finished.get(0));
        assertNull(this.finished.get(1));
        assertNull(this.view.getCurrentSticker());
    }

    @Test
    public void overlapPicksTheTopmostSticker() {
        // 30,30 lies in both stickers; the search from the list's end meets the upper one first.
        tap(30, 30);
        assertSame(this.upper, this.finished.get(0));
    }

    @Test
    public void movedStickerIsHitWhereItNowIs() {
        // The lower sticker now covers x 100 to 148, so 10,10 falls in neither sticker and 110,10
        // falls in the moved one.
        this.lower.getMatrix().postTranslate(100, 0);
        tap(10, 10);
        tap(110, 10);
        assertNull(this.finished.get(0));
        assertSame(this.lower, this.finished.get(1));
    }

    @Test
    public void touchWithoutListenerStillPicksTheSticker() {
        // With no listener, the tap must still run without failing and still set the current
        // sticker.
        this.view.setOnStickerOperationListener(null);
        tap(10, 10);
        assertSame(this.lower, this.view.getCurrentSticker());
        assertEquals(0, this.finished.size());
    }
}
