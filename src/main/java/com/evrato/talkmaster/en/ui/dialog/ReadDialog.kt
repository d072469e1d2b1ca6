/*
 * Shows a bottom dialog for reading a list of sentences aloud, recording the user and showing
 * accuracy, integrity and fluency scores. The sentence list comes in through the fragment
 * arguments written by setMessages and is read once in initView, where the first sentence is
 * handed to AudioReadingVm. Four LiveData streams of that view model drive the UI: currentMsg
 * rebuilds the highlighted text, scores and scroll position; micState swaps the mic image for the
 * listening animation; scoreResult ends recording and shows scores or an error; and playState
 * animates the active playback row. Taps go to helper listener objects that receive this dialog,
 * and sentence changes are refused while the mic is not idle.
 */
package com.evrato.talkmaster.en.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.utils.showSuccessToast
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.DialogReadBinding
import com.evrato.talkmaster.en.model.resp.OralRatingScores
import com.evrato.talkmaster.en.model.scene.FragmentMsgPlus
import com.evrato.talkmaster.en.model.scene.PlayState
import com.evrato.talkmaster.en.moudle.ali.AliLogin
import com.evrato.talkmaster.en.utils.TextAppendWrapper
import com.evrato.talkmaster.en.vms.AudioReadingVm
import com.evrato.talkmaster.en.vms.MicState
import unnamed.AppContextHolder
import unnamed.Logger4
import unnamed.MultiClickListener
import unnamed.ReadDialogClickListener
import unnamed.ScreenUtils
import unnamed.ShapeStyle

/**
 * 朗读评测弹窗
 */
