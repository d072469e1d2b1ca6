/*
 * Reads sizes from the context's resources: display metrics for width, height and dp conversion,
 * and the system dimen status_bar_height for the status bar. The short-named methods forward to
 * the longer ones.
 */
package unnamed

import android.content.Context
import android.util.TypedValue

/** Screen size, status bar height and dp conversion. */
object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** The display height; with [withStatusBar] false the status bar is taken off. */
    @JvmStatic
    fun getScreenHeight(context: Context, withStatusBar: Boolean): Int {
        val height = context.resources.displayMetrics.heightPixels
        // For example, a display 2400 px tall with a 96 px status bar gives 2304 when
        // withStatusBar is false.
        return if (withStatusBar) height else height - getStatusBarHeight(context)
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        // A null context or a missing dimen both yield 0, so callers subtract nothing.
        context ?: return 0
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun statusBarHeight(context: Context?): Int = getStatusBarHeight(context)

    @JvmStatic
    fun screenWidth(context: Context): Int = getScreenWidth(context)

    /**
     * The result is truncated toward zero: 10 dp at density 2.75 is 27.5, returned as 27.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
