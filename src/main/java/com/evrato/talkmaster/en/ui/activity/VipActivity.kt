/*
 * Shows a membership purchase screen with a looping background video, a list of rights and a
 * horizontal row of goods packages loaded through VipVm. Picking a package sets the shared
 * binder's selection and rebuilds the pay button text and the agreement line through
 * updateProtocol. Paying goes through pay(), which calls PayVm directly for one channel or through
 * a channel dialog for several. LiveData results from PayVm, VipVm and UserManager open order
 * details, start home or show toasts. Back presses go through finishPage, which may first offer a
 * welfare dialog and, when the from_splash extra is set, only leaves by starting home.
 */
package com.evrato.talkmaster.en.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.base.ui.activity.WebViewActivity
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.showSuccessToast
import com.brivaza.base.utils.showTipToast
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.databinding.ActivityVipBinding
import com.evrato.talkmaster.en.model.EventType
import com.evrato.talkmaster.en.model.PayChannel
import com.evrato.talkmaster.en.model.VipRight
import com.evrato.talkmaster.en.model.resp.GoodsBean
import com.evrato.talkmaster.en.model.resp.UserInfo
import com.evrato.talkmaster.en.moudle.AppConfig
import com.evrato.talkmaster.en.moudle.HomeManager
import com.evrato.talkmaster.en.moudle.ali.AliLogin
import com.evrato.talkmaster.en.ui.dialog.PayChannelDialog
import com.evrato.talkmaster.en.ui.dialog.WelfareDialog
import com.evrato.talkmaster.en.ui.layoutmanager.CenterLayoutManager
import com.evrato.talkmaster.en.ui.vms.PayVm
import com.evrato.talkmaster.en.utils.TextAppendWrapper
import com.evrato.talkmaster.en.utils.WelfareManager
import com.evrato.talkmaster.en.vms.VipVm
import java.util.Timer
import java.util.TimerTask
import kotlin.random.Random
import unnamed.ApiUrls
import unnamed.AppInfoUtils
import unnamed.BinderAdapter
import unnamed.EmptyClickListener
import unnamed.ResumeVideoRunnable
import unnamed.SpaceItemDecoration
import unnamed.VipClickListener
import unnamed.WindowStyle

