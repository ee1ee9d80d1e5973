package app.ui.effects;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

/**
 * Mode 0 scales the corner radius from the shorter side. Every other mode uses getRound() directly as the
 * radius.
 */
public final class ImageFilterViewOutlineProvider extends ViewOutlineProvider {

    public final int mode;
    public final ImageFilterView view;

    public ImageFilterViewOutlineProvider(ImageFilterView imageFilterView, int mode) {
        this.mode = mode;
        this.view = imageFilterView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        int i = this.mode;
        ImageFilterView imageFilterView = this.view;
        switch (i) {
            case 0:
                int width = imageFilterView.getWidth();
                int height = imageFilterView.getHeight();
                // For example, roundPercent 1 on a 200×80 view gives 40, which makes fully rounded ends.
                outline.setRoundRect(0, 0, width, height, (imageFilterView.getRoundPercent() * Math.min(width, height)) / 2.0f);
                return;
            default:
                outline.setRoundRect(0, 0, imageFilterView.getWidth(), imageFilterView.getHeight(), imageFilterView.getRound());
                return;
        }
    }
}
