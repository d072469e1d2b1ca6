/*
 * Collects a feedback text and an address, sends them through the feedback view model and closes
 * once that view model reports back. initViews wires the view model's observers, prepares the
 * login SDK and installs the button handler, and send checks the text, starts loading and launches
 * report. Any value posted to tokenLiveData shows a confirmation dialog whose confirm action
 * finishes the activity.
 */
package com.evrato.talkmaster.en.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.brivaza.base.utils.showSuccessToast
import com.evrato.talkmaster.en.databinding.ActivityFeedbackBinding
import com.evrato.talkmaster.en.moudle.ali.AliLogin
import unnamed.ClickHandler2
import unnamed.SessionState2
import unnamed.StringUtils3

class FeedbackActivity : VBActivity<ActivityFeedbackBinding>() {

    companion object {
        const val REQUEST_FLAG = 0
    }

    private val feedBackVM by viewModels<SessionState2>()
    private val aliLoginVM by viewModels<AliLogin>()

    override fun initViews(savedInstanceState: Bundle?) {
        feedBackVM.observe(this)
        aliLoginVM.initAuthSdk(this)

        // The posted value is ignored, so each emission opens a dialog, and a second emission
        // would show another one.
        feedBackVM.tokenLiveData.observe(this) {
            ConfirmDialog.show(
                supportFragmentManager,
                "已收到您的反馈， 我们会尽快审核。 审核通过后会立即拦截相关内容。",
                ""
            ) {
                finish()
            }
        }

        // The send asks for a login first (ClickHandler2 kind 7).
        binding.performButton.setOnClickListener(ClickHandler2(this))
    }

    fun send() {
            val reason = binding.reportReasonEdit.text.toString()

            // When the reason is judged empty, a toast asks for content and nothing is sent; the
            // address is never checked and may be passed empty.
            if (StringUtils3.isEmpty(reason)) {
                showSuccessToast("请您填写您要反馈的内容")
            } else {
                val address = binding.feedbackAddressEdit.text.toString()
                feedBackVM.showLoading()
                // report runs in a coroutine in the view model's scope, which is cancelled when
                // the view model is cleared, not when this method returns.
                feedBackVM.viewModelScope.launch { feedBackVM.report(reason, address) }
            }
    }

    /**
     * Invoking it starts one-key login on this activity, using the SDK prepared in initViews.
     */
    class CallAfterLogin(val activity: FeedbackActivity) : () -> Unit {
        override fun invoke() {
            activity.aliLoginVM.startOneKeyLogin(activity)
        }
    }
}
