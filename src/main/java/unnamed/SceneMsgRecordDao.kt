package unnamed

import com.evrato.talkmaster.en.db.entity.SceneMsgRecord

interface SceneMsgRecordDao {

    /**
     * Returns null when no record has this id.
     */
    suspend fun findRecord(id: String): SceneMsgRecord?

    // Writes the record over the stored row with the same id (AudioReadingVm.saveMsgRecord calls it
    // when a score is saved again)
    suspend fun updateRecord(record: SceneMsgRecord)

    suspend fun insertRecord(record: SceneMsgRecord): Long
}
