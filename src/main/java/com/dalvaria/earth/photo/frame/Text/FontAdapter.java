/*
 * Adapts the font asset paths listed in the FontFamily string array into square preview cells.
 * Each cell shows "Aa" in that font, black on white. The constructor loads the list into a static
 * array that getCount and getView read, so an instance must be built before either is called.
 */
package com.dalvaria.earth.photo.frame.Text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvaria.earth.photo.frame.R;

public class FontAdapter extends BaseAdapter {
    /**
     * Static, so it is shared by every instance, and each new adapter replaces it with a fresh
     * copy of the resource array.
     */
    public static String[] fontFamilies;
    Context context;
    /**
     * Holds the typeface and view of the most recent getView call, overwritten on every call.
     */
    public Typeface typeface;
    public TextView textView;

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    public FontAdapter(Context context) {
        this.context = context;
        // Each entry is used as a path under the app's assets folder, so the array's order is the
        // order shown.
        fontFamilies = this.context.getResources().getStringArray(R.array.FontFamily);
    }

    @Override
    public int getCount() {
        return fontFamilies.length;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Reuses the recycled view when one is given and only restyles it, so every property is
        // set again below.
        if (view == null) {
            this.textView = new TextView(this.context);
        } else {
            this.textView = (TextView) view;
        }
        // The font file is read from assets again on every call, including when a recycled view is
        // reused.
        this.typeface = Typeface.createFromAsset(this.context.getAssets(), fontFamilies[position]);
        this.textView.setTypeface(this.typeface);
        this.textView.setText("Aa");
        this.textView.setPadding(6, 6, 6, 6);
        this.textView.setTextColor(Color.BLACK);
        this.textView.setBackgroundColor(Color.WHITE);
        this.textView.setGravity(Gravity.CENTER);
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        // Width and height are raw pixels, not dp, so a cell is 100 by 100 pixels on any screen
        // density.
        this.textView.setWidth(100);
        this.textView.setHeight(100);
        return this.textView;
    }
}