class ReadDialog : BaseDialog<DialogReadBinding>(
    dialogParams = ShapeStyle().apply {
        /**
         * These fields are filled from screen metrics and constants; backgroundColor, for example,
         * is 75% of the screen height including the status bar, so a 2400-pixel screen gives 1800.
         */
        strokeColor = ScreenUtils.getScreenWidth(AppContextHolder.context)
        backgroundColor = (ScreenUtils.getScreenHeight(AppContextHolder.context, withStatusBar = true) * 0.75).toInt()
        textColor = Gravity.BOTTOM
        cancelable = true
        canceledOnTouchOutside = true
        radius = 0.7f
        borderColor = R.style.AppDialogTheme
    }
) {
    private val logger = Logger4.create("ReadDialog", false)

    // Created with viewModels(), so it is scoped to this dialog; it is public so the helper
    // listener and action classes can reach the recording state, current sentence and results.
    val audioVm: AudioReadingVm by viewModels()
    // Filled from the arguments in initView; a null or empty list makes the dialog dismiss itself
    // before any listener or observer is attached.
    @JvmField
    var msgList: List<FragmentMsgPlus>? = null

    // Public so ReadDialogOneKeyLogin can start one-key login through it.
    val aliLoginVm: AliLogin by viewModels()

    // Returns early when the mic is already IDLE, so it can run on every score result without
    // touching an idle reader; otherwise it tells audioReading to stop listening.
    fun stopRecording() {
        if (audioVm.micState.value == MicState.IDLE) {
            return
        }
        audioVm.audioReading.stopListen()
    }

    override fun initView(view: View) {
        // Reads back the list that setMessages stored under key_content; a value of any other type
        // becomes null through the safe cast and leads to dismissal.
        msgList = arguments?.getSerializable("key_content") as? List<FragmentMsgPlus>
        if (msgList.isNullOrEmpty()) {
            safeDismiss()
            return
        }
        msgList?.let {
            audioVm.setCurrentFragmentMsg(it.first())
        }

        // 声纹评测识别功能
        vb.imgMic.setOnClickListener(ReadDialogClickListener(this, DEFAULT_POSITION))
        // The listener objects differ only by the integer passed with this dialog; the mic uses
        // DEFAULT_POSITION (0) and the listening animation uses 1, and micState decides which of
        // the two is visible to tap.
        vb.lottieListening.setOnClickListener(ReadDialogClickListener(this, 1))

        // 播放标准发音
        vb.llStandardAudio.setOnClickListener(ReadDialogClickListener(this, 2))
        vb.llUserAudio.setOnClickListener(ReadDialogClickListener(this, 3))

        // 切换上一句
        vb.tvSwitchLast.setOnClickListener(ReadDialogClickListener(this, 4))
        vb.tvSwitchNext.setOnClickListener(ReadDialogClickListener(this, 5))

        // 翻译
        vb.imgTranslate.isSelected = true
        vb.imgTranslate.setOnClickListener(MultiClickListener(vb.imgTranslate, this))

        // Caps the sentence scroll area at 18% of the screen height, e.g. 432 pixels on a
        // 2400-pixel screen, so longer text scrolls inside that limit.
        vb.scrollView.layoutParams = (vb.scrollView.layoutParams as ConstraintLayout.LayoutParams).apply {
            matchConstraintMaxHeight = (ScreenUtils.getScreenHeight(
                AppContextHolder.context, withStatusBar = true
            ) * 0.18).toInt()
        }

        // Every result stops recording first; only a success that carries a value shows scores,
        // while any other result, including a success with a null value, toasts its message.
        audioVm.scoreResult.observe(this) { scoreResult ->
            stopRecording()
            when {
                scoreResult.isSuccess && scoreResult.value != null -> {
                    showScores(scoreResult.value!!)
                }

                else -> {
                    requireContext().showSuccessToast(scoreResult.msg)
                }
            }
        }
        // The switch buttons show only while the mic is IDLE and there is more than one sentence;
        // in any other state the mic image gives way to the listening animation.
        audioVm.micState.observe(this) {
            if (msgList != null) {
                if (msgList!!.size > 1) {
                    vb.tvSwitchLast.isVisible = it == MicState.IDLE
                    vb.tvSwitchNext.isVisible = it == MicState.IDLE
                } else {
                    vb.tvSwitchLast.isVisible = false
                    vb.tvSwitchLast.isVisible = false
                }
            }
            if (it == MicState.IDLE) {
                vb.lottieListening.isVisible = false
                vb.imgMic.isVisible = true
                vb.lottieListening.cancelAnimation()
            } else {
                vb.lottieListening.isVisible = true
                vb.imgMic.isVisible = false
                vb.lottieListening.apply {
                    setAnimation("animation/listening.json")
                    playAnimation()
                }
            }
            vb.tvMic.text = it.text
        }
        // Rebuilds the whole text on each change: all sentences are appended in order, the one
        // equal to the current message in the light colour and underlined, the rest plain, and
        // each is tappable through selectSentence.
        audioVm.currentMsg.observe(this) {
            if (msgList != null) {
                if (msgList!!.isEmpty()) {
                    safeDismiss()
                } else {
                    vb.tvSwitchLast.isVisible = msgList!!.size > 1
                    vb.tvSwitchNext.isVisible = msgList!!.size > 1
                    TextAppendWrapper().apply {
                        msgList!!.forEach { msg ->
                            if (msg == it) {
                                this.append2(
                                    text = msg.content,
                                    color = requireContext().getColor(R.color.color_light_text),
                                    underline = true
                                ) {
                                    selectSentence(msg)
                                }
                            } else {
                                this.append2(
                                    text = msg.content,
                                    color = requireContext().getColor(R.color.color_intro_content),
                                    underline = false
                                ) {
                                    selectSentence(msg)
                                }
                            }
                        }
                    }.applyTo(vb.tvContent)
                }
            }

            // With no score, the score row is hidden with isInvisible, so it keeps its layout
            // space.
            if (it.score != null) {
                showScores(it.score!!)
            } else {
                vb.llScore.isInvisible = true
            }

            vb.tvTransInfo.text = it.transInfo
            // The user's recording row appears only when both a recorded path and a score exist.
            vb.llUserAudio.isVisible = it.userAudioPath != null && it.score != null


            // 滚动到指定位置
            val layout = vb.tvContent.layout

            // 检查 layout 是否为 null
            if (layout != null) {
                // Scrolls so the bottom of the line holding the sentence's first occurrence sits
                // mid-view: with a 400-pixel scroll view and a line bottom at 500, it scrolls to
                // 300; a line bottom under 200 keeps the view at the top.
                val text = vb.tvContent.text.toString()
                val index = text.indexOf(it.content)
                val line = layout.getLineForOffset(index) // 根据关键词索引获取所在行号
                val yOffset = layout.getLineBottom(line) // 获取行底部的 Y 坐标
                if (yOffset < vb.scrollView.height / 2) {
                    vb.scrollView.scrollTo(0, 0)
                } else {
                    vb.scrollView.scrollTo(0, yOffset - vb.scrollView.height / 2)
                }
            }
        }
        // Only successful states are inspected; any failure shows a toast instead.
        audioVm.playState.observe(this) {
            when {
                it.isSuccess -> {
                    when (it.value!!) {
                        // IDLE resets both the user's and the standard playback rows to their
                        // static icon and white label and stops both animations.
                        PlayState.IDLE -> {
                            logger.i { "音频空闲状态" }

                            vb.ivMineAudioPlay.isVisible = true
                            vb.tvMineAudioPlay.setTextColor(requireContext().getColor(R.color.white))
                            vb.tvAudioPlay.setTextColor(requireContext().getColor(R.color.white))
                            vb.lottieMineAudioPlay.apply {
                                isVisible = false
                                setAnimation("animation/audio_play.json")
                                this.cancelAnimation()
                            }

                            vb.ivAudioPlay.isVisible = true
                            vb.lottieAudioPlay.apply {
                                isVisible = false
                                this.cancelAnimation()
                            }
                        }

                        PlayState.LOADING -> {
                            logger.i { "音频加载中" }
                        }

                        // useAltPlayerLayout is read each time playback reaches PLAYING: true
                        // animates the user's own recording row, false the standard pronunciation
                        // row; LOADING only logs.
                        PlayState.PLAYING -> {
                            logger.i { "音频播放中" }
                            if (useAltPlayerLayout) {
                                vb.ivMineAudioPlay.isVisible = false
                                vb.tvMineAudioPlay.setTextColor(requireContext().getColor(R.color.color_audio_play_selected))
                                vb.lottieMineAudioPlay.isVisible = true
                                vb.lottieMineAudioPlay.setAnimation("animation/audio_play.json")
                                vb.lottieMineAudioPlay.playAnimation()
                            } else {
                                vb.ivAudioPlay.isVisible = false
                                vb.tvAudioPlay.setTextColor(requireContext().getColor(R.color.color_audio_play_selected))
                                vb.lottieAudioPlay.isVisible = true
                                vb.lottieAudioPlay.setAnimation("animation/audio_play.json")
                                vb.lottieAudioPlay.playAnimation()
                            }
                        }

                        else -> {}
                    }
                }

                else -> {
                    activity?.showSuccessToast("识别失败，请重试")
                }
            }
        }
    }

    /**
     * 选择句子
     */
    private fun selectSentence(fragmentMsgPlus: FragmentMsgPlus) {
        // Switching is refused with a toast in any non-IDLE mic state, so the current sentence
        // cannot change while a recording is active.
        if (audioVm.micState.value != MicState.IDLE) {
            requireContext().showSuccessToast("取消评测才能切换句子偶~")
            return
        }
        audioVm.setCurrentFragmentMsg(fragmentMsgPlus)
    }

    /**
     * 显示评分
     */
    private fun showScores(scores: OralRatingScores) {
        // Each score is converted to Int, and that one number drives both its progress bar and its
        // label.
        vb.llUserAudio.isVisible = true
        vb.llScore.isVisible = true
        val accuracy = scores.accuracy.toInt()
        val integrity = scores.integrity.toInt()
        val fluency = scores.fluency.toInt()
        vb.progressAccuracy.progress = accuracy
        vb.tvAccuracy.text = accuracy.toString()
        vb.progressIntegrity.progress = integrity
        vb.tvIntegrity.text = integrity.toString()
        vb.progressFluency.progress = fluency
        vb.tvFluency.text = fluency.toString()
    }

    companion object {
        /**
         * Used as the mic button's position here and also read by ReadDialogRecordAction.
         */
        const val DEFAULT_POSITION = 0
    }

    // Copies the list into an ArrayList under key_content, reusing any existing arguments; it has
    // to run before initView reads them, or the dialog finds no list and dismisses itself.
    fun setMessages(msgs: List<FragmentMsgPlus>) {
        val args = arguments ?: Bundle()
        args.putSerializable("key_content", ArrayList(msgs)) // 这里用 Bundle 传递序列化的对象
        arguments = args
    }

    // 是否使用 播放 自己录音的布局
    @JvmField
    var useAltPlayerLayout = false
}
