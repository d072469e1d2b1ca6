package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity

/**
 * 透明状态栏: the content is drawn under a transparent status bar, with dark icons when [light], and
 * padded below it when [padding].
 */
open class TransStyle(name: String, val light: Boolean, val padding: Boolean) : WindowStyle(name) {

    override fun apply(activity: FragmentActivity) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
        if (padding) {
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            content.setPadding(0, ScreenUtils.getStatusBarHeight(activity), 0, 0)
        }
    }
}

/** 纯色状态栏: the status bar takes [colorRes]; [light] gives it dark icons. */
class PrimaryStyle(name: String, val light: Boolean, val colorRes: Int, val flags: Int) : WindowStyle(name) {

    override fun apply(activity: FragmentActivity) {
        val window = activity.window
        window.statusBarColor = activity.getColor(colorRes)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}

/** The style an activity gets when it names none: WindowStyle.DEFAULT. */
object DefaultWindowStyle : WindowStyle("DEFAULT_STYLE") {
    override fun apply(activity: FragmentActivity) = DEFAULT.apply(activity)
}
