/*
 * Adds active(code) to RedeemCodeVm: it redeems on viewModelScope, hides loading, then posts the
 * result to bindUserLiveData.
 */
package com.evrato.talkmaster.en.ui.activity

import androidx.lifecycle.viewModelScope
import com.evrato.talkmaster.en.repo.net.NetRepo
import kotlinx.coroutines.launch
import unnamed.RedeemCodeVm
import unnamed.setV

fun RedeemCodeVm.active(code: String) {
    viewModelScope.launch {
        showLoading()
        val result = NetRepo.sNet.redeem(code)
        hideLoading(null)
        bindUserLiveData.setV(result)
    }
}
