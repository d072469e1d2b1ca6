/*
 * Shows a scene's conversation messages in a list and lets the user play them as audio or open
 * them in a reading dialog. startActivity passes a session id and a title as extras. initViews
 * checks the id, connects the ScenePlayerViewModel LiveData to the adapter and the play button,
 * and then asks the view model for the messages. The lifecycle callbacks pause playback on leaving
 * the screen and replay the current message on return if the player still reports playing. Each
 * adapter callback that opens ReadDialog stops playback first.
 */
package com.evrato.talkmaster.en.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.showSuccessToast
import com.brivaza.base.utils.showToast
import com.evrato.talkmaster.en.databinding.ActivityReadAlongBinding
import com.evrato.talkmaster.en.model.scene.SceneMsgPlus
import com.evrato.talkmaster.en.ui.adapters.SceneAdapter
import com.evrato.talkmaster.en.ui.dialog.ReadDialog
import unnamed.Logger4
import unnamed.SceneClickListener
import unnamed.ScenePlayerViewModel
import unnamed.SpaceItemDecoration
import unnamed.WindowStyle

class SceneActivity : VBActivity<ActivityReadAlongBinding>() {

    init {
        Logger4.create("SceneActivity", false)
    }

    companion object {
        @JvmField
        val companion = this

        /**
         * Callers must pass a real session id, because initViews treats -1 as a missing id and
         * closes the screen.
         */
        fun startActivity(context: Context, title: String, sessionId: Long) {
            val intent = Intent(context, SceneActivity::class.java)
            intent.putExtra("scene_session_id", sessionId)
            intent.putExtra("scene_title", title)
            context.startActivity(intent)
        }

    }

    override fun onPause() {
        super.onPause()
        if (viewModel.player.playing) {
            viewModel.pause(false)
        }
    }

    /**
     * Replays through playMsg only when the player still reports playing and currentMsg is
     * non-null; otherwise nothing restarts.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.player.playing) {
            viewModel.player.currentMsg?.let { viewModel.player.playMsg(it) }
        }
    }

    /**
     * Scoped to this activity by viewModels, so the lifecycle callbacks, the observers and the
     * lazy adapter's callbacks all use one instance.
     */
    val viewModel by viewModels<ScenePlayerViewModel>()

    override fun getBarConfig(): WindowStyle {
        return WindowStyle.TRANS_LIGHT_NO_PADDING
    }

    /**
     * Built on its first access in initViews, which is after the activity exists, so its callbacks
     * can reach viewModel and supportFragmentManager.
     */
    val sceneAdapter: SceneAdapter by lazy {
        SceneAdapter(baseContext).apply {
            // A tap on a message with no fragments does nothing; otherwise playback stops before
            // ReadDialog shows that message's fragments.
            onTextClickListener = { sceneMsg: SceneMsgPlus, position: Int ->
                if (sceneMsg.fragments.isNotEmpty()) {
                    viewModel.stop()
                    val read = ReadDialog()
                    read.setMessages(sceneMsg.fragments)
                    read.showDialog(supportFragmentManager, "dialog_read")
                }
            }
            // Toggles one message. If it is already playing it stops. Otherwise the loading state
            // is cleared, looping is switched off and msgIndex is reset to 0 before playMsg starts
            // this message.
            onPlayClick = { sceneMsg: SceneMsgPlus, position: Int ->
                if (sceneMsg.isPlaying) {
                    viewModel.stop()
                } else {
                    viewModel.loadingState.value = false
                    viewModel.player.looping = false
                    viewModel.player.msgIndex = 0
                    viewModel.player.playMsg(sceneMsg)
                }
            }

            // Behaves exactly like the text tap: it needs fragments, stops playback and then opens
            // the same dialog tag.
            onAudioListener = { sceneMsg: SceneMsgPlus, position: Int ->
                if (sceneMsg.fragments.isNotEmpty()) {
                    viewModel.stop()
                    val read = ReadDialog()
                    read.setMessages(sceneMsg.fragments)
                    read.showDialog(supportFragmentManager, "dialog_read")
                }
            }

        }
    }

    override fun initViews(save: Bundle?) {

        // -1 is also the default when the extra is absent. In that case the screen toasts and
        // finishes before any observer or adapter is set up.
        val sessionId = intent.getLongExtra("scene_session_id", -1L)
        if (sessionId == -1L) {
            showToast("情景数据异常")
            finish()
            return
        }
        // One boolean drives the selected state of all three play-button views and switches the
        // label between its two texts.
        viewModel.loadingState.observe(this) {
            binding.llAudioPlay.isSelected = it
            binding.tvAudioPlay.isSelected = it
            binding.imgAudioPlay.isSelected = it
            binding.tvAudioPlay.text = if (it) "停止" else "播放"
        }

        viewModel.sceneResult.observe(this) {
            if (it.isSuccess) {
                // Loaded messages go in at position 0, ahead of any rows already there. The
                // value!! assumes that a success result always carries a list.
                sceneAdapter.messages.addAll(0, it.value!!)
                sceneAdapter.notifyDataSetChanged()
            } else {
                showSuccessToast(it.msg)
            }
        }

        viewModel.messageEvent.observe(this) {
            // Finds the message's row by indexOf on the adapter list and redraws only that row.
            val idx = sceneAdapter.messages.indexOf(it.msg)
            sceneAdapter.notifyItemChanged(idx)
            if (it.index != 0) { //展示
                showSuccessToast(it.text)
            }
        }


        binding.rvMsg.layoutManager = LinearLayoutManager(baseContext)
        binding.rvMsg.adapter = sceneAdapter
        binding.rvMsg.addItemDecoration(SpaceItemDecoration(dpToPx(15), 1))
        // Loading starts only after the observers and the adapter are attached, so the result has
        // a list ready to fill.
        viewModel.getMsgs(sessionId)
        // Plays the scene's messages in order from where it stopped, and pauses while playing
        binding.llAudioPlay.setOnClickListener(SceneClickListener(this, 0))
        binding.imgReturn.setOnClickListener {
            finish()
        }
        binding.clTalk.setOnClickListener {
            ScenePracticeActivity.startActivity(this)
        }
    }

}
