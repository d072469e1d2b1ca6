/*
 * Resolves themes, colors and drawables for media route dialogs from attributes of the current
 * theme. Most helpers branch on isLightTheme, and getContrastColor picks one of two fixed colors
 * by testing contrast against the primary color. getDialogThemeRes combines both results to choose
 * one of four media router styles, which createThemedContext and getMediaRouteTheme then use.
 * resolveAttrResourceId yields 0 when an attribute does not resolve, so 0 means not set
 * throughout.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.mediarouter.app.MediaRouteVolumeSlider;

import com.mobile.auth.R;

public final class MediaRouteDialogHelper {
    public static Context createThemedContext(Context appContext, int themeResId, boolean isDialog) {
        Context contextThemeWrapper;
        // A zero theme id means none was given, so the app context's alert or dialog theme is
        // looked up instead.
        if (themeResId == 0) {
            themeResId = resolveAttrResourceId(appContext, isDialog ? R.attr.alertDialogTheme : R.attr.dialogTheme);
        }
        ContextThemeWrapper contextThemeWrapper2 = new ContextThemeWrapper(appContext, themeResId);
        // The second wrapper, holding the style picked by getDialogThemeRes, is layered on only
        // when the first wrapper's theme defines a media route theme.
        if (resolveAttrResourceId(contextThemeWrapper2, androidx.media3.cast.R.attr.mediaRouteTheme) != 0) {
            contextThemeWrapper = new ContextThemeWrapper(contextThemeWrapper2, getDialogThemeRes(contextThemeWrapper2));
        } else {
            contextThemeWrapper = contextThemeWrapper2;
        }
        return contextThemeWrapper;
    }

    public static int getMediaRouteTheme(Context context) {
        int resolveAttrResourceId = resolveAttrResourceId(context, androidx.media3.cast.R.attr.mediaRouteTheme);
        return resolveAttrResourceId != 0 ? resolveAttrResourceId : getDialogThemeRes(context);
    }

    public static int getContrastColor(Context context, int style) {
        // The primary color comes from the given style if set, else from the theme. If -1 reaches
        // a contrast ratio of at least 3.0 against it, -1 is returned; otherwise the other
        // constant is returned.
        if (ColorHelper.calculateContrast(-1, resolveColorAttr(context, style, R.attr.colorPrimary)) >= 3.0d) {
            return -1;
        }
        return -570425344;
    }

    public static float getDisabledAlpha(Context context) {
        TypedValue typedValue = new TypedValue();
        // Falls back to 0.5 when the theme does not resolve attribute 16842803.
        return context.getTheme().resolveAttribute(16842803, typedValue, true) ? typedValue.getFloat() : 0.5f;
    }

    public static Drawable getTintedIcon(Context context, int resId) {
        TypedArray styledAttributes = context.obtainStyledAttributes(new int[]{resId});
        // getResourceId yields 0 when the attribute holds no resource, and that 0 is passed on to
        // DrawableLoader.
        Drawable drawable = DrawableLoader.getDrawable(context, styledAttributes.getResourceId(0, 0));
        if (isLightTheme(context)) {
            androidx.core.graphics.drawable.u5d0.u5d1.ז(drawable,
                    ContextHelper.ColorResolver.getColor(context, androidx.media3.cast.R.color.mr_dynamic_dialog_icon_light));
        }
        styledAttributes.recycle();
        return drawable;
    }

    public static Drawable getTintedDrawable(Context context, int resId) {
        Drawable drawable = DrawableLoader.getDrawable(context, resId);
        if (isLightTheme(context)) {
            androidx.core.graphics.drawable.u5d0.u5d1.ז(drawable,
                    ContextHelper.ColorResolver.getColor(context, androidx.media3.cast.R.color.mr_dynamic_dialog_icon_light));
        }
        return drawable;
    }

    public static int getDialogThemeRes(Context context) {
        // Example: a light theme whose primary color gives -1 a contrast below 3.0 makes
        // getContrastColor return -570425344, which selects Theme_MediaRouter_Light. A light theme
        // with enough contrast selects Theme_MediaRouter_Light_DarkControlPanel.
        return isLightTheme(context) ? getContrastColor(context, 0) == -570425344 ? androidx.media3.cast.R.style.Theme_MediaRouter_Light : androidx.media3.cast.R.style.Theme_MediaRouter_Light_DarkControlPanel : getContrastColor(context, 0) == -570425344 ? androidx.media3.cast.R.style.Theme_MediaRouter_LightControlPanel : androidx.media3.cast.R.style.Theme_MediaRouter;
    }

    public static int resolveColorAttr(Context context, int style, int resId) {
        if (style != 0) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(style, new int[]{resId});
            int color = obtainStyledAttributes.getColor(0, 0);
            obtainStyledAttributes.recycle();
            // A zero color from the style counts as unset, so the lookup falls through to the
            // theme.
            if (color != 0) {
                return color;
            }
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(resId, typedValue, true);
        // A nonzero resource id means the attribute refers to a color resource, which is loaded.
        // Otherwise the attribute's raw data is returned.
        if (typedValue.resourceId != 0) {
            return context.getResources().getColor(typedValue.resourceId);
        }
        return typedValue.data;
    }

    public static int resolveAttrResourceId(Context context, int resId) {
        TypedValue typedValue = new TypedValue();
        return context.getTheme().resolveAttribute(resId, typedValue, true) ? typedValue.resourceId : 0;
    }

    public static boolean isLightTheme(Context context) {
        TypedValue typedValue = new TypedValue();
        // Both a missing attribute and one whose data is 0 count as not light.
        return context.getTheme().resolveAttribute(R.attr.isLightTheme, typedValue, true) && typedValue.data != 0;
    }

    public static void applyDialogBackground(Context context, Dialog dialog) {
        dialog.getWindow().getDecorView().setBackgroundColor(ContextHelper.ColorResolver.getColor(context, isLightTheme(context) ? androidx.media3.cast.R.color.mr_dynamic_dialog_background_light : androidx.media3.cast.R.color.mr_dynamic_dialog_background_dark));
    }

    public static void tintProgressBar(Context context, ProgressBar progressBar) {
        // Determinate bars are left unchanged.
        if (progressBar.isIndeterminate()) {
            progressBar.getIndeterminateDrawable().setColorFilter(ContextHelper.ColorResolver.getColor(context, isLightTheme(context) ? androidx.media3.cast.R.color.mr_cast_progressbar_progress_and_thumb_light : androidx.media3.cast.R.color.mr_cast_progressbar_progress_and_thumb_dark), PorterDuff.Mode.SRC_IN);
        }
    }

    public static void applyVolumeSliderColor(Context context, MediaRouteVolumeSlider slider, View trackElement) {
        int contrastColor = getContrastColor(context, 0);
        // A color that is not fully opaque is composited with the color stored in the track
        // element's tag, which must be an Integer.
        if (Color.alpha(contrastColor) != 255) {
            contrastColor = ColorHelper.compositeColors(contrastColor, (Integer) trackElement.getTag());
        }
        slider.א(contrastColor, contrastColor);
    }

}
