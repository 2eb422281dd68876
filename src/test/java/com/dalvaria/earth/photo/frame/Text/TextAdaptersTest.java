/*
 * Builds MainActivity and reaches the pickers by their place in its layout: 2 is the preset grid,
 * 3 the pattern gallery and 4 the font grid. Cells come straight from each adapter. An image cell
 * is matched to a drawable by the colour of its top-left pixel, compared with the same resource
 * decoded afresh.
 */
package com.dalvaria.earth.photo.frame.Text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvaria.earth.photo.frame.MainActivity;
import com.dalvaria.earth.photo.frame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The three adapters as the start joins them to their views.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextAdaptersTest {
    private MainActivity activity;
    private ViewGroup layout;

    @Before
    public void setUp() {
        this.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        this.layout = (ViewGroup) ((ViewGroup) this.activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private View cell(int child, int position) {
        AdapterView<?> view = (AdapterView<?>) this.layout.getChildAt(child);
        // A null convertView makes the adapter build a new cell, with the adapter view as its
        // parent.
        return view.getAdapter().getView(position, null, view);
    }

    private int count(int child) {
        return ((AdapterView<?>) this.layout.getChildAt(child)).getAdapter().getCount();
    }

    private int shownColour(View imageView) {
        // The cast expects a cell holding a BitmapDrawable; any other cell fails with a
        // ClassCastException.
        return ((BitmapDrawable) ((ImageView) imageView).getDrawable()).getBitmap().getPixel(0, 0);
    }

    private int colour(int drawable) {
        return BitmapFactory.decodeResource(this.activity.getResources(), drawable).getPixel(0, 0);
    }

    private static float width(TextView cell) {
        // The copy keeps the cell's typeface while leaving the cell's own paint untouched; size
        // 400 makes a small width gap easy to see.
        Paint paint = new Paint(cell.getPaint());
        paint.setTextSize(400);
        return paint.measureText("Aa");
    }

    @Test
    public void fontCellsShowAaInEachFont() {
        assertEquals(2, count(4));
        TextView sans = (TextView) cell(4, 0);
        TextView serif = (TextView) cell(4, 1);
        assertEquals("Aa", sans.getText().toString());
        assertEquals("Aa", serif.getText().toString());
        // The two fonts set "Aa" to different widths, seen at a large size; one face, such as the
        // default that a missed font falls back to, would give both the same.
        assertNotEquals(width(sans), width(serif), 0.5f);
    }

    @Test
    public void presetGridShowsTheFifteenPresetsInOrder() {
        assertEquals(15, count(2));
        for (int i = 0; i < 15; i++) {
            // Position i should show pre_desing_(i+1), so position 0 is pre_desing_1 and position
            // 14 is pre_desing_15.
            int id = this.activity.getResources().getIdentifier("pre_desing_" + (i + 1), "drawable", this.activity.getPackageName());
            assertEquals(colour(id), shownColour(cell(2, i)));
        }
    }

    @Test
    public void patternGalleryShowsATilePerPatternAndGradient() {
        // 171 tiles. The checked positions fix the order: bg_pattern_1 at 0, pattern_bg_85 at
        // 16+85-1=100, bg_gradient_2 at 102, and gradient_33 at 170, the last.
        assertEquals(16 + 85 + 37 + 33, count(3));
        assertEquals(colour(R.drawable.bg_pattern_1), shownColour(cell(3, 0)));
        assertEquals(colour(R.drawable.pattern_bg_85), shownColour(cell(3, 100)));
        assertEquals(colour(R.drawable.bg_gradient_2), shownColour(cell(3, 102)));
        assertEquals(colour(R.drawable.gradient_33), shownColour(cell(3, 170)));
    }
}
