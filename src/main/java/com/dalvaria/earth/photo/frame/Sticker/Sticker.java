package com.dalvaria.earth.photo.frame.Sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * One drawable on a StickerView, placed by its own matrix.
 */
public class Sticker {
    private final Drawable drawable;
    private final Matrix matrix = new Matrix();

    public Sticker(Drawable drawable) {
        this.drawable = drawable;
        // The drawable is drawn at its own size; the matrix alone moves it.
        this.drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /**
     * Hands out the matrix itself, so a caller's changes move the sticker on the next draw and in
     * hit tests.
     */
    public Matrix getMatrix() {
        return this.matrix;
    }

    public void draw(Canvas canvas) {
        // Save and restore keep this sticker's matrix from moving the stickers drawn after it.
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Whether the point lies within the bounds of the drawable's four corners as the matrix
     * places them.
     */
    public boolean contains(float x, float y) {
        int width = this.drawable.getIntrinsicWidth();
        int height = this.drawable.getIntrinsicHeight();
        // Corners in x, y pairs: top left, top right, bottom left, bottom right.
        float[] corners = new float[]{0, 0, width, 0, 0, height, width, height};
        this.matrix.mapPoints(corners);
        RectF bounds = new RectF();
        StickerBoundsUtils.getPointsBounds(bounds, corners);
        // After a rotation the box is larger than the drawable, so points near its corners count
        // as inside.
        return bounds.contains(x, y);
    }
}
