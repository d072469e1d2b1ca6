/*
 * A manual test screen that builds a TalkLogic tied to lifecycleScope, with one fixed role and
 * person, and an AudioManager running on an executor owned by this fragment. Pressing the test
 * button launches a coroutine that passes a fixed question and that audio manager to
 * TalkLogic.process. The executor is shut down in onDestroy, so it stops taking new tasks after
 * that point.
 */
package com.evrato.talkmaster.en.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.evrato.talkmaster.en.databinding.FragmentTestAudioBinding
import com.evrato.talkmaster.en.model.talk.AudioManager
import com.evrato.talkmaster.en.model.talk.Person
import com.evrato.talkmaster.en.model.talk.TalkLogic
import com.evrato.talkmaster.en.model.talk.TalkerRole
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import unnamed.ChatModel
import unnamed.PersonRole
import unnamed.ViewBindingFragment

/**
 * 音频测试 Fragment。
 *
 * 构造固定的对话角色交给 [TalkLogic]，点击测试按钮后把测试问题交给 TalkLogic 处理，
 * 并通过 [AudioManager] 输出音频。
 */
class TestAudioFragment : ViewBindingFragment<FragmentTestAudioBinding>() {

    companion object {
        const val INDEX_DEFAULT = 0
    }

    /** 单线程池，供 AudioManager 使用 */
    private val tPool = Executors.newSingleThreadExecutor()

    override fun onDestroy() {
        // Shutdown lets tasks already queued finish but rejects any new submission.
        tPool.shutdown()
        super.onDestroy()
    }

    override fun initView() {
        val talkLogic = TalkLogic(lifecycleScope).also {
            it.roleConfig = PersonRole(
                TalkerRole(
                    id = 1,
                    title = "翻译器",
                    opening = "Hello, my friend!",
                    formatter = "",
                    model = ChatModel.GLM4_AIRX,
                    maxRespToken = 3000,
                    maxSessionCount = 6,
                    maxSendToken = 500,
                    prefix = "",
                    suffix = "",
                    priority = 0,
                    supportMeta = false
                ).apply { prefix = "" },
                person = Person(name = "bob", age = 12, gender = true)
            )
        }

        val audioManager = AudioManager(tPool).apply {
            voiceProvider = null
            // Called once during setup, before any click can start a process call.
            onStart(1L)
        }

        binding.btnTest.setOnClickListener {
            // The coroutine is cancelled when the fragment's lifecycle is destroyed.
            lifecycleScope.launch {
                talkLogic.process("亚洲的发达国家有哪些", audioManager)
            }
        }

        binding.btnTestTask.setOnClickListener { }
    }
}
