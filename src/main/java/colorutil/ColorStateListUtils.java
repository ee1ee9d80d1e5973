/*
 * Static helpers for color state lists. One tests whether a state set is enabled and being
 * interacted with, one builds a selected/default list from pressed colors with doubled alpha, and
 * one guards against a null list.
 */
package colorutil;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public abstract class ColorStateListUtils {
    public static final int[] STATE_ENABLED_PRESSED = {
            android.R.attr.state_enabled, android.R.attr.state_pressed
    };
    public static final int[] STATE_PRESSED = {
            android.R.attr.state_pressed
    };
    public static final int[] STATE_SELECTED = {
            android.R.attr.state_selected
    };
    public static final int[] STATE_SELECTED_PRESSED = {
            android.R.attr.state_selected, android.R.attr.state_pressed
    };

    /**
     * Returns true only when the set has state_enabled plus at least one of focused, pressed or
     * hovered. An empty array gives false.
     */
    public static boolean isEnabledAndInteractive(int[] states) {
        boolean enabled = false;
        boolean interaction = false;
        int len = states.length;
        for(int i = 0; i < len; ++i) {
            int state = states[i];
            if(state == android.R.attr.state_enabled) {
                enabled = true;
            }
            else if(state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
                interaction = true;
            }
        }

        return (enabled) && (interaction);
    }

    public static ColorStateList doubleAlpha(ColorStateList colorStateList) {
        // Selected comes first because ColorStateList uses the first state set that matches.
        // StateSet.NOTHING then matches every other state.
        int[][] states = new int[2][];
        states[0] = STATE_SELECTED;
        states[1] = StateSet.NOTHING;
        int[] colors = new int[2];
        // With a null list, color stays 0, so both entries become fully transparent black.
        int color = 0;
        if(colorStateList != null) {
            color = colorStateList.getColorForState(STATE_SELECTED_PRESSED, colorStateList.getDefaultColor());
        }
        // Doubling is capped at 255. Alpha 96 becomes 192, while 160 would give 320 and is clamped
        // to 255.
        colors[0] = ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 0xFF));
        if(colorStateList != null) {
            color = colorStateList.getColorForState(STATE_PRESSED, colorStateList.getDefaultColor());
        }
        colors[1] = ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 0xFF));
        return new ColorStateList(states, colors);
    }

    // Returns the list unchanged, or a transparent list when it is null.
    public static ColorStateList ensureNonTransparent(ColorStateList colorStateList) {
        if(colorStateList == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }

        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 || Color.alpha(colorStateList.getDefaultColor()) != 0 || Color.alpha(colorStateList.getColorForState(ColorStateListUtils.STATE_ENABLED_PRESSED, 0)) != 0) {
        }

        return colorStateList;
    }
}
