/*
 * Wraps a callback delegate and forwards each event to it first. It then mirrors the event onto
 * one MessageRecord and posts the record to recorder.recordUpdates so observers see the change.
 * Progress and completion events whose reqId differs from the record's are ignored. onError only
 * marks the record; a later onRequestDone for the same id then deletes the record instead of
 * finishing it.
 */
package unnamed

import com.evrato.talkmaster.en.db.entity.MessageRecord
import com.evrato.talkmaster.en.model.talk.ChatRecorder

class RecordingCallback(
  delegate: CallbackDelegate,
  val record: MessageRecord,
  val recorder: ChatRecorder
) : DelegatingCallback(delegate) {

  override fun appendContent(content: String) {
    delegate.appendContent(content)
    // Only text already present in the record is changed: every occurrence is replaced by a single
    // space, and then the change is posted.
    if (!record.content.contains(content)) return
    record.content = record.content.replace(content, " ")
    recorder.recordUpdates.postValue(record)
  }

  override fun onFinishChunk(chunk: String): Boolean {
    delegate.onFinishChunk(chunk)
    record.process(chunk)
    recorder.recordUpdates.postValue(record)
    // Returns true regardless of what the delegate returned.
    return true
  }

  override fun onRequestProgress(reqId: Long) {
    delegate.onRequestProgress(reqId)
    if (record.reqId != reqId) return
    recorder.saveRecord(record)
  }

  override fun onRequestDone(reqId: Long) {
    delegate.onRequestDone(reqId)
    if (reqId != record.reqId) return
    if (record.isError) {
      // a failed reply is dropped from the list and the database
      val stored = recorder.records.firstOrNull { it.reqId == record.reqId && it.from == record.from }
      if (stored != null) {
        recorder.records.remove(stored)
        recorder.removeFromDb(stored)
      }
      recorder.notifyRecordsChanged()
      return
    }
    record.finish()
    recorder.recordUpdates.postValue(record)
  }

  override fun onError(content: String, reason: String) {
    delegate.onError(content, reason)
    record.isError = true
    record.content = content
  }

  override fun isProcessing(): Boolean {
    // The delegate is still called, but its result is discarded and record.process is returned
    // instead.
    delegate.isProcessing()
    return record.process
  }
}
