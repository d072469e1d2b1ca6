package unnamed

import com.evrato.talkmaster.en.db.entity.ChatSession

interface ChatSessionDao {
    suspend fun insertSession(session: ChatSession): Long

    /**
     * Returns null when no session matches the given id.
     */
    suspend fun getSessionById(id: String): ChatSession?

    /**
     * Deletes the session row with this id and returns the number of rows deleted (SessionVm's
     * deleteSessionAndRecord calls it before removing the session's records).
     */
    suspend fun getUnreadCount(sessionId: String): Int

    // The newest sessions first, at most `type` of them
    suspend fun getSessionsByType(type: Int): List<ChatSession>

    suspend fun updateSession(session: ChatSession): Int
}
