/*
 * Room database with SceneMsgRecord, MessageRecord and ChatSession tables at schema version 2,
 * shared across the process through getInstance. Room generates the three abstract DAO getters.
 * secondaryDao, sessionRecordDao and the primaryDao property are shorter aliases for them.
 */
package com.evrato.talkmaster.en.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.evrato.talkmaster.en.db.dao.SessionRecordDao
import com.evrato.talkmaster.en.db.entity.ChatSession
import com.evrato.talkmaster.en.db.entity.MessageRecord
import com.evrato.talkmaster.en.db.entity.SceneMsgRecord
import unnamed.ChatSessionDao
import unnamed.SceneMsgRecordDao

@androidx.room.Database(
    entities = [
        SceneMsgRecord::class,
        MessageRecord::class,
        ChatSession::class
    ],
    version = 2
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getPrimaryDao(): SceneMsgRecordDao
    abstract fun getSessionRecordDao(): SessionRecordDao
    abstract fun getSecondaryDao(): ChatSessionDao
    fun secondaryDao() = getSecondaryDao()
    fun sessionRecordDao() = getSessionRecordDao()
    /**
     * The JvmName makes the getter compile as primaryDao(), because its default JVM name would
     * clash with the abstract getPrimaryDao().
     */
    val primaryDao: SceneMsgRecordDao @JvmName("primaryDao") get() = getPrimaryDao()

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        // Double-checked locking: the volatile read gives a fast path, and the second check inside
        // the lock ensures two threads racing on the first call build only one database.
        fun getInstance(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context, AppDatabase::class.java, "talkmaster_db"
                ).build().also { INSTANCE = it }
            }
        }
    }
}
