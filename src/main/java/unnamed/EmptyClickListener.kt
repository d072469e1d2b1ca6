package unnamed

import android.view.View

/** The agreement check box's listener: each click flips the clicked view's selected state. */
object EmptyClickListener {
    @JvmField
    val instance = View.OnClickListener { it.isSelected = !it.isSelected }
}
