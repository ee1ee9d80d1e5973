package util;

import android.content.res.Resources;

public final class DisplayUtils {
    /** Density-independent pixels to pixels on this screen, rounded, e.g. 50dp at density 2 is 100. */
    public static int dpToPx(float dp) {
        // System resources give the screen density without needing a Context.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
