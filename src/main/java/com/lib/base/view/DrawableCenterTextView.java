/*
 * A text view that centres its text together with a left or right compound drawable. Before normal
 * drawing, it measures the text width plus the drawable padding plus the drawable's width, then
 * shifts the canvas right by half of the width left over.
 */
package com.lib.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        Drawable drawableRight = drawables[2];
        if (drawableLeft != null || drawableRight != null) {

            TextPaint textPaint = getPaint();
            String text = getText().toString();
            float textWidth = textPaint.measureText(text);
            int drawablePadding = getCompoundDrawablePadding();
            float bodyWidth;
            // When both drawables are present, only the left one is counted.
            if (drawableLeft != null) {
                bodyWidth = textWidth + drawablePadding + drawableLeft.getIntrinsicWidth();
            } else {
                // With a right drawable, the right padding is set to the leftover width and the
                // top and bottom padding to 8 dp each, so the text and icon pack to the left
                // before the shift. For example, a width of 300 and a body of 100 give a right
                // padding of 200 and a shift of 100.
                bodyWidth = textWidth + drawablePadding + drawableRight.getIntrinsicWidth();
                int paddingTop = (int) (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()) + 0.5);
                int paddingBottom = (int) (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()) + 0.5);
                setPadding(0, paddingTop, (int) (getWidth() - bodyWidth), paddingBottom);
            }
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }
}
