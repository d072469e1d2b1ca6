package unnamed

import android.view.View

/** TestActivity's home-config button: a shared listener that does nothing. */
object TestIdleClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}
