/*
 * Asks the server to delete the account; on success it toasts and logs out, and on failure only
 * toasts.
 */
package com.evrato.talkmaster.en.ui.activity

import android.content.Context
import com.brivaza.base.utils.showSuccessToast
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.repo.net.NetRepo

internal suspend fun deleteUser(context: Context) {
  if (NetRepo.getInstance().deleteUser()) {
    context.showSuccessToast("账号已注销，请勿再次登录")
    UserManager.logout()
  } else {
    context.showSuccessToast("注销失败")
  }
}
