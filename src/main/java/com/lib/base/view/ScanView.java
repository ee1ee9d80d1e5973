/*
 * A horizontal row of four ScanChild items, each given its own icon, laid out with zero width and
 * weight 1 so they split the row's width equally.
 */
package com.lib.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.allatix.cellcleaner.R;

public class ScanView extends LinearLayout {

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setOrientation(HORIZONTAL);
        // One params instance is shared by all four children, so changing it later would resize
        // every item together.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        ScanChild childOne = new ScanChild(context);
        childOne.iconView.setImageResource(R.drawable.ic_vector_privacy);
        ScanChild childTwo = new ScanChild(context);
        childTwo.iconView.setImageResource(R.drawable.ic_vector_virus);
        ScanChild childThree = new ScanChild(context);
        childThree.iconView.setImageResource(R.drawable.ic_vector_malware);
        ScanChild childFour = new ScanChild(context);
        childFour.iconView.setImageResource(R.drawable.ic_vector_file);

        addView(childOne, layoutParams);
        addView(childTwo, layoutParams);
        addView(childThree, layoutParams);
        addView(childFour, layoutParams);
    }
}
