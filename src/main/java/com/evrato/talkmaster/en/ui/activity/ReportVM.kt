package com.evrato.talkmaster.en.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.base.bean.Rest
import kotlinx.coroutines.launch
import unnamed.LoadStateViewModel

/**
 * ReportActivity's view model: report() shows loading and sends through reportSuspend
 * (ReportVMReport.kt); the outcome arrives in result.
 */
class ReportVM : LoadStateViewModel() {
    companion object {
        /** When the last report was sent; shared so the two-minute wait spans screens. */
        var lastTimestamp = 0L
    }

    val result = MutableLiveData<Rest<String?>>()

    fun report(info: String?, reason: String?, address: String?) {
        showLoading()
        viewModelScope.launch { reportSuspend(info, reason, address) }
    }
}
