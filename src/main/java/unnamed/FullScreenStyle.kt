/*
 * Window style that lays content out full-screen behind a transparent status bar, then hides the
 * bar through a WindowInsetsControllerCompat.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity

/**
 * 全屏沉浸，隐藏状态栏
 */
class FullScreenStyle(name: String) : WindowStyle(name) {

    override fun apply(activity: FragmentActivity) {

        val version = Build.VERSION.SDK_INT

        val decorView = activity.window.decorView

        // This is an assignment, not a bitwise or, so it replaces any systemUiVisibility flags set
        // earlier.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        activity.window.statusBarColor = Color.TRANSPARENT

        val insetsView = activity.window.decorView

        // below API 30 the controller is built from the window of the hosting activity
        val windowInsetsHelper: WindowInsetsControllerCompat? = if (version < 30) {
            var context = insetsView.context
            var controller: WindowInsetsControllerCompat? = null
            // Unwraps ContextWrapper layers until it finds an Activity. If there is no Activity,
            // or its window is null, the controller stays null and nothing is hidden.
            while (context is ContextWrapper) {
                if (context is Activity) {
                    val window = context.window
                    if (window != null) {
                        controller = WindowInsetsControllerCompat(window, insetsView)
                    }
                    break
                }
                context = context.baseContext
            }
            controller
        } else {
            // This lookup returns a nullable controller, and the null check below handles that
            // case.
            ViewCompat.getWindowInsetsController(insetsView)
        }

        //隐藏状态栏
        if (windowInsetsHelper != null) {
            windowInsetsHelper.hide(1)
        }
    }
}
