/*
 * Room entity for the "session" table, with one row per chat session keyed by a string id. Each
 * row records the role, appearance, voice and avatar the chat uses, plus a creation time.
 */
package com.evrato.talkmaster.en.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "session")
@Keep
data class ChatSession( @PrimaryKey
                        val id:String,
                        val appearanceId:Long,
                        val roleId:Long,
                        val roleName:String,
                        val name:String,
                        val voice:String,
                        val roleAvatar:String,
                        val time:Long=System.currentTimeMillis()): Serializable{
    companion object
}
