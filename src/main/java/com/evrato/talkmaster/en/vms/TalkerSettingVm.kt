/*
 * Checks a user-entered name against the blacklist and, if it passes, saves and publishes it. The
 * coroutine shows loading and awaits the check. It then either stores the name and sets
 * textLiveData or shows a refusal toast, and ends with updateState(null) in both outcomes.
 */
package com.evrato.talkmaster.en.vms

import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import com.brivaza.base.utils.showSuccessToast
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.moudle.BlackListManager
import kotlinx.coroutines.launch
import unnamed.TextViewModel

class TalkerSettingVm : TextViewModel() {

    fun trySetUserName(realName: String) {
        viewModelScope.launch {
            showLoading()
            // The name is only stored when the blacklist check accepts it
            val rest = BlackListManager.checkValidWord(realName, true)
            if (rest.isSuccess()) {
                // With commit = true the write completes before textLiveData changes.
                App.settings.sp.edit(commit = true) {
                    putString("USER_EN_NAME", realName)
                }
                textLiveData.value = realName
            } else {
                showSuccessToast(App.context, "抱歉， 该名字无法使用， 请更换后再试。")
            }
            updateState(null)
        }
    }
}
