/*
 * Query result that joins a ChatSession's embedded columns with a count read from column "rc".
 */
package com.evrato.talkmaster.en.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Embedded

@Keep
class SessionListEntity(
    @Embedded val chatSession: ChatSession,
   @ColumnInfo(name = "rc")
    val count: Int
)
