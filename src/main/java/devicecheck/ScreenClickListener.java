/*
 * Handles the screen-test page's clicks, chosen by kind: cycling the full-screen background
 * through fixed colours, closing the page, or toggling its overlay controls. The state lives in
 * the activity's colorIndex and controlsShown fields, which every listener of that activity
 * shares.
 */
package devicecheck;

import android.graphics.Color;
import android.view.View;

import com.lib.devicestate.activity.CheckScreenActivity;

/** CheckScreenActivity's clicks: 0 next test colour, 1 back, 2 show or hide the controls. */
public final class ScreenClickListener implements View.OnClickListener {
    /** The test colours in turn; the layout starts on the first. */
    public static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK};

    public final CheckScreenActivity activity;
    public final int kind;

    public ScreenClickListener(CheckScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Wraps around: from index 4 (black) the next click gives (4 + 1) % 5 = 0, red
                // again.
                activity.colorIndex = (activity.colorIndex + 1) % COLORS.length;
                activity.checkScreenBinding.flContainer.setBackgroundColor(COLORS[activity.colorIndex]);
                return;
            case 1:
                activity.finish();
                return;
            default: {
                // Any kind other than 0 and 1 lands here; all three controls get the same
                // visibility.
                activity.controlsShown = !activity.controlsShown;
                int visibility = activity.controlsShown ? View.VISIBLE : View.GONE;
                activity.checkScreenBinding.ivColor.setVisibility(visibility);
                activity.checkScreenBinding.ivBack.setVisibility(visibility);
                activity.checkScreenBinding.tvPixel.setVisibility(visibility);
            }
        }
    }
}
