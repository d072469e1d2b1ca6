/*
 * Resolves theme attributes for a Context: resolveTypedValue does the lookup, following
 * references, and returns null on failure, while the other two build on it to read a boolean with
 * a fallback or the raw data word, throwing when the attribute is unset.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public class ThemeAttrUtils {

    public static TypedValue resolveTypedValue(Context context, int attrId) {
        TypedValue value = new TypedValue();
        // resolveRefs true follows references so the value describes the final resource rather
        // than the reference.
        if (context.getTheme().resolveAttribute(attrId, value, true)) {
            return value;
        }
        return null;
    }

    public static boolean getThemeBoolean(Context ctx, int attr, boolean defValue) {
        Boolean result = defValue;
        TypedValue value = ThemeAttrUtils.resolveTypedValue(ctx, attr);

        // Only a resolved boolean counts; a missing attribute or one of another type, such as an
        // integer 1, yields defValue.
        result = value != null && value.type == TypedValue.TYPE_INT_BOOLEAN
                ? (value.data != 0) : defValue;

        return result;
    }

    /**
     * Retrieve a style attribute from the theme or throw an exception.
     */
    public static int getThemeAttrDataOrThrow(Context context, int attribute, String errorMessageBase)
    {
        TypedValue tv = resolveTypedValue(context, attribute);
        if (tv == null)
        {
            // The message names the caller's component from errorMessageBase and the attribute by
            // its resource name.
            throw new IllegalArgumentException(
                    String.format(
                            "%1$s requires a value for the %2$s attribute to be set in your app theme. " +
                                    "You can either set the attribute in your theme or update your theme to inherit from " +
                                    "Theme.MaterialComponents (or a descendant).",
                            errorMessageBase, context.getResources().getResourceName(attribute)));
        }
        // The raw data word means different things by type, such as a color value or a resource
        // id.
        return tv.data;
    }
}