class VipActivity : VBActivity<ActivityVipBinding>() {
    override fun getBarConfig(): WindowStyle {
        return WindowStyle.TRANS_NO_PADDING
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The random position and the tag with the current time appended make each instance's
        // position and tag pair differ from the last launch's, while setUp still plays the same
        // asset.
        vb.video.setPlayPosition(Random.nextInt(1000))
        vb.video.playTag = "assets:///vip.mp4${System.currentTimeMillis()}"
        vb.video.setLooping(true)
        vb.video.setUp("assets:///vip.mp4", true, "")
        vb.video.startPlayLogic()
        GSYVideoType.setShowType(4)
        // Ties the video to the activity lifecycle: pausing stops it, and resuming after a pause
        // restarts it only after a delay.
        lifecycle.addObserver(object : DefaultLifecycleObserver {

            private val timer = Timer()
            private var paused = false
            // Holds the most recent resume task so a following pause can cancel it before it
            // fires.
            private var pendingTask: TimerTask? = null

            override fun onDestroy(owner: LifecycleOwner) {
                vb.video.releaseVideos()
                // Cancelling the timer here drops any resume task still scheduled after the video
                // has been released.
                timer.cancel()
            }

            // Every pause stops the video; later pauses also cancel a pending task
            override fun onPause(owner: LifecycleOwner) {
                if (!paused) {
                    paused = true
                    vb.video.onVideoPause()
                } else {
                    pendingTask?.cancel()
                    vb.video.onVideoPause()
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                // The first resume skips this because nothing was paused yet. Each later resume
                // schedules a fresh task 1000 ms ahead and replaces pendingTask, so a pause within
                // that second cancels the restart.
                if (paused) {
                    val observer = this
                    val task = object : TimerTask() {
                        override fun run() {
                            // The TimerTask runs on the Timer's own thread, so the restart is
                            // posted to the video view's thread instead.
                            vb.video.post(ResumeVideoRunnable(this@VipActivity, observer))
                        }
                    }
                    pendingTask = task
                    timer.schedule(task, 1000)
                }
            }
        })

        vb.rvRights.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = BinderAdapter(VipRightBinder()).apply {
                this.setData(VipRight.values().toList())
            }
            addItemDecoration(SpaceItemDecoration(dpToPx(15), RecyclerView.VERTICAL))
        }
        vb.rvPackages.apply {
            layoutManager = CenterLayoutManager(baseContext, RecyclerView.HORIZONTAL, false)
            adapter = packageAdapter
            addItemDecoration(SpaceItemDecoration(dpToPx(7), RecyclerView.HORIZONTAL))
        }
        // A user who turns out to be VIP is sent home, but only when this page was opened from the
        // splash flow.
        UserManager.userInfoLive.observe(this) { userInfo: UserInfo? ->
            if (userInfo != null) {
                if (userInfo.isVip) {
                    if (isFromSplash()) {
                        HomeManager.startHome(this)
                        finish()
                    }
                }
            }
        }
        vipVm.goodsLiveData.observe(this) { t ->
            if (t.isSuccess && !t.value.isNullOrEmpty()) {
                // Only goods with at least one valid channel are shown. A null channel list counts
                // as size 0 and is dropped.
                val firstChannels = t.value!!.filter { it.validChannels()?.size ?: 0 > 0 }
                packageAdapter.setData(firstChannels)
                packageBinder.selectedPosition = 0
                updateProtocol(t.value!![0])
            } else {
                // Falls back to a fixed message when the server message is null or empty.
                showSuccessToast(this, if (t.msg.isNullOrEmpty()) "套餐获取失败" else t.msg)
            }
        }
        payVm.register(this)
        vipVm.getGoodList()
        payVm.prePayResult.observe(this) { t ->
            if (t == null) {
                return@observe
            }
            // A null result is ignored above. A success with a value opens the order's details
            // with the second argument set to true.
            if (t.isSuccess && null != t.value) {
                showTipToast(this, "支付成功")
                OrderDetailActivity.startActivity(this, t.value!!.order.id,true)
            } else {
                showSuccessToast(this, t.msg)
            }
        }

        payVm.orderIdResult.observe(this) { t ->
            if (t.isSuccess && null != t.value) {
                // The dialog cannot be cancelled, so the user must choose. The middle button only
                // dismisses, and the right one opens the order and finishes this page.
                ConfirmDialog().also { dialog ->
                    dialog.message = "是否已经支付成功"
                    dialog.dialogParams.cancelable = false
                    dialog.setMiddleButton("还未支付", autoDismiss = true) {}
                    dialog.setRightButton("已支付", autoDismiss = true) {
                        OrderDetailActivity.startActivity(this, t.value!!,true)
                        finish()
                    }
                    dialog.show(supportFragmentManager, "dialog_confirm")
                }
            } else {
                showSuccessToast(this, if (t.msg.isNullOrEmpty()) "签约失败" else t.msg)
            }
        }
        // A NOTIFY event with valid data closes the page in every case; from splash, home is
        // started first.
        vipVm.vipResultLiveData.observe(this) {
            if (it.eventType == EventType.NOTIFY && it.validData()) {
                if (isFromSplash()) {
                    HomeManager.startHome(this@VipActivity)
                }
                finish()
            }
        }
        vb.imgUserRead.setOnClickListener(EmptyClickListener.instance)
        vb.imgClose.setOnClickListener(VipClickListener(this, 0))
        vb.tvPay.setOnClickListener(VipClickListener(this, 1))
        // INVISIBLE keeps the button's layout space. With the close button hidden, finishPage also
        // never finishes from splash before the main screen was entered, so the page cannot be
        // left that way.
        if (isFromSplash() && !AppConfig.isEnterMain) {
            vb.imgClose.visibility = View.INVISIBLE
        }
    }

    private val vipVm by viewModels<VipVm>()
    private val payVm by viewModels<PayVm>()
    /**
     * Not private because OneKeyLoginAction calls startOneKeyLogin on it.
     */
    val aliLogin by viewModels<AliLogin>()
    /**
     * Back presses use the same exit path as the close button, so the welfare offer and the splash
     * rules apply.
     */
    override fun onBackPressed() {
        finishPage()
    }

    /**
     * Shared by packageAdapter and the goods observer, which both write selectedPosition.
     */
    private val packageBinder by lazy {
        PackageBinder()
    }

