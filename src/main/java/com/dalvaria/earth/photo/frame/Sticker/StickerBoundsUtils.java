package com.dalvaria.earth.photo.frame.Sticker;

import android.graphics.RectF;

/**
 * Utility for the axis-aligned bounds of a set of transformed sticker points.
 */
class StickerBoundsUtils {
    /**
     * Fills bounds with the box around points, read as x,y pairs; an odd trailing value is ignored.
     * Coordinates are rounded to one decimal first, so 3.14 becomes 31.4, rounds to 31, then gives
     * 3.1.
     */
    public static void getPointsBounds(RectF bounds, float[] points) {
        // Starting inverted at infinity lets the first point set all four edges, with no special
        // case for it.
        bounds.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < points.length; i += 2) {
            // Rounding absorbs float noise from matrix mapping, so bounds do not flicker by tiny
            // fractions between frames.
            float x = Math.round(points[i - 1] * 10.0f) / 10.0f;
            float y = Math.round(points[i] * 10.0f) / 10.0f;
            if (x < bounds.left) {
                bounds.left = x;
            }
            if (y < bounds.top) {
                bounds.top = y;
            }
            if (x > bounds.right) {
                bounds.right = x;
            }
            if (y > bounds.bottom) {
                bounds.bottom = y;
            }
        }
        // With an empty array the edges stay at their infinite start values; sort swaps them, so
        // left and top become negative infinity and right and bottom positive.
        bounds.sort();
    }
}
