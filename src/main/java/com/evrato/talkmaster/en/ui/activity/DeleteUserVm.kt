package com.evrato.talkmaster.en.ui.activity

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.LoadStateViewModel

/**
 * 注销账号: runs deleteUser (DeleteUserVmDeleteUser.kt) with the loading state shown meanwhile.
 */
class DeleteUserVm : LoadStateViewModel() {

    fun deleteUser(context: Context) {
        viewModelScope.launch {
            showLoading()
            com.evrato.talkmaster.en.ui.activity.deleteUser(context)
            hideLoading()
        }
    }
}
