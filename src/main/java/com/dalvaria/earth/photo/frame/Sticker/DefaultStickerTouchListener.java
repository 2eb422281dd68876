/*
 * Default handling for sticker touches: a down event is passed to the view's
 * handleCurrentStickerTouch, a move does nothing, and an up event reports the view's current
 * sticker to its operation listener.
 */
package com.dalvaria.earth.photo.frame.Sticker;

import android.view.MotionEvent;

public class DefaultStickerTouchListener implements StickerTouchListener {
    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {
        stickerView.handleCurrentStickerTouch(motionEvent);
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent motionEvent) {

    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent motionEvent) {
        // The operation listener can be unset, so it is checked before the report.
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerTouchFinished(stickerView.getCurrentSticker());
        }
    }
}
