package content;

import android.content.Context;

/** Colour resources resolved against the context's theme. */
public final class ColorHelper {
    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
