/*
 * Holds the left-to-right direction constant 0 and a helper that asks the platform for a locale's
 * layout direction.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public final class LayoutDirectionUtil {
    public static final int LAYOUT_DIRECTION_LTR;

    public static class Companion {
        /**
         * Returns whatever TextUtils reports for the locale, either left-to-right or
         * right-to-left.
         */
        public static int getLayoutDirectionFromLocale(Locale locale) {
            return TextUtils.getLayoutDirectionFromLocale(locale);
        }
    }

    static {
        LAYOUT_DIRECTION_LTR = 0;
        new Locale("", "");
    }
}
