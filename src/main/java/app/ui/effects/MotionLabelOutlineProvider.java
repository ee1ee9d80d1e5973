package app.ui.effects;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionLabel;

/**
 * Mode 0 scales the corner radius from the shorter side. Every other mode uses getRound() directly as the
 * radius.
 */
public final class MotionLabelOutlineProvider extends ViewOutlineProvider {

    public final int mode;
    public final MotionLabel label;

    public MotionLabelOutlineProvider(MotionLabel motionLabel, int mode) {
        this.mode = mode;
        this.label = motionLabel;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        int i = this.mode;
        MotionLabel motionLabel = this.label;
        switch (i) {
            case 0:
                int width = motionLabel.getWidth();
                int height = motionLabel.getHeight();
                // The radius is roundPercent × min(w, h) / 2. For example, 0.5 on a 80×30 label gives
                // 7.5.
                outline.setRoundRect(0, 0, width, height, (motionLabel.getRoundPercent() * Math.min(width, height)) / 2.0f);
                return;
            default:
                outline.setRoundRect(0, 0, motionLabel.getWidth(), motionLabel.getHeight(), motionLabel.getRound());
                return;
        }
    }
}
