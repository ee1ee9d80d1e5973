package app.ui.effects;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionButton;

/**
 * Mode 0 scales the corner radius from the shorter side. Every other mode uses getRound() directly as the
 * radius.
 */
public final class MotionButtonOutlineProvider extends ViewOutlineProvider {

    public final int mode;
    public final MotionButton button;

    public MotionButtonOutlineProvider(MotionButton motionButton, int mode) {
        this.mode = mode;
        this.button = motionButton;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        int i = this.mode;
        MotionButton motionButton = this.button;
        switch (i) {
            case 0:
                int width = motionButton.getWidth();
                int height = motionButton.getHeight();
                // The radius is roundPercent × min(w, h) / 2. For example, 1 on a 120×48 button gives 24.
                outline.setRoundRect(0, 0, width, height, (motionButton.getRoundPercent() * Math.min(width, height)) / 2.0f);
                return;
            default:
                outline.setRoundRect(0, 0, motionButton.getWidth(), motionButton.getHeight(), motionButton.getRound());
                return;
        }
    }
}
