/*
 * Extension functions run WeChat login, WeChat binding and shortcut login on the login view model.
 * Each one waits for a repository call and stores the user info on success, then posts a success
 * or a failure message to result.
 */
package com.evrato.talkmaster.en.ui.vms

import com.brivaza.base.bean.Rest
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.core.deviceid.DeviceInfo
import unnamed.LoginViewModel as LoginVm

/**
 * This clears loading but never sets it, so the caller sets it to true first.
 */
suspend fun LoginVm.loginWx(code: String, device: DeviceInfo) {
    val rest = repo.loginByWx(code, device)
    if (rest.isSuccess) {
        UserManager.saveUserInfo(rest.value!!)
        result.value = Rest.success2(rest.value!!)
    } else {
        result.value = Rest.failWithMessage(msg = rest.msg)
    }
    loading.value = false
}

suspend fun LoginVm.bindWx(code: String) {
    val rest = repo.bindWechat(code)
    if (rest.isSuccess) {
        // Passes false to saveUserInfo, unlike both login paths.
        UserManager.saveUserInfo(rest.value!!, false)
        result.value = Rest.success2(rest.value!!)
    } else {
        result.value = Rest.failWithMessage(msg = rest.msg)
    }
    loading.value = false
}

suspend fun LoginVm.loginByShortcut() {
    loading.value = true
    val rest = repo.loginByShortcut()
    // Here loading is cleared before result is posted.
    loading.value = false
    if (rest.isSuccess) {
        UserManager.saveUserInfo(rest.value!!)
        result.value = Rest.success2(rest.value!!)
    } else {
        result.value = Rest.failWithMessage(msg = rest.msg)
    }
}
