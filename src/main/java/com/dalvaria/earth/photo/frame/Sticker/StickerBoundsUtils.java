package com.dalvaria.earth.photo.frame.Sticker;

import android.graphics.RectF;

/**
 * Utility for the axis-aligned bounds of a set of transformed sticker points.
 */
class StickerBoundsUtils {
    /**
     * Fills rectF with the bounds of fArr, read as x,y pairs; an odd trailing value is ignored.
     * Coordinates are rounded to one decimal first, so 3.14 becomes 31.4, rounds to 31, then gives
     * 3.1.
     */
    public static void getPointsBounds(RectF rectF, float[] fArr) {
        // Starting inverted at infinity lets the first point set all four edges, with no special
        // case for it.
        rectF.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < fArr.length; i += 2) {
            // Rounding absorbs float noise from matrix mapping, so bounds do not flicker by tiny
            // fractions between frames.
            float round = Math.round(fArr[i - 1] * 10.0f) / 10.0f;
            float round2 = Math.round(fArr[i] * 10.0f) / 10.0f;
            if (round < rectF.left) {
                rectF.left = round;
            }
            if (round2 < rectF.top) {
                rectF.top = round2;
            }
            if (round > rectF.right) {
                rectF.right = round;
            }
            if (round2 > rectF.bottom) {
                rectF.bottom = round2;
            }
        }
        // With an empty array the edges stay at their infinite start values; sort swaps them, so
        // left and top become negative infinity and right and bottom positive.
        rectF.sort();
    }
}
