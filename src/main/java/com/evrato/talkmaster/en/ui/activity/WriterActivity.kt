/*
 * Builds a form from the writer model passed in the launching intent and shows the streamed result
 * below it. initViews reads the KEY_DATA JSON and closes the screen if no model comes out. It then
 * wraps each option in a WriterEditState and picks an input controller by the option's input type.
 * The same state list goes to the action listeners. WriterVm's stateLiveData status then drives
 * the spinner, the result text and its colour, and the button label.
 */
package com.evrato.talkmaster.en.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.GsonUtils
import com.brivaza.base.utils.getColorRes
import com.brivaza.base.utils.openActivity
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.ActivityWriterBinding
import com.evrato.talkmaster.en.model.AiOptionInputType
import com.evrato.talkmaster.en.model.WriterModel
import com.evrato.talkmaster.en.module.UmengEvent
import com.evrato.talkmaster.en.moudle.ali.AliLogin
import com.evrato.talkmaster.en.ui.viewcontroller.OptionEditOptionController
import com.evrato.talkmaster.en.ui.viewcontroller.OptionEditSelectionController
import com.evrato.talkmaster.en.ui.viewcontroller.OptionEditTextAreaController
import com.evrato.talkmaster.en.ui.viewcontroller.OptionEditTextController
import com.evrato.talkmaster.en.vms.SseStatus
import com.evrato.talkmaster.en.vms.WriterVm
import unnamed.AiResponses
import unnamed.Md5Utils
import unnamed.ScreenUtils
import unnamed.TouchScrollListener
import unnamed.WriterActionListener
import unnamed.WriterEditState
import unnamed.WriterIconListener

// writer（独立书写）页：按 [WriterModel] 的 options 生成输入项，并根据生成状态展示结果。
class WriterActivity : VBActivity<ActivityWriterBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0

        /** Opens the writer for model (FindFragment); the model travels as JSON under KEY_DATA. */
        fun open(activity: Activity, model: WriterModel) {
            openActivity(activity, WriterActivity::class.java, OpenWriterIntentLambda(Md5Utils.toJson(model)))
        }
    }

    /**
     * Obtained through viewModels, so it is scoped to this activity and kept across configuration
     * changes; its stateLiveData feeds the observer at the end of initViews.
     */
    val writerViewModel: WriterVm by viewModels()

    /**
     * Set only in initViews after parsing succeeds; if parsing fails, the activity finishes before
     * any later code reads it.
     */
    lateinit var mFunctional: WriterModel

    val aliLoginViewModel: AliLogin by viewModels()

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The top padding grows by the status bar height so the header sits below the bar; for
        // example, 16 px of padding plus a 24 px bar gives 40 px.
        val statusHeight = ScreenUtils.getStatusBarHeight(this)
        vb.containerTop.setPadding(
            vb.containerTop.paddingLeft,
            vb.containerTop.paddingTop + statusHeight,
            vb.containerTop.paddingRight,
            vb.containerTop.paddingBottom,
        )

        val data = intent.getStringExtra("KEY_DATA")

        // A missing extra gives null here, which leads to finish() below.
        val model = data?.let { GsonUtils.fromJson<WriterModel>(it, WriterModel::class.java) }

        if (model == null) {
            finish()
            return
        } else {
            mFunctional = model
            UmengEvent.USE_MODULE.postMap(
                mapOf(
                    "name" to mFunctional.title,
                    "type" to "创作"
                )
            )
        }

        vb.tvTitle.text = mFunctional.title
        vb.tvInfo.text = mFunctional.info

        // One state per option, in option order, each starting with a null value; an empty options
        // list adds no inputs, but the buttons are still wired.
        val optionStates = mFunctional.options.map { option -> WriterEditState(option, null) }

        optionStates.forEach { state ->

            val view = when (state.option.inputType) {
                AiOptionInputType.TEXT -> {
                    OptionEditTextController(state, vb.containerOption).binding.root
                }

                AiOptionInputType.TEXT_AREA -> {
                    OptionEditTextAreaController(state, vb.containerOption).binding.root
                }

                AiOptionInputType.SINGLE_OPTION -> {
                    OptionEditOptionController(
                        state,
                        vb.containerOption,
                        false
                    ).binding.root
                }

                // Uses the same controller as single choice; only the trailing flag, true here,
                // differs.
                AiOptionInputType.MULTI_OPTION -> {
                    OptionEditOptionController(
                        state,
                        vb.containerOption,
                        true
                    ).binding.root
                }

                AiOptionInputType.SELECTION -> {
                    OptionEditSelectionController(
                        this,
                        state,
                        vb.containerOption
                    ).binding.root
                }
            }

            // Views are appended in option order, so the form follows the model's option list.
            vb.containerOption.addView(view)
        }

        // Both action listeners receive the same optionStates list the controllers were built
        // with, and they differ only by their trailing number.
        vb.btnGenerate.setOnClickListener(WriterActionListener(this, optionStates, 0))
        vb.ivClear.setOnClickListener(WriterIconListener(this, 0))
        vb.ivCopy.setOnClickListener(WriterIconListener(this, 1))
        vb.ivShare.setOnClickListener(WriterActionListener(this, optionStates, 1))

        vb.containerResult.isGone = true

        // The movement method lets the result text scroll by itself; touches on it go through
        // TouchScrollListener.
        vb.tvResult.movementMethod = ScrollingMovementMethod.getInstance()
        vb.tvResult.setOnTouchListener(TouchScrollListener())

        // The observer is bound to this activity's lifecycle, so after recreation the latest state
        // is delivered again and redrawn.
        writerViewModel.stateLiveData.observe(this, { state ->

            vb.containerResult.isGone = state.status == SseStatus.INIT

            when (state.status) {
                SseStatus.INIT -> {

                    vb.containerResult.isGone = true
                }

                SseStatus.START -> {
                    vb.pbLoading.isVisible = true
                    vb.tvResult.text = ""
                    vb.btnGenerate.text = "生成中..."
                }

                SseStatus.PROCESS -> {
                    // The spinner stays until the first non-blank text; for example, an empty or
                    // whitespace-only chunk keeps it showing.
                    vb.pbLoading.isVisible = state.text.isNullOrBlank()
                    vb.tvResult.setTextColor(R.color.colorOnBackground.getColorRes())
                    vb.tvResult.text = state.text

                    // Keeps the newest streamed text in view.
                    vb.scrollView.fullScroll(View.FOCUS_DOWN)

                    vb.btnGenerate.text = "生成中..."
                }

                SseStatus.SUCCESS -> {
                    vb.pbLoading.isVisible = false
                    vb.tvResult.setTextColor(R.color.colorOnBackground.getColorRes())
                    vb.tvResult.text = state.text ?: ""
                    vb.btnGenerate.text = "智能生成"
                }

                SseStatus.FAIL -> {
                    vb.tvResult.setTextColor(R.color.colorError.getColorRes())
                    vb.pbLoading.isVisible = false
                    // Falls back to a fixed message when the state carries no error.
                    vb.tvResult.text = state.error ?: "生成失败"
                    vb.btnGenerate.text = "智能生成"
                }

                SseStatus.ROLLBACK -> {
                    vb.tvResult.setTextColor(R.color.colorError.getColorRes())
                    vb.pbLoading.isVisible = false
                    // Shows the text from AiResponses.moderationMessage in the error colour in
                    // place of any generated text.
                    vb.tvResult.text = AiResponses.moderationMessage(false, false)
                    vb.btnGenerate.text = "智能生成"
                }
            }
        })
    }
}
