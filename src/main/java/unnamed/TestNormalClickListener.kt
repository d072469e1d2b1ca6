package unnamed

import android.view.View

/** TestActivity's plain-test button: a shared listener that does nothing. */
object TestNormalClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}
