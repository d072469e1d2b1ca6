/*
 * Base for activity window styles: each subclass configures a window in apply, and the companion
 * holds the shared instances. NONE leaves the window untouched. DEFAULT starts as TRANS_LIGHT and
 * style starts as NONE; both can be reassigned for the whole app.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.mobile.auth.R

/**
 * Activity页面常用样式
 */
abstract class WindowStyle(name: String) {

    abstract fun apply(activity: FragmentActivity)

    companion object {

        /**
         * 无任何处理
         */
        val NONE = object : WindowStyle("NONE") {
            override fun apply(activity: FragmentActivity) {
            }
        }

        /**
         * 全屏沉浸，隐藏状态栏
         */
        val FULL_SCREEN = FullScreenStyle("FULL_SCREEN")

        /**
         * 全屏沉浸，窗口延伸至刘海区域
         */
        val FULL_SCREEN_VARIANT = CutoutFullScreenStyle("FULL_SCREEN_VARIANT")

        val PRIMARY = PrimaryStyle("PRIMARY", false, R.color.colorPrimary, 2)

        // In the TransStyle flags, the first is true only for the LIGHT variants and the second is
        // false only for the NO_PADDING variants.
        val TRANS = TransStyle("TRANS", false, true)

        val TRANS_LIGHT = TransStyle("TRANS_LIGHT", true, true)

        val TRANS_NO_PADDING = TransStyle("TRANS_NO_PADDING", false, false)

        val TRANS_LIGHT_NO_PADDING = TransStyle("TRANS_LIGHT_NO_PADDING", true, false)

        var DEFAULT: TransStyle = TRANS_LIGHT

        /** The app-wide style, set at start. */
        var style: WindowStyle = NONE
    }
}
