package com.dalvaria.earth.photo.frame;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import app.eraser.ImageEraserView;
import com.dalvaria.earth.photo.frame.Sticker.Sticker;
import com.dalvaria.earth.photo.frame.Sticker.StickerView;
import com.dalvaria.earth.photo.frame.Text.FontAdapter;
import com.dalvaria.earth.photo.frame.Text.PatternAdapter;
import com.dalvaria.earth.photo.frame.Text.PresetImageAdapter;

/**
 * Shows the eraser on a photo, a sticker view with one sticker and the three pickers, one above
 * the other.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        // ImageEraserView takes its photo in the constructor, so the layout is built in code.
        ImageEraserView eraserView = new ImageEraserView(this, BitmapFactory.decodeResource(getResources(), R.drawable.pre_desing_1));
        // The stroke width is 0 until set, and a stroke of width 0 erases nothing.
        eraserView.setStrokeWidth(8);
        // Tests find each part by its index in this layout, so the add order must stay: eraser,
        // stickers, presets, patterns, fonts.
        layout.addView(eraserView, fill());

        StickerView stickerView = new StickerView(this);
        stickerView.addSticker(new Sticker(getDrawable(R.drawable.pattern_bg_1)));
        layout.addView(stickerView, fill());

        GridView presetGrid = new GridView(this);
        presetGrid.setNumColumns(GridView.AUTO_FIT);
        // AUTO_FIT fits as many 150-pixel columns as the width allows.
        presetGrid.setColumnWidth(150);
        presetGrid.setAdapter(new PresetImageAdapter(this));
        layout.addView(presetGrid, fill());

        // PatternAdapter reports 0 view types, which a Gallery takes and list views refuse.
        Gallery patternGallery = new Gallery(this);
        patternGallery.setAdapter(new PatternAdapter(this));
        layout.addView(patternGallery, fill());

        GridView fontGrid = new GridView(this);
        fontGrid.setNumColumns(GridView.AUTO_FIT);
        fontGrid.setColumnWidth(100);
        fontGrid.setAdapter(new FontAdapter(this));
        layout.addView(fontGrid, fill());

        // Set after all five parts are added, so the screen shows the finished layout.
        setContentView(layout);
    }

    // Each part takes an equal share of the screen's height.
    private static LinearLayout.LayoutParams fill() {
        // Height 0 with weight 1 leaves the split to the weights alone, so the five parts get one
        // fifth each.
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f);
    }
}
