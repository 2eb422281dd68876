/*
 * Supplies a fixed list of background drawables (patterns and gradients) as small image tiles for
 * a Gallery-style picker. The constructor builds the list of drawable ids. getCount reports its
 * length, and getView turns the id at a position into a 100 by 100 pixel tile. Item ids and items
 * are the positions themselves, so callers that get a selected position map it back through the
 * same order to find the drawable.
 */
package com.dalvaria.earth.photo.frame.Text;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dalvaria.earth.photo.frame.R;

public class PatternAdapter extends BaseAdapter {
    private Context context;
    /**
     * Drawable resource ids in display order: positions 0 to 15 are bg_pattern_1 to 16, 16 to 100
     * are pattern_bg_1 to 85, 101 to 137 are bg_gradient_1 to 37, and 138 to 170 are gradient_1 to
     * 33.
     */
    private Integer[] patterns;

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so an id stays tied to a slot rather than to a drawable; stable
        // ids could only hold while the array is never reordered.
        return false;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
    }

    public PatternAdapter(Context context) {
        // 16 + 85 + 37 + 33 = 171 entries. A new entry placed anywhere but the end shifts the
        // position, and therefore the item id, of every later entry.
        this.patterns = new Integer[]{R.drawable.bg_pattern_1, R.drawable.bg_pattern_2, R.drawable.bg_pattern_3, R.drawable.bg_pattern_4, R.drawable.bg_pattern_5, R.drawable.bg_pattern_6, R.drawable.bg_pattern_7, R.drawable.bg_pattern_8, R.drawable.bg_pattern_9, R.drawable.bg_pattern_10, R.drawable.bg_pattern_11, R.drawable.bg_pattern_12, R.drawable.bg_pattern_13, R.drawable.bg_pattern_14, R.drawable.bg_pattern_15, R.drawable.bg_pattern_16, R.drawable.pattern_bg_1, R.drawable.pattern_bg_2, R.drawable.pattern_bg_3, R.drawable.pattern_bg_4, R.drawable.pattern_bg_5, R.drawable.pattern_bg_6, R.drawable.pattern_bg_7, R.drawable.pattern_bg_8, R.drawable.pattern_bg_9, R.drawable.pattern_bg_10, R.drawable.pattern_bg_11, R.drawable.pattern_bg_12, R.drawable.pattern_bg_13, R.drawable.pattern_bg_14, R.drawable.pattern_bg_15, R.drawable.pattern_bg_16, R.drawable.pattern_bg_17, R.drawable.pattern_bg_18, R.drawable.pattern_bg_19, R.drawable.pattern_bg_20, R.drawable.pattern_bg_21, R.drawable.pattern_bg_22, R.drawable.pattern_bg_23, R.drawable.pattern_bg_24, R.drawable.pattern_bg_25, R.drawable.pattern_bg_26, R.drawable.pattern_bg_27, R.drawable.pattern_bg_28, R.drawable.pattern_bg_29, R.drawable.pattern_bg_30, R.drawable.pattern_bg_31, R.drawable.pattern_bg_32, R.drawable.pattern_bg_33, R.drawable.pattern_bg_34, R.drawable.pattern_bg_35, R.drawable.pattern_bg_36, R.drawable.pattern_bg_37, R.drawable.pattern_bg_38, R.drawable.pattern_bg_39, R.drawable.pattern_bg_40, R.drawable.pattern_bg_41, R.drawable.pattern_bg_42, R.drawable.pattern_bg_43, R.drawable.pattern_bg_44, R.drawable.pattern_bg_45, R.drawable.pattern_bg_46, R.drawable.pattern_bg_47, R.drawable.pattern_bg_48, R.drawable.pattern_bg_49, R.drawable.pattern_bg_50, R.drawable.pattern_bg_51, R.drawable.pattern_bg_52, R.drawable.pattern_bg_53, R.drawable.pattern_bg_54, R.drawable.pattern_bg_55, R.drawable.pattern_bg_56, R.drawable.pattern_bg_57, R.drawable.pattern_bg_58, R.drawable.pattern_bg_59, R.drawable.pattern_bg_60, R.drawable.pattern_bg_61, R.drawable.pattern_bg_62, R.drawable.pattern_bg_63, R.drawable.pattern_bg_64, R.drawable.pattern_bg_65, R.drawable.pattern_bg_66, R.drawable.pattern_bg_67, R.drawable.pattern_bg_68, R.drawable.pattern_bg_69, R.drawable.pattern_bg_70, R.drawable.pattern_bg_71, R.drawable.pattern_bg_72, R.drawable.pattern_bg_73, R.drawable.pattern_bg_74, R.drawable.pattern_bg_75, R.drawable.pattern_bg_76, R.drawable.pattern_bg_77, R.drawable.pattern_bg_78, R.drawable.pattern_bg_79, R.drawable.pattern_bg_80, R.drawable.pattern_bg_81, R.drawable.pattern_bg_82, R.drawable.pattern_bg_83, R.drawable.pattern_bg_84, R.drawable.pattern_bg_85, R.drawable.bg_gradient_1, R.drawable.bg_gradient_2, R.drawable.bg_gradient_3, R.drawable.bg_gradient_4, R.drawable.bg_gradient_5, R.drawable.bg_gradient_6, R.drawable.bg_gradient_7, R.drawable.bg_gradient_8, R.drawable.bg_gradient_9, R.drawable.bg_gradient_10, R.drawable.bg_gradient_11, R.drawable.bg_gradient_12, R.drawable.bg_gradient_13, R.drawable.bg_gradient_14, R.drawable.bg_gradient_15, R.drawable.bg_gradient_16, R.drawable.bg_gradient_17, R.drawable.bg_gradient_18, R.drawable.bg_gradient_19, R.drawable.bg_gradient_20, R.drawable.bg_gradient_21, R.drawable.bg_gradient_22, R.drawable.bg_gradient_23, R.drawable.bg_gradient_24, R.drawable.bg_gradient_25, R.drawable.bg_gradient_26, R.drawable.bg_gradient_27, R.drawable.bg_gradient_28, R.drawable.bg_gradient_29, R.drawable.bg_gradient_30, R.drawable.bg_gradient_31, R.drawable.bg_gradient_32, R.drawable.bg_gradient_33, R.drawable.bg_gradient_34, R.drawable.bg_gradient_35, R.drawable.bg_gradient_36, R.drawable.bg_gradient_37, R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3, R.drawable.gradient_4, R.drawable.gradient_5, R.drawable.gradient_6, R.drawable.gradient_7, R.drawable.gradient_8, R.drawable.gradient_9, R.drawable.gradient_10, R.drawable.gradient_11, R.drawable.gradient_12, R.drawable.gradient_13, R.drawable.gradient_14, R.drawable.gradient_15, R.drawable.gradient_16, R.drawable.gradient_17, R.drawable.gradient_18, R.drawable.gradient_19, R.drawable.gradient_20, R.drawable.gradient_21, R.drawable.gradient_22, R.drawable.gradient_23, R.drawable.gradient_24, R.drawable.gradient_25, R.drawable.gradient_26, R.drawable.gradient_27, R.drawable.gradient_28, R.drawable.gradient_29, R.drawable.gradient_30, R.drawable.gradient_31, R.drawable.gradient_32, R.drawable.gradient_33};
        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        // Returns 171 for the array built in the constructor.
        return this.patterns.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the drawable id, so for position 101 it
        // gives 101 while the drawable there is bg_gradient_1.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Equal to the position, so position 138 has id 138 and points to gradient_1.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new ImageView is made on every call and the passed view is never reused, so each tile
        // gets its settings from scratch.
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(this.patterns[position]);
        // Gallery.LayoutParams sizes are raw pixels, so each tile is 100 by 100 pixels whatever
        // the screen density.
        imageView.setLayoutParams(new Gallery.LayoutParams(100, 100));
        // The framework's light background color, resolved from its resource id.
        imageView.setBackgroundColor(this.context.getResources().getColor(android.R.color.background_light));
        // The 2 pixel padding leaves a 96 by 96 pixel area for the image, so the light background
        // shows as a thin frame around it.
        imageView.setPadding(2, 2, 2, 2);
        // FIT_XY stretches the drawable to fill the 96 by 96 area without keeping its aspect
        // ratio, so a 200 by 100 pattern is squeezed to a square.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        return null;
    }
}
