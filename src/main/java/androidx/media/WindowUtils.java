package androidx.media;

import android.view.WindowManager;

/** Window helpers. */
public final class WindowUtils {
    /** Lets the window draw into the display cutout on the short edges (API 28+). */
    public static void useShortEdgeCutout(WindowManager.LayoutParams params) {
        // This constant exists only from API 28, so callers must check the SDK level.
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
