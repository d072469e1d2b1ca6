/*
 * The pay case reads the selected GoodsBean through PackageBinder.selectedPosition, then checks in
 * order: login, then the agreement box, and only then calls VipActivity.pay. With the box
 * unchecked it shows VipAgreeDialog, with goods.link as key_renewal when present and
 * SelectAgreementAction as its confirm handler.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.core.deviceid.DeviceManager
import com.evrato.talkmaster.en.model.resp.GoodsBean
import com.evrato.talkmaster.en.ui.activity.OneKeyLoginAction
import com.evrato.talkmaster.en.ui.activity.PackageBinder
import com.evrato.talkmaster.en.ui.activity.SelectAgreementAction
import com.evrato.talkmaster.en.ui.activity.VipActivity
import com.evrato.talkmaster.en.ui.dialog.VipAgreeDialog

/**
 * VipActivity's clicks: case 0 (close) leaves the page as back does; case 1 (pay) pays for the
 * selected package, after a login when logged out and after the agreement when its box is not
 * checked.
 */
class VipClickListener(private val activity: VipActivity, private val caseId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            0 -> activity.onBackPressed()
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val adapter = activity.vb.rvPackages.adapter as? BinderAdapter<GoodsBean> ?: return
                val goods = adapter.getData((adapter.binder as PackageBinder).selectedPosition) ?: return
                // Login is checked before the agreement box; this click ends once it hands off to
                // the one-key login.
                if (!UserManager.isLoggedIn()) {
                    DeviceManager.instance.loadDevice(activity, OneKeyLoginAction(activity))
                    return
                }
                if (activity.vb.imgUserRead.isSelected) {
                    activity.pay(goods)
                    return
                }
                VipAgreeDialog().also { dialog ->
                    val link = goods.link
                    // Without a link the dialog gets no arguments at all.
                    if (!link.isNullOrEmpty()) {
                        dialog.arguments = Bundle().also { it.putString("key_renewal", link) }
                    }
                    dialog.onConfirm = SelectAgreementAction(activity)
                }.show(activity.supportFragmentManager, "dialog_vip_agree")
            }
        }
    }
}
