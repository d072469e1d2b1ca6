/*
 * Room data-access interface for the session_record table, which stores MessageRecord rows; it
 * inherits from MessageRecordDao, and getById comes from there. saveOrUpdate picks insert or
 * update by first looking the id up.
 */
package com.evrato.talkmaster.en.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evrato.talkmaster.en.db.entity.MessageRecord

@Dao
interface SessionRecordDao:MessageRecordDao{
    @Query("DELETE FROM session_record WHERE `sessionId`=:sessionId")
    suspend fun delete(sessionId: String)

    // A page of a session's records older than the given time
    @Query("SELECT * FROM session_record WHERE `sessionId`=:sessionId AND `time`<:time ORDER BY `time` DESC LIMIT :limit")
    suspend fun findBefore(sessionId: String, time: Long, limit: Int): List<MessageRecord>

    /**
     * Uses the default ABORT strategy, so a duplicate id throws instead of replacing. Returns the
     * new row's SQLite rowid.
     */
    @Insert
    suspend fun insert(record: MessageRecord): Long

    /**
     * On an id clash, REPLACE deletes the existing row and then inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(record: MessageRecord)

    @Query("SELECT count(`id`) FROM session_record WHERE `sessionId`=:sessionId")
    suspend fun count(sessionId: String): Int

    suspend fun countBySession(sessionId: String): Int = count(sessionId)

    /**
     * An existing id leads to update and a new id leads to insert, so the plain insert never meets
     * an id clash on this path.
     */
    suspend fun saveOrUpdate(record: MessageRecord) {
        if(getById(record.id)==null){
            insert(record)
        }else {
            update(record)
        }
    }

    @Update
    suspend fun update(record: MessageRecord)

    @Delete
    suspend fun delete(record: MessageRecord)
}
