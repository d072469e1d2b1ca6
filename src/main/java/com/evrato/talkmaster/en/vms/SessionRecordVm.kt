/*
 * Reads one page of a session's message records from the local database and posts it on pageData
 * as a Rest result, sorted by time with blank entries removed; pageIndex and pageSize choose which
 * rows are read.
 */
package com.evrato.talkmaster.en.vms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.db.AppDatabase
import com.evrato.talkmaster.en.db.entity.MessageRecord
import kotlinx.coroutines.launch
import unnamed.LoadStateViewModel

class SessionRecordVm : LoadStateViewModel() {

    var pageIndex = 0

    val pageSize = 20

    val pageData = MutableLiveData<Rest<List<MessageRecord>>>()

    val sessionDao by lazy {
        AppDatabase.getInstance(App.AppHolder.context).secondaryDao()
    }

    val sessionContentDao by lazy {
        AppDatabase.getInstance(App.AppHolder.context).sessionRecordDao()
    }

    fun getPageData(sessionId: String) {
        viewModelScope.launch {
            try {
                // For example, pageIndex 2 gives offset 40, so up to 20 rows starting at row 40
                // are read.
                val offset = pageIndex * pageSize
                val list = sessionContentDao.listRecords(sessionId, offset.toLong(), pageSize)
                // Sorts ascending by time, then drops records whose content is empty or only
                // whitespace, so a page can hold fewer than pageSize items.
                val validList = list.sortedWith { o1, o2 ->
                    compareValues(o1.time, o2.time)
                }.filter {
                    it.content.isNotBlank()
                }
                pageData.postValue(Rest.success2(validList))
            } catch (e: Exception) {
                e.printStackTrace()
                // Steps the page back by one, never below zero, before the failure is posted.
                if (pageIndex > 0) {
                    pageIndex--
                }
                pageData.postValue(
                    Rest.failWithMessage<List<MessageRecord>>(msg = "记录请求失败")
                )
            }
        }
    }

    suspend fun addRecord(): Boolean {
        return try {
            val result = sessionContentDao.insert(null ?: return false)
            result >= 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
