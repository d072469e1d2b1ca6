/*
 * Keeps a chat's message records in an in-memory list and mirrors changes to the database.
 * saveRecord either updates an entry matched by request id and sender or appends a new one,
 * publishes through recordsLiveData or recordUpdates, then persists through saveOrUpdateRecord.
 * Database work runs on IO inside coroutines launched on the given scope, so writes may complete
 * after these calls return.
 */
package com.evrato.talkmaster.en.model.talk

import android.util.Log
import com.brivaza.base.utils.runOnIo
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.db.AppDatabase
import com.evrato.talkmaster.en.db.entity.ChatSession
import com.evrato.talkmaster.en.db.entity.MessageRecord
import com.evrato.talkmaster.en.moudle.trans.Language
import com.evrato.talkmaster.en.moudle.trans.LanguageText
import unnamed.ChatRecorderLogHolder
import unnamed.LiveValue
import unnamed.StringUtils3
import unnamed.TranslationDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChatRecorder(val scope: CoroutineScope) {

    /**
     * Mutated in place, and this same instance is the value of recordsLiveData, so both refer to
     * one list.
     */
    val records = ArrayList<MessageRecord>()
    val recordsLiveData = LiveValue<ArrayList<MessageRecord>>()
    /**
     * Receives a single record whose fields were changed in place, as opposed to a list addition.
     */
    val recordUpdates = LiveValue<MessageRecord>()
    var currentSession: ChatSession? = null

    init {
        recordsLiveData.value = records
    }

    fun finishSession(session: ChatSession) {
        scope.launch {
            runOnIo {
                // only a session without any records is handed to the dao here
                if (records.size == 0) {
                    val secondaryDao = AppDatabase.getInstance(App.context).secondaryDao()
                    secondaryDao.updateSession(session)
                }
            }
        }
    }

    fun removeFromDb(record: MessageRecord) {
        scope.launch {
            runOnIo {
                AppDatabase.getInstance(App.context).sessionRecordDao().delete(record)
            }
        }
    }

    /**
     * 修改 Record 的翻译Info
     */
    fun changeTranslate(record: MessageRecord) {
        scope.launch {
            // A failed translation stores the fixed fallback text instead of null, handled like a
            // normal result.
            val targetText = trans(this@ChatRecorder, record.content) ?: "翻译失败."
            record.transInfo = targetText
            recordUpdates.value = record
            saveOrUpdateRecord(record)
        }
    }

    fun saveOrUpdateRecord(record: MessageRecord) {
        // Records with empty content are never written, so an update that blanks the content
        // leaves the stored row as it was.
        if (StringUtils3.isEmpty(record.content)) {
            return
        }
        scope.launch {
            runOnIo {
                val storage = AppDatabase.getInstance(App.context).sessionRecordDao()
                storage.insertOrReplace(record)
            }
        }
    }

    fun saveRecord(record: MessageRecord) {
        // With reqId 0 no match is searched, so the record is always appended; with reqId 5, only
        // an entry having reqId 5 and the same from is updated.
        val oldValue = if (record.reqId != 0L) {
            records.find { it.reqId == record.reqId && it.from == record.from }
        } else {
            null
        }

        // 处理ai出错时的，状态
        if (!record.isUserMsg() && record.isError) {
            val logger = ChatRecorderLogHolder.logger
            if (logger.enabled) {
                Log.e(logger.tag, "saveRecord 错误, 则旧的数据也跟着修改")
            }
            // An AI error also flags the latest user message, but this change is only in memory
            // and is not saved here.
            val oldUserMsgRecord = records.findLast { it.isUserMsg() }
            oldUserMsgRecord?.apply {
                isError = true
                ChatRecorderLogHolder.logger.info("${record.content} changed error")
            }
        }

        if (oldValue != null) {
            val logger = ChatRecorderLogHolder.logger
            if (logger.enabled) {
                Log.e(logger.tag, "saveRecord 找到了OldData")
            }
            oldValue.content = record.content
            oldValue.isError = record.isError
            recordUpdates.value = oldValue
            saveOrUpdateRecord(oldValue)
        } else {
            records.add(record)
            val logger = ChatRecorderLogHolder.logger
            if (logger.enabled) {
                Log.e(logger.tag, "saveRecord 添加或更新完成")
            }
            notifyRecordsChanged()
            saveOrUpdateRecord(record)
        }
    }

    fun notifyRecordsChanged() {
        // records was changed in place, so assigning it again is the step that publishes the
        // addition to observers.
        recordsLiveData.value = records
    }

    fun onSessionStart(chatSession: ChatSession) {
        scope.launch {
            runOnIo {
                AppDatabase.getInstance(App.context).secondaryDao().insertSession(chatSession)
            }
        }
    }

    companion object {
        @JvmStatic
        suspend fun trans(chatRecorder: ChatRecorder, text: String): String? {
            // Empty input returns an empty string without calling the translator; null comes only
            // from a failed translation.
            if (StringUtils3.isEmpty(text)) return ""

            val textTransRest = TranslationDispatcher.translate(
                LanguageText(Language.EN, text),
                Language.ZH
            )
            return if (textTransRest.isSuccess) {
                textTransRest.value!!.targetText
            } else {
                null
            }
        }
    }
}
