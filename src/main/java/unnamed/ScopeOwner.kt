package unnamed

import com.evrato.talkmaster.en.repo.net.ChatCall

interface ScopeOwner{

    val scope:CoroutineScope

    /**
     * A Set, so each ChatCall appears at most once.
     */
    fun getSubscriptions():Set<ChatCall>
}
