/*
 * Runs the call screen: initView routes every button to TalkerClickListener by case number, builds
 * the Talker with its four actors, and lets LiveData from the talker and from TalkVm drive the
 * views. talkVm.loadAll starts loading; each partner that arrives in selectedTalkLive is loaded
 * into the talker. The public methods below are what the click cases call.
 */
package com.evrato.talkmaster.en.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.brivaza.base.utils.hideKeyboard
import com.brivaza.base.utils.openActivity
import com.brivaza.vms.LoadState
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.core.deviceid.DeviceManager
import com.evrato.talkmaster.en.databinding.ActivityTalkerBinding
import com.evrato.talkmaster.en.model.talk.Talker
import com.evrato.talkmaster.en.model.talk.TalkerOption.OptionType
import com.evrato.talkmaster.en.model.talk.impl.MicListener
import com.evrato.talkmaster.en.model.talk.impl.SoundSpeaker
import com.evrato.talkmaster.en.model.talk.impl.VideoAnimation
import com.evrato.talkmaster.en.moudle.ali.AliLogin
import com.evrato.talkmaster.en.ui.adapters.ChatAdapterBinder
import com.evrato.talkmaster.en.utils.PermissionXUtils
import com.evrato.talkmaster.en.vms.TalkVm
import unnamed.BinderAdapter
import unnamed.ChatData
import unnamed.TalkViewAnimation
import unnamed.TalkerClickListener
import unnamed.WindowStyle

/**
 * Voice/text call with the AI partner. Every button goes through TalkerClickListener, whose case
 * numbers are given next to each view below.
 */
class TalkerActivity : VBActivity<ActivityTalkerBinding>() {

    companion object {
        @JvmField
        val companion = this

        /**
         * Intent extra keys, read back by initView and shouldGoHome.
         */
        private const val KEY_IS_HOME = "is_home"
        private const val KEY_GO_HOME = "go_home"

        /**
         * isHome: opened as the video home (HomeManager), so the setting icon opens MineActivity.
         * goHome: back opens HomeActivity instead of only closing this page.
         */
        @JvmOverloads
        fun startActivity(context: Context, isHome: Boolean = false, goHome: Boolean = false) {
            val intent = Intent(context, TalkerActivity::class.java)
            intent.putExtra(KEY_IS_HOME, isHome)
            intent.putExtra(KEY_GO_HOME, goHome)
            context.startActivity(intent)
        }
    }

    /**
     * Activity-scoped, so the same TalkVm outlives rotation and is shared with anything reading it
     * through this activity.
     */
    val talkVm by viewModels<TalkVm>()
    private val aliLoginVm by viewModels<AliLogin>()

    /** Talking goes on only while the user stays VIP. */
    val talker: Talker by lazy {
        // Lazy, so it is first built in initView, once vb is bound; the lambda is checked while
        // talking to decide whether it may go on.
        Talker(this, lifecycle) { UserManager.instance.isVip() }
            .addActor(VideoAnimation(vb.roleAnimation))
            .addActor(TalkViewAnimation(vb.viewAnimationBinding))
            .addActor(SoundSpeaker())
            .addActor(MicListener(this))
    }

    /**
     * Reading chatAdapter also builds the talker, since the binder is handed the talker.
     */
    private val chatAdapter by lazy { BinderAdapter<ChatData<*>>(ChatAdapterBinder(talker)) }

    /**
     * The setter does not run for the initial true, so the views keep their layout state until the
     * first assignment.
     */
    var chatVisible = true
        set(value) {
            field = value
            vb.containerChat.groupMessage.isVisible = value
            // The show-chat icon is selected while the chat is hidden.
            vb.containerChat.ivChatShow.isSelected = !value
        }

    override fun getBarConfig(): WindowStyle = WindowStyle.TRANS_NO_PADDING

