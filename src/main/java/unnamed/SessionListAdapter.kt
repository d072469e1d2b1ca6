/*
 * Adapter binding SessionListEntity rows through ItemSessionBinding, with an optional click
 * callback that receives a ChatSession.
 */
package unnamed

import com.evrato.talkmaster.en.databinding.ItemSessionBinding
import com.evrato.talkmaster.en.db.entity.ChatSession
import com.evrato.talkmaster.en.db.entity.SessionListEntity

class SessionListAdapter : SessionListAdapter2<SessionListEntity, ItemSessionBinding>() {

    var onSessionClick: ((ChatSession) -> Unit)? = null

}
