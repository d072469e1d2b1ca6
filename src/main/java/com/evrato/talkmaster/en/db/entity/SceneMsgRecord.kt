/*
 * Room entity holding three float scores for one scene message fragment. Its id is an MD5 of the
 * fragment's session id, message index, fragment index and timbre.
 */
package com.evrato.talkmaster.en.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brivaza.base.utils.MD5Utils
import com.evrato.talkmaster.en.model.scene.FragmentMsgPlus

@Entity(tableName = "scene_msg")
@Keep
data class SceneMsgRecord(
    @PrimaryKey
    val id:String,
    val accuracy:Float,
    val fluency:Float,
    val integrity:Float
){
    companion object{
        /**
         * The same four values always give the same id, so saving a fragment's scores again
         * reaches the same row. A different timbre gives a separate row.
         */
        fun buildId(fragmentMsg:FragmentMsgPlus)=MD5Utils.md5("${fragmentMsg.sessionId}_${fragmentMsg.msgIndex}_${fragmentMsg.index}_${fragmentMsg.timbre}")
        fun idOf(fragmentMsg:FragmentMsgPlus)=buildId(fragmentMsg)
    }
}
