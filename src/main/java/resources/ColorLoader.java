package resources;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Colour lookup for the screens, theme-aware on every SDK. */
public final class ColorLoader {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
