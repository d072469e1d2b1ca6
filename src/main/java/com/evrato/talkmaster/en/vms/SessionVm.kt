/*
 * Exposes the session list, a single session and delete outcomes to the UI as Rest-wrapped values
 * posted on three ResultLiveData fields. Each public action runs in viewModelScope and uses two
 * DAOs taken lazily from the AppDatabase singleton. Each action reports either Rest.success or
 * Rest.fail with a message. Slow actions bracket their work with showLoading() and
 * updateState(null) from LoadStateViewModel.
 */
package com.evrato.talkmaster.en.vms

import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.db.AppDatabase
import com.evrato.talkmaster.en.db.dao.SessionRecordDao
import com.evrato.talkmaster.en.db.entity.ChatSession
import com.evrato.talkmaster.en.db.entity.MessageRecord
import com.evrato.talkmaster.en.db.entity.SessionListEntity
import unnamed.ChatSessionDao
import unnamed.LoadStateViewModel
import unnamed.ResultLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

class SessionVm : LoadStateViewModel() {

    /**
     * Receives the list built by getSessionList, or a failure message if any DAO call there
     * throws.
     */
    val sessionListResult = ResultLiveData<Rest<List<SessionListEntity>>>()
    val sessionResult = ResultLiveData<Rest<ChatSession>>()
    val deleteResult = ResultLiveData<Rest<String>>()

    /**
     * Created on first access, so the database is only opened when a query actually runs.
     */
    val sessionDao: ChatSessionDao by lazy {
        AppDatabase.getInstance(App.getContext()).getSecondaryDao()
    }

    val sessionContentDao: SessionRecordDao by lazy {
        AppDatabase.getInstance(App.getContext()).getSessionRecordDao()
    }

    /**
     * Returns a failure when getUnreadCount gives a negative number or either DAO call throws.
     * Otherwise it calls sessionContentDao.delete with the id and returns that id as the success
     * value.
     */
    private suspend fun deleteSessionAndRecord(sessionId: String): Rest<String> {
        return try {
            val count = sessionDao.getUnreadCount(sessionId)
            if (count < 0) return Rest.fail(msg = "删除失败")
            sessionContentDao.delete(sessionId)
            Rest.success(sessionId)
        } catch (e: Exception) {
            e.printStackTrace()
            Rest.fail(msg = "删除失败")
        }
    }

    fun deleteSession(id: String) {
        viewModelScope.launch {
            showLoading()
            // Holds the loading state for at least one second before the delete begins.
            delay(1000)
            val result = deleteSessionAndRecord(id)
            // Loading ends whether the delete succeeded or failed.
            updateState(null)
            deleteResult.call(result)
        }
    }

    suspend fun addSession(): Boolean {
        return try {
            if (sessionDao.insertSession(null ?: return false) < 0) return false
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns the launched Job. The lookup runs on Dispatchers.IO, and the result is posted back
     * on the scope's own dispatcher.
     */
    fun querySession(sessionId: String) = viewModelScope.launch {
        val session = withContext(Dispatchers.IO) {
            sessionDao.getSessionById(sessionId)
        }
        // A missing id gives a failure Rest rather than a success holding null.
        if (session == null) {
            sessionResult.call(Rest.fail<ChatSession>(msg = "记录查询失败"))
        } else {
            sessionResult.call(Rest.success(session))
        }
    }

    // Fills the database with sample sessions and messages, then reloads the session list
    fun mock() = viewModelScope.launch {
        showLoading()
        // Ten sessions of 200 messages each gives 2,000 inserted records per call.
        for (sessionIndex in 1..10) {
            val session = ChatSession(
                id = UUID.randomUUID().toString().replace("-", ""),
                time = System.currentTimeMillis(),
                appearanceId = 0,
                roleId = 0,
                roleName = "默认",
                name = "Alice",
                voice = "wawa",
                roleAvatar = "https://p1.ssl.qhimg.com/t014958924dba29ad11.jpg"
            )
            sessionDao.insertSession(session)
            for (messageIndex in 1..200) {
                // Alternates the sender: odd indexes give 1 and even ones give 0, so side 1 writes
                // first.
                val side = messageIndex % 2
                val content = listOf(
                    "CheckBox, 订阅不能默认勾选、 对订阅做相关介绍。 ",
                    "点击按钮颜色更换：主题色",
                    "会员颜色替换， 按比例布局"
                )
                // Picks one of the three sample lines at random, and the same text fills both
                // content and transInfo.
                val index = (0 until content.size).random()
                val record = MessageRecord(
                    sessionId = session.id,
                    content = content[index],
                    transInfo = content[index],
                    from = side
                )
                sessionContentDao.insert(record)
            }
        }
        // The inserts run one after another in this coroutine, so the reload below sees every row.
        updateState(null)
        getSessionList()
    }

    /**
     * Loads the sessions with their message counts into sessionListResult.
     */
    fun getSessionList() {
        viewModelScope.launch {
            try {
                // Fetches the sessions for the value 200 and sorts them newest first.
                val sessions = sessionDao.getSessionsByType(
                    200
                ).sortedByDescending { it.time }
                val result = ArrayList<SessionListEntity>(sessions.size)
                for (item in sessions) {
                    // Runs one count query per session, so the cost grows with the number of
                    // sessions.
                    val count = sessionContentDao.countBySession(item.id)
                    result.add(SessionListEntity(item, count))
                }
                // asReversed flips the order to oldest first, and sessions with a count of 0 are
                // dropped. For times 3, 1, 2 the list goes out as 1, 2, 3.
                sessionListResult.call(Rest.success(result.asReversed().filter {
                    it.count != 0
                }))
            } catch (e: Exception) {
                e.printStackTrace()
                sessionListResult.call(Rest.fail(msg = "记录获取失败"))
            }
        }
    }

}
