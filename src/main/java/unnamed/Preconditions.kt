package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/** The child-view lookup some generated bindings use. */
object Preconditions {

    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
