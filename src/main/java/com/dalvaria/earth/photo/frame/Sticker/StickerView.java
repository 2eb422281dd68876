/*
 * Keeps a list of stickers that it both paints and searches when a touch lands. Each touch goes to
 * one fixed default touch listener. handleCurrentStickerTouch searches the list from its end, so
 * where stickers overlap, the one drawn last wins. Its pick stays in currentSticker until the next
 * search.
 */
package com.dalvaria.earth.photo.frame.Sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its stickers in the order they were added, so a later sticker lies on top, and hands
 * each touch to its StickerTouchListener.
 */
public class StickerView extends View {
    private final List<Sticker> stickers = new ArrayList<>();
    private final StickerTouchListener stickerTouchListener = new DefaultStickerTouchListener();
    /**
     * Null before any search and after a search that found nothing under the touch.
     */
    private Sticker currentSticker;
    private OnStickerOperationListener onStickerOperationListener;

    public StickerView(Context context) {
        super(context);
    }

    public void addSticker(Sticker sticker) {
        this.stickers.add(sticker);
        // Redraws so the new sticker shows at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : this.stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.stickerTouchListener.onTouchDown(this, event);
                break;
            case MotionEvent.ACTION_MOVE:
                this.stickerTouchListener.onTouchMove(this, event);
                break;
            case MotionEvent.ACTION_UP:
                this.stickerTouchListener.onTouchUp(this, event);
                break;
        }
        // Returning true, including for DOWN, keeps the gesture's later MOVE and UP events coming
        // here; other actions, such as CANCEL, reach no listener method.
        return true;
    }

    /**
     * Makes the topmost sticker under the touch the current one, or none when no sticker is there.
     */
    public void handleCurrentStickerTouch(MotionEvent event) {
        // Cleared first, so a touch that misses every sticker drops the earlier pick.
        this.currentSticker = null;
        for (int i = this.stickers.size() - 1; i >= 0; i--) {
            // contains tests the box around the sticker's mapped corners, so for a rotated sticker
            // a point just outside a corner still hits. For stickers at 0 to 48 and 24 to 72, a
            // touch at 30,30 is in both, and the later one is met first.
            if (this.stickers.get(i).contains(event.getX(), event.getY())) {
                this.currentSticker = this.stickers.get(i);
                break;
            }
        }
    }

    public Sticker getCurrentSticker() {
        return this.currentSticker;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return this.onStickerOperationListener;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener onStickerOperationListener) {
        this.onStickerOperationListener = onStickerOperationListener;
    }

    public interface OnStickerOperationListener {
        void onStickerTouchFinished(Sticker sticker);
    }
}