    override fun initView(savedInstanceState: Bundle?) {
        val isHome = intent.getBooleanExtra(KEY_IS_HOME, false)
        with(vb) {
            // Case 0 is used when opened as the home page, case 1 otherwise.
            ivSetting.setOnClickListener(TalkerClickListener(this@TalkerActivity, if (isHome) 0 else 1))
            containerChat.btnScrollToBottom.setOnClickListener(TalkerClickListener(this@TalkerActivity, 2))
            containerChat.ivChatShow.setOnClickListener(TalkerClickListener(this@TalkerActivity, 3))
            containerChat.ivOprCancel.setOnClickListener(TalkerClickListener(this@TalkerActivity, 4))
            containerChat.ivInput.setOnClickListener(TalkerClickListener(this@TalkerActivity, 5))
            tvChangeRole.setOnClickListener(TalkerClickListener(this@TalkerActivity, 6))
            tvChangeLogic.setOnClickListener(TalkerClickListener(this@TalkerActivity, 7))
            tvTipSetting.setOnClickListener(TalkerClickListener(this@TalkerActivity, 8))
            containerRoleName.setOnClickListener(TalkerClickListener(this@TalkerActivity, 9))
            ivTipClose.setOnClickListener(TalkerClickListener(this@TalkerActivity, 10))
            containerChat.tvCancelTalking.setOnClickListener(TalkerClickListener(this@TalkerActivity, 11))
            containerChat.ivSendMsg.setOnClickListener(TalkerClickListener(this@TalkerActivity, 12))
            ivBack.setOnClickListener(TalkerClickListener(this@TalkerActivity, 13))
            tvBack.setOnClickListener(TalkerClickListener(this@TalkerActivity, 14))
            btnStart.setOnClickListener(TalkerClickListener(this@TalkerActivity, 15))
            errorTipsBinding.tvRefresh.setOnClickListener(TalkerClickListener(this@TalkerActivity, 16))
            containerChat.ivOprVideo.setOnClickListener(TalkerClickListener(this@TalkerActivity, 17))
            containerChat.ivOprSound.setOnClickListener(TalkerClickListener(this@TalkerActivity, 18))
            containerChat.ivOprMic.setOnClickListener(TalkerClickListener(this@TalkerActivity, 19))
            containerChat.rvChat.layoutManager = LinearLayoutManager(this@TalkerActivity)
            containerChat.rvChat.adapter = chatAdapter
        }

        talker.messageListLive.observe(this) {
            // The whole list is replaced on each emission before any scroll.
            chatAdapter.setData(it)
            // listenEnabled is off while an older reply is replayed, so the list stays put.
            if (talker.listenEnabled) {
                scrollToLatest()
            }
        }
        // A single record changed (translation shown or hidden): only its row is redrawn.
        talker.messageLiveData.observe(this) { data ->
            val index = chatAdapter.data.indexOf(data)
            // indexOf matches by equality; a record no longer in the list (-1) is ignored.
            if (index != -1) {
                chatAdapter.data[index] = data
                chatAdapter.notifyItemChanged(index)
            }
        }
        talker.talkStatusLive.observe(this) {
            vb.containerChat.tvStatus.text = it.display
        }
        talker.connectStatusLive.observe(this) {
            // Each of the three views shows for just its own connect status.
            vb.btnStart.isVisible = it == Talker.ConnectStatus.DISCONNECT
            vb.progressLoading.isVisible = it == Talker.ConnectStatus.LOADING
            vb.containerChat.groupButton.isVisible = it == Talker.ConnectStatus.CONNECTED
        }
        talker.optionLive.observe(this) {
            vb.containerChat.ivOprVideo.isSelected = OptionType.VIDEO.canUse(it)
            vb.containerChat.ivOprSound.isSelected = OptionType.SOUND.canUse(it)
            vb.containerChat.ivOprMic.isSelected = OptionType.MIC.canUse(it)
            // The text input row follows softKeyboardShown; when it hides, the keyboard is closed
            // too.
            vb.containerChat.groupInput.isVisible = it.softKeyboardShown
            if (!it.softKeyboardShown) {
                vb.containerChat.etInput.hideKeyboard()
            }
        }
        talkVm.loadState.observe(this) {
            // The error overlay covers the page for any state but SUCCESS, showing the spinner
            // while LOADING and the retry block on FAIL.
            vb.errorTipsBinding.root.isVisible = it != LoadState.SUCCESS
            vb.errorTipsBinding.pbLoadTalkerData.isVisible = it == LoadState.LOADING
            vb.errorTipsBinding.containerError.isVisible = it == LoadState.FAIL
        }
        // Each selected partner (or role) is loaded into the talker.
        talkVm.selectedTalkLive.observe(this) {
            vb.tvRoleName.text = it.appearance.name
            talkVm.loadTalkData(talker, it)
        }
        // Results come back through loadState and selectedTalkLive observed above, so this call
        // must come after those observers are set.
        talkVm.loadAll(false)
    }

    fun scrollToLatest() {
        // Guards the empty list, where itemCount - 1 would be -1.
        if (chatAdapter.itemCount > 0) {
            vb.containerChat.rvChat.scrollToPosition(chatAdapter.itemCount - 1)
        }
    }

    fun confirmDisconnect() {
        ConfirmDialog().apply {
            message = "确定要挂断吗？"
            setMiddleButton("取消")
            setRightButton("挂断") {
                // Only the right-hand button hangs up; the middle one just closes the dialog.
                talker.disconnect()
            }
        }.show(supportFragmentManager, "dialog_confirm")
    }

    fun openSettings() {
        openActivity(TalkerSettingActivity::class.java)
    }

    fun shouldGoHome(): Boolean = intent.getBooleanExtra(KEY_GO_HOME, false)

    fun finishOrGoHome(goHome: Boolean) {
        // With CLEAR_TOP, an existing HomeActivity in the task has the pages above it cleared
        // instead of a second copy being stacked; this page then finishes either way.
        if (goHome) {
            startActivity(Intent(this, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
        finish()
    }

    /** One-key login; its stand-in falls back to LoginActivity. */
    fun login() {
        // The one-key login is started only from the callback, once the device has been loaded.
        DeviceManager.instance.loadDevice(this) {
            aliLoginVm.startOneKeyLogin(this)
        }
    }

    /**
     * Asks for RECORD_AUDIO; once granted the talker retries its microphone, and with connect the
     * call starts. A refusal does nothing.
     */
    fun requireRecordPermission(connect: Boolean) {
        PermissionXUtils.requestPermission(this, Manifest.permission.RECORD_AUDIO) {
            talker.afterRecordPermission()
            if (connect) {
                // With connect false, only the microphone is retried and no call is started.
                talker.connect()
            }
        }
    }
}
