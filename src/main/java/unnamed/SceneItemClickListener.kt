package unnamed

import android.view.View
import com.evrato.talkmaster.en.ui.adapters.SceneAdapter

/**
 * A tap on a scene row outside its controls: the same as a tap on the row's text.
 */
class SceneItemClickListener(private val adapter: SceneAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onTextClickListener?.invoke(adapter.messages[position], position)
    }
}
