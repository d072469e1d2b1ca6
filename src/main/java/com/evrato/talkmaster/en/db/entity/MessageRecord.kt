/*
 * Room entity for one chat message in a session. The @Ignore fields hold in-memory streaming state
 * that is never stored. process() builds content from streamed chunks, and finish() closes that
 * stream.
 */
package com.evrato.talkmaster.en.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "session_record")
@Keep
data class MessageRecord(
    @PrimaryKey
    val id:String= UUID.randomUUID().toString().replace("-",""),
    @ColumnInfo(name = "sessionId")
    val sessionId: String,
    val time:Long= System.currentTimeMillis(),
    var content:String,
    @ColumnInfo(name = "transInfo")
    var transInfo:String?=null,
    @ColumnInfo(name = "from")
    val from:Int,
){
    @Ignore
    @Transient
    var reqId:Long=0
    @Ignore
    var isError:Boolean=false
    @Ignore
    var process=false
    @Ignore
    @Transient
    var showTrans=false
    /**
     * Turns each escaped \' into a plain quote and clears process, so the next process() call
     * starts new content. For example, it\'s becomes it's.
     */
    fun finish():MessageRecord{
        content=content.replace("\\'","\'")
        process=false
        return this
    }
    fun isUserMsg()=from== FROM_USER
    /**
     * The first chunk after a reset replaces the content, and each later chunk is appended. For
     * example, process("Hel") then process("lo") gives "Hello".
     */
    fun process(content:String){
        if(process){
            this.content+=content
        }else{
            process=true
            this.content=content
        }
    }
    companion object{
        const val FROM_USER=1
        const val FROM_AI=2
        const val FROM_TIPS=3
        /**
         * Always builds an AI-side message with a fresh id and the current time, then attaches the
         * unstored request id and error flag.
         */
        fun createRequestRecord(sessionId: String,content: String,reqId:Long,isError:Boolean)=MessageRecord(
            sessionId = sessionId,
            content = content,
            from = FROM_AI
        ).apply {
            this.reqId=reqId
            this.isError=isError
        }
    }
}
