/*
 * Adapts a fixed list of 15 preset design drawables into 150 by 150 pixel image cells for a list
 * or grid view. getCount is the array's length, and getView shows the drawable at the matching
 * index, reusing recycled views where the framework gives one.
 */
package com.dalvaria.earth.photo.frame.Text;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalvaria.earth.photo.frame.R;

public class PresetImageAdapter extends BaseAdapter {
    private Context context;
    /**
     * A position in getView maps directly to this array, so its order is the order shown.
     */
    public Integer[] presetImages = new Integer[]{R.drawable.pre_desing_1, R.drawable.pre_desing_2, R.drawable.pre_desing_3, R.drawable.pre_desing_4, R.drawable.pre_desing_5, R.drawable.pre_desing_6, R.drawable.pre_desing_7, R.drawable.pre_desing_8, R.drawable.pre_desing_9, R.drawable.pre_desing_10, R.drawable.pre_desing_11, R.drawable.pre_desing_12, R.drawable.pre_desing_13, R.drawable.pre_desing_14, R.drawable.pre_desing_15};

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    public PresetImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Returns 15 unless the public array is replaced from outside.
        return this.presetImages.length;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ImageView imageView;
        // Size and scale type are only set on a new view; a recycled view keeps the ones it was
        // given here, so only the image is swapped.
        if (view == null) {
            imageView = new ImageView(this.context);
            // Sizes are raw pixels, not dp, so each cell is 150 by 150 pixels on any screen
            // density.
            imageView.setLayoutParams(new AbsListView.LayoutParams(150, 150));
            // CENTER_CROP scales the image to cover the whole cell and trims the overflow, so a
            // 300 by 200 drawable becomes 225 by 150 and loses 37.5 pixels on each side.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView = (ImageView) view;
        }
        imageView.setImageResource(this.presetImages[position]);
        return imageView;
    }
}
