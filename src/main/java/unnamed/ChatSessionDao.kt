package unnamed

import com.evrato.talkmaster.en.db.entity.ChatSession

interface ChatSessionDao {
    suspend fun insertSession(session: ChatSession): Long

    /**
     * Returns null when no session matches the given id.
     */
    suspend fun getSessionById(id: String): ChatSession?

    suspend fun getUnreadCount(sessionId: String): Int

    suspend fun getSessionsByType(type: Int): List<ChatSession>

    suspend fun updateSession(session: ChatSession): Int
}
