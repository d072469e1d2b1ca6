/*
 * Builds and checks ColorStateLists for ripples. createRippleColorStateList makes a two-entry
 * list, selected and catch-all, from the pressed colors of its input with the alpha doubled.
 * sanitizeRippleColor replaces null with transparent and, on older releases, warns about a
 * transparent default color. hasEnabledInteractiveState tests whether a state set is enabled and
 * also focused, pressed or hovered.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

public class RippleUtils {
    public static final int[] PRESSED_STATE = {
            android.R.attr.state_pressed
    };

    public static final int[] SELECTED_PRESSED_STATE = {
            android.R.attr.state_selected, android.R.attr.state_pressed
    };

    public static final int[] SELECTED_STATE = {
            android.R.attr.state_selected
    };

    public static final int[] ENABLED_PRESSED_STATE = {
            android.R.attr.state_enabled, android.R.attr.state_pressed
    };

    public static final String TAG = RippleUtils.class.getSimpleName();

    public static ColorStateList createRippleColorStateList(ColorStateList rippleColor) {
        int[][] states = new int[2][];
        int[] colors = new int[2];
        int i = 0;

        // ColorStateList uses the first entry that matches. StateSet.NOTHING matches every state,
        // so it must come last; in front, it would hide the selected entry.
        states[i] = SELECTED_STATE;
        // The selected entry takes the input's selected-and-pressed color, and the catch-all entry
        // takes its pressed color.
        colors[i] = getAlphaColorForState(rippleColor, SELECTED_PRESSED_STATE);
        i++;

        states[i] = StateSet.NOTHING;
        colors[i] = getAlphaColorForState(rippleColor, PRESSED_STATE);

        return new ColorStateList(states, colors);
    }

    public static int getAlphaColorForState(
            ColorStateList color, int[] state) {
        // A null input leaves baseColor at 0, which is fully transparent, and doubling an alpha of
        // 0 keeps it 0.
        int baseColor = 0;
        if (color != null) {
            // getColorForState falls back to the default color when no entry matches the state.
            baseColor = color.getColorForState(state, color.getDefaultColor());
        }

        // Ripples are drawn at half opacity, so the alpha is doubled up to the maximum.
        int alpha = Color.alpha(baseColor);
        // For example, an alpha of 100 becomes 200, while an alpha of 200 gives 400 and is capped
        // at 255.
        alpha = Math.min(alpha * 2, 255);

        return ColorHelper.withAlpha(baseColor, alpha);
    }

    public static ColorStateList sanitizeRippleColor(ColorStateList rippleColor) {
        if (rippleColor != null) {

            // The warning applies only up to API 27 (O_MR1), and only when the default color is
            // fully transparent but the enabled-pressed color is not. Either way the list is
            // returned unchanged.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                    && Color.alpha(rippleColor.getDefaultColor()) == 0
                    && Color.alpha(rippleColor.getColorForState(ENABLED_PRESSED_STATE, 0)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be "
                        + "used to finish ripple animations.");
            }

            return rippleColor;
        }
        // A null input becomes a list that is transparent in every state, so this method never
        // returns null.
        return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    public static boolean hasEnabledInteractiveState(int[] stateSet) {
        boolean hasEnabledState = false;
        boolean hasInteractiveState = false;

        // The order of states does not matter: {state_pressed, state_enabled} gives true, while
        // {state_pressed} alone gives false.
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                hasEnabledState = true;
            } else if (
                    state == android.R.attr.state_focused
                            || state == android.R.attr.state_pressed
                            || state == android.R.attr.state_hovered
            ) {
                hasInteractiveState = true;
            }
        }

        return hasEnabledState && hasInteractiveState;
    }

}
