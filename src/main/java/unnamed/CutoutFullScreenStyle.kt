/*
 * Window style that hides the status bar and, on API 28 and above, lets content extend into the
 * short-edge display cutout.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

/**
 * 全屏沉浸，窗口延伸至刘海区域
 */
class CutoutFullScreenStyle(name: String) : WindowStyle(name) {

    override fun apply(activity: FragmentActivity) {
        val version = Build.VERSION.SDK_INT

        //隐藏状态栏
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        val window = activity.window
        val layoutParams = window.attributes

        // layoutInDisplayCutoutMode exists only from API 28 (P), and the changed attributes must
        // be assigned back to the window to take effect.
        if (version >= Build.VERSION_CODES.P) {
            // 允许窗口延伸至刘海
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = layoutParams
        }

        // Lays content out behind the system bars with stable insets, so the layout does not jump
        // when bars hide or show.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Lets the window draw the system bar backgrounds itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }
}
