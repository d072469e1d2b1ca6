/*
 * Confirms account deletion: it shows a warning with the required confirmation phrase highlighted,
 * passes the confirm tap to DeleteUserVm, and closes itself when UserManager reports no user.
 */
package com.evrato.talkmaster.en.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.resolveAttrData
import com.brivaza.base.utils.spToPx
import com.brivaza.base.utils.SpanBuilder
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.databinding.ActivityDeleteUserBinding
import com.evrato.talkmaster.en.model.resp.UserInfo

class DeleteUserActivity : VBActivity<ActivityDeleteUserBinding>() {
    private val vm by viewModels<DeleteUserVm>()
    private val confirmText = "我确定要注销当前账号"
    override fun initView(savedInstanceState: Bundle?) {

        vb.tvInfo.text = SpanBuilder().apply {
            append("如果您确定要注销账号，请在下边输入框内输入\n\n")
            // The phrase is drawn in the theme's colorError at 23sp bold so it stands out from the
            // surrounding warning.
            appendColor(
                confirmText,
                resolveAttrData(android.R.attr.colorError, this@DeleteUserActivity),
                23.spToPx().toInt(),
                Typeface.BOLD
            )
            append("\n\n请您谨慎操作!!!\n\n注销账户后您所有账户相关的信息包括不限于VIP权益、订单等存放在服务器端的内容都会被删除。您将无法再次通过与该账号绑定的微信或手机号登录\n\n再次提醒您，请您谨慎操作！！！")
        }.build()
        // The hint repeats the phrase so the user sees exactly what to type.
        vb.editInput.hint = "请您输入:$confirmText"

        vb.tvCancel.setOnClickListener {
            finish()
        }
        vb.tvCertain.setOnClickListener {
            vm.deleteUser(this)
        }
        vm.attach(this)
        // Any null user info ends the screen, including a null already held when observation
        // begins.
        UserManager.userInfoLive.observe(this) { info: UserInfo? ->
            if (info == null) finish()
        }
    }
}
