package com.dalvaria.earth.photo.frame.Text;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dalvaria.earth.photo.frame.R;

/**
 * Gallery adapter over the background pattern and gradient drawables, one fixed-size tile per
 * entry.
 */
public class PatternAdapter extends BaseAdapter {
    private Context context;
    private Integer[] patterns;

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Observer registration is overridden to do nothing, so notifyDataSetChanged on this adapter
     * reaches no attached view; the list must be treated as fixed for the adapter's lifetime.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
    }

    public PatternAdapter(Context context) {
        // Order defines position: getItem and getItemId return the index, not the drawable id, so
        // callers look up the drawable through this order. Plain patterns come first, then the
        // gradient ranges.
        this.patterns = new Integer[]{Integer.valueOf(R.drawable.bg_pattern_1), Integer.valueOf(R.drawable.bg_pattern_2), Integer.valueOf(R.drawable.bg_pattern_3), Integer.valueOf(R.drawable.bg_pattern_4), Integer.valueOf(R.drawable.bg_pattern_5), Integer.valueOf(R.drawable.bg_pattern_6), Integer.valueOf(R.drawable.bg_pattern_7), Integer.valueOf(R.drawable.bg_pattern_8), Integer.valueOf(R.drawable.bg_pattern_9), Integer.valueOf(R.drawable.bg_pattern_10), Integer.valueOf(R.drawable.bg_pattern_11), Integer.valueOf(R.drawable.bg_pattern_12), Integer.valueOf(R.drawable.bg_pattern_13), Integer.valueOf(R.drawable.bg_pattern_14), Integer.valueOf(R.drawable.bg_pattern_15), Integer.valueOf(R.drawable.bg_pattern_16), Integer.valueOf(R.drawable.pattern_bg_1), Integer.valueOf(R.drawable.pattern_bg_2), Integer.valueOf(R.drawable.pattern_bg_3), Integer.valueOf(R.drawable.pattern_bg_4), Integer.valueOf(R.drawable.pattern_bg_5), Integer.valueOf(R.drawable.pattern_bg_6), Integer.valueOf(R.drawable.pattern_bg_7), Integer.valueOf(R.drawable.pattern_bg_8), Integer.valueOf(R.drawable.pattern_bg_9), Integer.valueOf(R.drawable.pattern_bg_10), Integer.valueOf(R.drawable.pattern_bg_11), Integer.valueOf(R.drawable.pattern_bg_12), Integer.valueOf(R.drawable.pattern_bg_13), Integer.valueOf(R.drawable.pattern_bg_14), Integer.valueOf(R.drawable.pattern_bg_15), Integer.valueOf(R.drawable.pattern_bg_16), Integer.valueOf(R.drawable.pattern_bg_17), Integer.valueOf(R.drawable.pattern_bg_18), Integer.valueOf(R.drawable.pattern_bg_19), Integer.valueOf(R.drawable.pattern_bg_20), Integer.valueOf(R.drawable.pattern_bg_21), Integer.valueOf(R.drawable.pattern_bg_22), Integer.valueOf(R.drawable.pattern_bg_23), Integer.valueOf(R.drawable.pattern_bg_24), Integer.valueOf(R.drawable.pattern_bg_25), Integer.valueOf(R.drawable.pattern_bg_26), Integer.valueOf(R.drawable.pattern_bg_27), Integer.valueOf(R.drawable.pattern_bg_28), Integer.valueOf(R.drawable.pattern_bg_29), Integer.valueOf(R.drawable.pattern_bg_30), Integer.valueOf(R.drawable.pattern_bg_31), Integer.valueOf(R.drawable.pattern_bg_32), Integer.valueOf(R.drawable.pattern_bg_33), Integer.valueOf(R.drawable.pattern_bg_34), Integer.valueOf(R.drawable.pattern_bg_35), Integer.valueOf(R.drawable.pattern_bg_36), Integer.valueOf(R.drawable.pattern_bg_37), Integer.valueOf(R.drawable.pattern_bg_38), Integer.valueOf(R.drawable.pattern_bg_39), Integer.valueOf(R.drawable.pattern_bg_40), Integer.valueOf(R.drawable.pattern_bg_41), Integer.valueOf(R.drawable.pattern_bg_42), Integer.valueOf(R.drawable.pattern_bg_43), Integer.valueOf(R.drawable.pattern_bg_44), Integer.valueOf(R.drawable.pattern_bg_45), Integer.valueOf(R.drawable.pattern_bg_46), Integer.valueOf(R.drawable.pattern_bg_47), Integer.valueOf(R.drawable.pattern_bg_48), Integer.valueOf(R.drawable.pattern_bg_49), Integer.valueOf(R.drawable.pattern_bg_50), Integer.valueOf(R.drawable.pattern_bg_51), Integer.valueOf(R.drawable.pattern_bg_52), Integer.valueOf(R.drawable.pattern_bg_53), Integer.valueOf(R.drawable.pattern_bg_54), Integer.valueOf(R.drawable.pattern_bg_55), Integer.valueOf(R.drawable.pattern_bg_56), Integer.valueOf(R.drawable.pattern_bg_57), Integer.valueOf(R.drawable.pattern_bg_58), Integer.valueOf(R.drawable.pattern_bg_59), Integer.valueOf(R.drawable.pattern_bg_60), Integer.valueOf(R.drawable.pattern_bg_61), Integer.valueOf(R.drawable.pattern_bg_62), Integer.valueOf(R.drawable.pattern_bg_63), Integer.valueOf(R.drawable.pattern_bg_64), Integer.valueOf(R.drawable.pattern_bg_65), Integer.valueOf(R.drawable.pattern_bg_66), Integer.valueOf(R.drawable.pattern_bg_67), Integer.valueOf(R.drawable.pattern_bg_68), Integer.valueOf(R.drawable.pattern_bg_69), Integer.valueOf(R.drawable.pattern_bg_70), Integer.valueOf(R.drawable.pattern_bg_71), Integer.valueOf(R.drawable.pattern_bg_72), Integer.valueOf(R.drawable.pattern_bg_73), Integer.valueOf(R.drawable.pattern_bg_74), Integer.valueOf(R.drawable.pattern_bg_75), Integer.valueOf(R.drawable.pattern_bg_76), Integer.valueOf(R.drawable.pattern_bg_77), Integer.valueOf(R.drawable.pattern_bg_78), Integer.valueOf(R.drawable.pattern_bg_79), Integer.valueOf(R.drawable.pattern_bg_80), Integer.valueOf(R.drawable.pattern_bg_81), Integer.valueOf(R.drawable.pattern_bg_82), Integer.valueOf(R.drawable.pattern_bg_83), Integer.valueOf(R.drawable.pattern_bg_84), Integer.valueOf(R.drawable.pattern_bg_85), Integer.valueOf(R.drawable.bg_gradient_1), Integer.valueOf(R.drawable.bg_gradient_2), Integer.valueOf(R.drawable.bg_gradient_3), Integer.valueOf(R.drawable.bg_gradient_4), Integer.valueOf(R.drawable.bg_gradient_5), Integer.valueOf(R.drawable.bg_gradient_6), Integer.valueOf(R.drawable.bg_gradient_7), Integer.valueOf(R.drawable.bg_gradient_8), Integer.valueOf(R.drawable.bg_gradient_9), Integer.valueOf(R.drawable.bg_gradient_10), Integer.valueOf(R.drawable.bg_gradient_11), Integer.valueOf(R.drawable.bg_gradient_12), Integer.valueOf(R.drawable.bg_gradient_13), Integer.valueOf(R.drawable.bg_gradient_14), Integer.valueOf(R.drawable.bg_gradient_15), Integer.valueOf(R.drawable.bg_gradient_16), Integer.valueOf(R.drawable.bg_gradient_17), Integer.valueOf(R.drawable.bg_gradient_18), Integer.valueOf(R.drawable.bg_gradient_19), Integer.valueOf(R.drawable.bg_gradient_20), Integer.valueOf(R.drawable.bg_gradient_21), Integer.valueOf(R.drawable.bg_gradient_22), Integer.valueOf(R.drawable.bg_gradient_23), Integer.valueOf(R.drawable.bg_gradient_24), Integer.valueOf(R.drawable.bg_gradient_25), Integer.valueOf(R.drawable.bg_gradient_26), Integer.valueOf(R.drawable.bg_gradient_27), Integer.valueOf(R.drawable.bg_gradient_28), Integer.valueOf(R.drawable.bg_gradient_29), Integer.valueOf(R.drawable.bg_gradient_30), Integer.valueOf(R.drawable.bg_gradient_31), Integer.valueOf(R.drawable.bg_gradient_32), Integer.valueOf(R.drawable.bg_gradient_33), Integer.valueOf(R.drawable.bg_gradient_34), Integer.valueOf(R.drawable.bg_gradient_35), Integer.valueOf(R.drawable.bg_gradient_36), Integer.valueOf(R.drawable.bg_gradient_37), Integer.valueOf(R.drawable.gradient_1), Integer.valueOf(R.drawable.gradient_2), Integer.valueOf(R.drawable.gradient_3), Integer.valueOf(R.drawable.gradient_4), Integer.valueOf(R.drawable.gradient_5), Integer.valueOf(R.drawable.gradient_6), Integer.valueOf(R.drawable.gradient_7), Integer.valueOf(R.drawable.gradient_8), Integer.valueOf(R.drawable.gradient_9), Integer.valueOf(R.drawable.gradient_10), Integer.valueOf(R.drawable.gradient_11), Integer.valueOf(R.drawable.gradient_12), Integer.valueOf(R.drawable.gradient_13), Integer.valueOf(R.drawable.gradient_14), Integer.valueOf(R.drawable.gradient_15), Integer.valueOf(R.drawable.gradient_16), Integer.valueOf(R.drawable.gradient_17), Integer.valueOf(R.drawable.gradient_18), Integer.valueOf(R.drawable.gradient_19), Integer.valueOf(R.drawable.gradient_20), Integer.valueOf(R.drawable.gradient_21), Integer.valueOf(R.drawable.gradient_22), Integer.valueOf(R.drawable.gradient_23), Integer.valueOf(R.drawable.gradient_24), Integer.valueOf(R.drawable.gradient_25), Integer.valueOf(R.drawable.gradient_26), Integer.valueOf(R.drawable.gradient_27), Integer.valueOf(R.drawable.gradient_28), Integer.valueOf(R.drawable.gradient_29), Integer.valueOf(R.drawable.gradient_30), Integer.valueOf(R.drawable.gradient_31), Integer.valueOf(R.drawable.gradient_32), Integer.valueOf(R.drawable.gradient_33)};
        this.context = context;
    }

    /**
     * Returns 0 rather than the BaseAdapter default of 1; every position also reports view type 0.
     */
    @Override
    public int getViewTypeCount() {
        return 0;
    }

    /**
     * Always false, regardless of how many entries the array holds.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public int getCount() {
        return this.patterns.length;
    }

    @Override
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    /**
     * The id equals the position, so ids stay valid only while the array order is unchanged;
     * hasStableIds is reported false.
     */
    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(this.patterns[i].intValue());
        // Gallery.LayoutParams are used because the parent is a Gallery; 100 by 100 is in raw
        // pixels.
        imageView.setLayoutParams(new Gallery.LayoutParams(100, 100));
        // The framework's light background color, resolved from its resource id.
        imageView.setBackgroundColor(this.context.getResources().getColor(android.R.color.background_light));
        imageView.setPadding(2, 2, 2, 2);
        // FIT_XY stretches each drawable to fill the square tile, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    /**
     * Returns null, so this adapter provides no drop-down view for spinner-style hosts.
     */
    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        return null;
    }
}
