/*
 * Callbacks for the down, move and up stages of a touch, each given the sticker view and the raw
 * MotionEvent.
 */
package com.dalvaria.earth.photo.frame.Sticker;

import android.view.MotionEvent;

public interface StickerTouchListener {


    void onTouchDown(StickerView stickerView, MotionEvent motionEvent);

    void onTouchMove(StickerView stickerView, MotionEvent motionEvent);

    void onTouchUp(StickerView stickerView, MotionEvent motionEvent);
}
