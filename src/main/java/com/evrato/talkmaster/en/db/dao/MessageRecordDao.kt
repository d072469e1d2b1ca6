/*
 * Room suspend queries over table session_record: one record by id, null when no row matches, and
 * an offset-and-limit page of one session's records ordered by time.
 */
package com.evrato.talkmaster.en.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.evrato.talkmaster.en.db.entity.MessageRecord

@Dao
interface MessageRecordDao {
    @Query("SELECT * FROM session_record WHERE `id`=:id")
    suspend fun getById(id: String): MessageRecord?

    // A page of a session's records, newest first
    @Query("SELECT * FROM session_record WHERE `sessionId`=:sessionId ORDER BY `time` DESC LIMIT :limit OFFSET :offset")
    suspend fun listRecords(sessionId: String, offset: Long, limit: Int): List<MessageRecord>
}
