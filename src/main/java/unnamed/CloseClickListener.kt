package unnamed

import android.view.View

/** A close button: runs [action]; [kind] only tells the uses apart. */
class CloseClickListener(private val action: () -> Unit, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = action()
}
