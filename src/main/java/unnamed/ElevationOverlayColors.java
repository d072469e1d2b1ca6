/*
 * Tints surface-coloured ARGB colours by elevation using theme values read once in the
 * constructor. compositeOverlayIfNeeded is the gate: only when the theme enables overlays and the
 * colour, taken as opaque, equals colorSurface does it call compositeOverlay. That method mixes
 * overlayColor into the opaque colour, may add a faint accent layer, and restores the input's own
 * alpha.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.evrato.talkmaster.en.R;

public class ElevationOverlayColors {
    private static final float FORMULA_MULTIPLIER = 4.5F;
    private static final float MIN_OVERLAY_ALPHA_DP = 0.0F;
    /**
     * Rounds 5.1 to 5, the alpha given to the accent layer.
     */
    public static final int MIN_ALPHA_BASE = (int) Math.round(5.1000000000000005);
    public final int accentColor;
    public final float displayDensity;
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;

    /**
     * Missing attributes fall back to false and colour 0.
     */
    public ElevationOverlayColors(Context context) {
        this.overlayEnabled = ThemeAttrUtils.getThemeBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = BaseTaskHolder.resolveColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = BaseTaskHolder.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = BaseTaskHolder.resolveColor(context, R.attr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    public int compositeOverlay(int color, float elevation) {
        // Overlay strength grows logarithmically with the elevation in dp, capped at 1.
        float alphaFraction;
        // Zero density or non-positive elevation means no overlay.
        if (this.displayDensity <= 0.0F || elevation <= 0.0F) {
            alphaFraction = MIN_OVERLAY_ALPHA_DP;
        } else {
            // Example: density 2 and elevation 2 give log1p(1) ≈ 0.693, times 4.5 ≈ 3.12, plus 2 ≈
            // 5.12, divided by 100 ≈ 0.051.
            alphaFraction = Math.min((((float) Math.log1p(elevation / this.displayDensity)) * FORMULA_MULTIPLIER + 2.0F) / 100.0F, 1.0F);
        }
        int colorAlpha = Color.alpha(color);
        // Blending starts from the colour made fully opaque; its original alpha is saved above and
        // put back on return.
        int compositeAlpha = BaseTaskHolder.layer(ColorHelper.withAlpha(color, 255), this.overlayColor, alphaFraction);
        // An accent colour of 0, also the fallback when the attribute is missing, skips this
        // layer.
        if (alphaFraction > MIN_OVERLAY_ALPHA_DP && this.accentColor != 0) {
            compositeAlpha = ColorHelper.composite(ColorHelper.withAlpha(this.accentColor, MIN_ALPHA_BASE), compositeAlpha);
        }
        return ColorHelper.withAlpha(compositeAlpha, colorAlpha);
    }

    public int compositeOverlayIfNeeded(int color, float elevation) {
        // Ignores alpha when comparing with the surface colour; any other colour is returned
        // unchanged.
        return (this.overlayEnabled && ColorHelper.withAlpha(color, 255) == this.surfaceColor) ? compositeOverlay(color, elevation) : color;
    }
}
