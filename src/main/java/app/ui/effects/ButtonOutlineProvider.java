/*
 * Supplies the rounded outline of the view stored at construction, chosen by mode. Mode 0 derives
 * the corner radius of an ImageFilterButton from its roundPercent and shorter side. Mode 1 uses
 * that button's getRound() as the radius. Any other mode copies the outline of a Chip's drawable.
 * The view passed into getOutline is ignored in favour of the stored one.
 */
package app.ui.effects;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ButtonOutlineProvider extends ViewOutlineProvider {

    /**
     * The stored view must match the mode's type, ImageFilterButton for 0 and 1 and Chip
     * otherwise, or the cast in getOutline throws ClassCastException.
     */
    public final int mode;
    public final View view;

    public ButtonOutlineProvider(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        int i = this.mode;
        View target = this.view;
        switch (i) {
            case 0:
                ImageFilterButton imageFilterButton = (ImageFilterButton) target;
                int width = imageFilterButton.getWidth();
                int height = imageFilterButton.getHeight();
                // The radius is roundPercent × min(w, h) / 2. For example, 0.5 on a 100×40 button gives
                // 10.
                outline.setRoundRect(0, 0, width, height, (imageFilterButton.getRoundPercent() * Math.min(width, height)) / 2.0f);
                return;
            case 1:
                ImageFilterButton roundButton = (ImageFilterButton) target;
                outline.setRoundRect(0, 0, roundButton.getWidth(), roundButton.getHeight(), roundButton.getRound());
                return;
            default:
                ChipDrawable chipDrawable = (ChipDrawable) ((Chip) target).getChipDrawable();
                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                    return;
                } else {
                    // With no chip drawable, the outline is made fully transparent.
                    outline.setAlpha(0.0f);
                    return;
                }
        }
    }
}
