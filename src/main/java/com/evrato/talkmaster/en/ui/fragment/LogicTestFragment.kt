/*
 * Debug screen that runs talk logic on typed text. It loads the talk list and lets the user pick a
 * role by appearance. It then renders a test role from the formatter field into tvRoleResult. On
 * btnTest it feeds etContent through TalkLogic and collects the callbacks into tvResult. Picking
 * an entry goes through PlaylistSelector into the view model, and the selectedTalkLive observer
 * redraws the result.
 */
package com.evrato.talkmaster.en.ui.fragment

import android.text.method.ScrollingMovementMethod
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.evrato.talkmaster.en.databinding.FragmentTestLogicBinding
import com.evrato.talkmaster.en.model.talk.TalkLogic
import com.evrato.talkmaster.en.model.talk.TalkerRole
import com.evrato.talkmaster.en.vms.TalkVm
import kotlinx.coroutines.launch
import unnamed.Logger4
import unnamed.BaseTaskHolder
import unnamed.SpeechListener
import unnamed.TouchScrollListener
import unnamed.ViewBindingFragment
import unnamed.showPicker

class LogicTestFragment : ViewBindingFragment<FragmentTestLogicBinding>() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    val viewModel by viewModels<TalkVm>()

    override fun initView() {
        // The movement method and touch listener let both result views scroll their long output.
        vb.tvRoleResult.movementMethod = ScrollingMovementMethod.getInstance()
        vb.tvRoleResult.setOnTouchListener(TouchScrollListener())

        vb.tvResult.movementMethod = ScrollingMovementMethod.getInstance()
        vb.tvResult.setOnTouchListener(TouchScrollListener())


        // Loading starts before the observer is attached, and LiveData hands a new observer its
        // latest value, so an early selection is still drawn.
        viewModel.loadAll(true)
        talkLogic = TalkLogic(viewLifecycleOwner.lifecycleScope)

        viewModel.selectedTalkLive.observe(viewLifecycleOwner) { role ->
            vb.tvAppearence.text = role.appearance.name
            // Each redraw builds a fresh test role from the current formatter text.
            vb.tvRoleResult.text =
                buildTestTalk(vb.etRoleFormatter.text.toString()).fillTemplate(role.appearance)
        }
        vb.tvAppearence.setOnClickListener {
            showPicker(viewModel.talkList, AppearanceNameMapper(this), PlaylistSelector(this))
        }
        // Re-renders with an edited formatter without reselecting, and does nothing while no role
        // is selected.
        vb.tvRefreshRoleResult.setOnClickListener {
            viewModel.selectedTalkLive.value?.let { role ->
                vb.tvRoleResult.text =
                    buildTestTalk(vb.etRoleFormatter.text.toString()).fillTemplate(role.appearance)
            }
        }
        vb.btnTest.setOnClickListener {
            // runLogicTest is not suspending, so it runs on the main thread inside this coroutine.
            lifecycleScope.launch { runLogicTest() }
        }
    }

    /**
     * Test role with fixed id 0, its formatter as the template, and supportMeta on.
     */
    fun buildTestTalk(formatter: String) = TalkerRole.create(
        0, "测试", formatter, null, null, null, supportMeta = true
    )


    /**
     * Created in initView for each view, since viewLifecycleOwner throws before that;
     * its scope ends with the view.
     */
    private lateinit var talkLogic: TalkLogic

    fun runLogicTest() {
        // The loading dialog closes as soon as process returns, not when onEnd arrives.
        showLoading(null, false)
        Logger4.setTagEnabled("TestTalkLogic", true)

        // Shared by every callback below, so output accumulates across one run.
        val result = StringBuilder()

        talkLogic.process(vb.etContent.text.toString(), object : SpeechListener {
            override fun isEnabled(): Boolean = true

            override val isListening: Boolean = true

            override val isSupported: Boolean = true

            override fun onError(content: String, reason: String) {
                result.append("onError=${content}, reason=$reason")
                vb.tvResult.text = result.toString()
            }

            override fun appendText(s: String): Boolean {
                result.append(s)
                vb.tvResult.text = result.toString()
                return true
            }

            // Masks an already printed piece of text in the collected output
            override fun maskContent(content: String) {
                // Only the first occurrence is masked, and tvResult is not redrawn here, so the
                // change shows on the next appendText or onError.
                val index = result.indexOf(content)
                if (index != -1) {
                    result.replace(index, index + content.length, BaseTaskHolder.mask(content, ' '))
                }
            }

            override fun onStart(time: Long) {
                // Start and end markers are appended without a redraw, so they appear with the
                // next text update.
                result.append("startEvent\n")
            }

            override fun onEnd(time: Long) {
                result.append("endEvent\n")
            }

        })
        loadingDialog.dismiss()
    }
}
