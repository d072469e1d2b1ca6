/*
 * Shows a report form: when the intent carries a KEY_REPORT extra, its text fills the info field
 * and the field is locked. Each result the view model posts opens a confirm dialog, and that
 * dialog's callback finishes the activity.
 */
package com.evrato.talkmaster.en.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.evrato.talkmaster.en.databinding.ActivityReportBinding
import unnamed.ClickHandler2

class ReportActivity : VBActivity<ActivityReportBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val report = intent.getStringExtra("KEY_REPORT")
        // Without the extra, the field stays empty and editable, so the user types the info.
        if (report != null) {
            binding.etInfo.setText(report)
            binding.etInfo.isEnabled = false
        }
        viewModel.observe(this)
        viewModel.result.observe(this) {
            ConfirmDialog.show(
                supportFragmentManager,
                "已收到您的反馈， 我们会尽快审核。 审核通过后会立即拦截相关内容。",
                ""
            ) {
                finish()
            }
        }
        // The send checks the reason and the info first (ClickHandler2 kind 11).
        binding.btnFeedbackPerform.setOnClickListener(ClickHandler2(this))
    }

    /**
     * The view model is created lazily on first use in initView and is scoped to this activity, so
     * it survives configuration changes.
     */
    val viewModel by viewModels<ReportVM>()

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
