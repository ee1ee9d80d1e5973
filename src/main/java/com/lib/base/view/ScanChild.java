/*
 * A vertical, centred container holding one inflated scan item, sized 50dp square, that exposes
 * its icon, progress frame and number text for a parent to fill in.
 */
package com.lib.base.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allatix.cellcleaner.R;

import util.DisplayUtils;

public class ScanChild extends LinearLayout {

    public final Context context;

    public final TextView progressNumView;
    public final FrameLayout progressLayout;
    public final ImageView iconView;

    public ScanChild(Context context) {
        super(context, null, 0);
        this.context = context;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int size = DisplayUtils.dpToPx(50);
        // Inflated without a root so nothing is attached yet; addView below supplies the fixed
        // square size.
        RelativeLayout view = (RelativeLayout) inflate(context, R.layout.view_item_scan, null);
        LayoutParams layoutParams = new LayoutParams(size, size);
        this.addView(view, layoutParams);

        // These lookups must follow addView, since findViewById only searches children already
        // attached to this layout.
        iconView = findViewById(R.id.iv_icon);
        progressLayout = findViewById(R.id.fl_progress);
        progressNumView = findViewById(R.id.tv_progress_num);
    }

    public void setProgressNum(int progress) {
        // Converting to a string matters: setText with an int would treat the number as a string
        // resource id.
        progressNumView.setText(String.valueOf(progress));
    }

    public void setProgressNumColor(int color) {
        progressNumView.setTextColor(color);
    }
}
