package unnamed

import com.evrato.talkmaster.en.db.entity.SceneMsgRecord

interface SceneMsgRecordDao {

    /**
     * Returns null when no record has this id.
     */
    suspend fun findRecord(id: String): SceneMsgRecord?

    suspend fun deleteRecord(record: SceneMsgRecord)

    suspend fun insertRecord(record: SceneMsgRecord): Long
}