    /**
     * Set after the first offer, even when the dialog was skipped because the activity was not
     * resumed. A second back press then takes the exit branch.
     */
    private var welfareShown = false
    private fun finishPage() {
        // Records the current time on every call, including the repeat call made from the dialog's
        // payAction.
        App.settings.prefs.put("WELFARE_SHOW", System.currentTimeMillis())
        val good = WelfareManager.goods
        // Offer the welfare goods once before leaving
        if (!welfareShown && good != null && !UserManager.isVip) {
            // The dialog is only shown while the activity is RESUMED; otherwise it is dropped
            // silently.
            WelfareDialog().also { dialog ->
                dialog.arguments = Bundle().also {
                    it.putSerializable("key_data", good)
                }
                dialog.onGoodsChosen = {
                    pay(it)
                }
                // Dismisses the dialog and calls finishPage again. With welfareShown now true,
                // that call takes the exit branch.
                dialog.payAction = {
                    dialog.safeDismiss()
                    finishPage()
                }
            }.takeIf {
                lifecycle.currentState == Lifecycle.State.RESUMED
            }?.show(supportFragmentManager, "dialog_welfare")
            welfareShown = true
        } else {
            // From splash, the page finishes only after starting home, and only once the main
            // screen was entered. Before that, this branch does nothing.
            if (isFromSplash()) {
                if (AppConfig.isEnterMain) {
                    HomeManager.startHome(this)
                    finish()
                }
            } else {
                finish()
            }
        }
    }

    private val packageAdapter by lazy {
        (BinderAdapter(packageBinder).also { adapter ->
            adapter.setOnItemClick { _, p, d ->
                packageBinder.selectedPosition = p
                // Every row is redrawn so the old highlight clears and the new one appears; then
                // the row is scrolled into view and the agreement text is rebuilt.
                adapter.notifyDataSetChanged()
                vb.rvPackages.smoothScrollToPosition(p)
                updateProtocol(d)
            }
        })
    }

    private fun isFromSplash(): Boolean {
        // A missing extra counts as not from splash.
        return intent.getBooleanExtra("from_splash", false)
    }

    fun pay(goodsBean: GoodsBean) {
        // No channels shows a toast and stops. Exactly one pays at once with it. For example, two
        // channels open PayChannelDialog, and payment starts only when one is picked there.
        val channels = goodsBean.validChannels()
        if (channels.isNullOrEmpty()) {
            showSuccessToast(this, "支付渠道不支持")
            return
        }
        if (channels.size == 1) {
            payVm.pay(channels[0], goodsBean.id, activity = this)
        } else {
            PayChannelDialog().apply {
                this.channels = channels
                this.onChannelSelected = { payChannel ->
                    payVm.pay(payChannel, goodsBean.id, activity = this@VipActivity)
                }
            }.takeIf {
                // If the activity is not resumed, no dialog appears and no payment starts.
                lifecycle.currentState == Lifecycle.State.RESUMED
            }?.show(supportFragmentManager, "dialog_pay_channel")
        }
    }

    /**
     * Rebuilds the pay button text and the clickable agreement line from the chosen goods. A null
     * or empty button falls back to a fixed label.
     */
    private fun updateProtocol(goodsBean: GoodsBean) {
        val button = goodsBean.button
        if (button.isNullOrEmpty()) {
            vb.tvPay.text = "立即开通"
        } else {
            vb.tvPay.text = button
        }
        // Huawei and Honor channels never pre-check the agreement
        vb.imgUserRead.isSelected = when (AppInfoUtils.getChannel(this)) {
            "talk_huawei", "talk_honor" -> false

            else -> {
                // For other app channels, the box starts selected only when no valid channel
                // passes PayChannel.isValid, which includes a null list.
                !(goodsBean.validChannels()?.any {
                    PayChannel.isValid(it)
                } ?: false)
            }
        }
        // For example, with an empty link and an empty info field, the line holds only the opening
        // text and the membership agreement link.
        val renewal = goodsBean.link
        val protocolName = goodsBean.info
        val wrapper = TextAppendWrapper()
        wrapper.append2("请阅读并同意")
        wrapper.append2("《会员协议》", Color.WHITE, false) {
            WebViewActivity.startByString(
                this, ApiUrls.getVipUrl(this)
            )
        }
        // The renewal agreement link is added only when the goods provide a link, and it opens
        // that address parsed as a Uri.
        if (!renewal.isNullOrEmpty()) {
            wrapper.append2("与")
            wrapper.append2("《续费协议》", Color.WHITE, false) {
                WebViewActivity.start(this, Uri.parse(renewal))
            }
        }
        if (!protocolName.isNullOrEmpty()) {
            wrapper.append2(",")
            wrapper.append2(protocolName)
        }
        wrapper.applyTo(vb.tvUserRead)
    }

    companion object {
        fun startActivity(context: Context, fromSplash: Boolean) {
            val starter = Intent(context, VipActivity::class.java)
            // isFromSplash reads this extra back to decide the exit path and whether the close
            // button is hidden.
            starter.putExtra("from_splash", fromSplash)
            context.startActivity(starter)
        }
    }
}
