package unnamed

import android.view.View
import com.evrato.talkmaster.en.ui.adapters.ChatAdapterBinder

/**
 * Clicks on a reply row: case 0 (tips icon) asks the partner for hints, case 1 (the text) plays
 * the reply again.
 */
class ChatItemClickListener(
    private val item: ChatData<*>,
    private val holder: ChatAdapterBinder.BilingualViewHolder,
    private val caseId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (caseId == 0) {
            holder.controller.finishListening()
        } else {
            item.id?.let { holder.controller.playMessage(it) }
        }
    }
}
