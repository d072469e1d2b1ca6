/*
 * Hosts a test screen whose buttons start test actions. initViews wires most buttons to a
 * TestMenuClickListener built from this activity and an index offset from START_INDEX; two buttons
 * get shared listener values instead. showNextDialog steps through a list of dialog suppliers: it
 * creates and shows one dialog, and that dialog's dismiss listener shows the next one, so the
 * dialogs appear one at a time in list order. memberViewModel is created lazily through the
 * activity's viewModels delegate.
 */
package com.evrato.talkmaster.en.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.VBActivity
import com.evrato.talkmaster.en.databinding.ActivityTestBinding
import com.evrato.talkmaster.en.moudle.ali.AliLogin
import unnamed.Supplier
import unnamed.TestIdleClickListener
import unnamed.TestMenuClickListener
import unnamed.TestNormalClickListener
import unnamed.WindowStyle

class TestActivity : VBActivity<ActivityTestBinding>() {

    /**
     * viewModels creates the AliLogin instance the first time it is accessed and scopes it to this
     * activity, so it survives configuration changes.
     */
    val memberViewModel by viewModels<AliLogin>()

    override fun getBarConfig(): WindowStyle {
        return WindowStyle.TRANS_LIGHT
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The index picks the action, and each index from 0 through 17 is used exactly once, so a
        // new button needs an index that is not yet taken.
        binding.btnSplash.setOnClickListener(TestMenuClickListener(this, START_INDEX))
        // btnHomeConfig and btnTestNormal use shared listener values rather than an indexed
        // TestMenuClickListener.
        binding.btnHomeConfig.setOnClickListener(TestIdleClickListener)

        binding.btnNetDebug.setOnClickListener(TestMenuClickListener(this, START_INDEX + 10))
        binding.btnHome.setOnClickListener(TestMenuClickListener(this, START_INDEX + 11))
        binding.btnVip.setOnClickListener(TestMenuClickListener(this, START_INDEX + 12))
        binding.btnMine.setOnClickListener(TestMenuClickListener(this, START_INDEX + 13))
        binding.btnFeedback.setOnClickListener(TestMenuClickListener(this, START_INDEX + 14))
        binding.btnAbout.setOnClickListener(TestMenuClickListener(this, START_INDEX + 15))
        binding.btnGuide.setOnClickListener(TestMenuClickListener(this, START_INDEX + 16))
        binding.btnEvaluation.setOnClickListener(TestMenuClickListener(this, START_INDEX + 17))

        binding.btnHomeNew.setOnClickListener(TestMenuClickListener(this, START_INDEX + 1))
        binding.btnSelectRoleDialog.setOnClickListener(TestMenuClickListener(this, START_INDEX + 2))
        binding.btnEncrypt.setOnClickListener(TestMenuClickListener(this, START_INDEX + 3))
        binding.btnDialog.setOnClickListener(TestMenuClickListener(this, START_INDEX + 4))
        binding.btnSetRole.setOnClickListener(TestMenuClickListener(this, START_INDEX + 5))
        binding.btnTestAudio.setOnClickListener(TestMenuClickListener(this, START_INDEX + 6))
        binding.btnTestNormal.setOnClickListener(TestNormalClickListener)
        binding.btnTestLogic.setOnClickListener(TestMenuClickListener(this, START_INDEX + 7))

        binding.btnTestLogin.setOnClickListener(TestMenuClickListener(this, START_INDEX + 8))

        binding.btnOrder.setOnClickListener(TestMenuClickListener(this, START_INDEX + 9))
    }

    // Shows the dialogs one after another: dismissing one opens the next.
    fun showNextDialog(index: Int, list: List<Supplier<BaseDialog<*>>>) {
        // The recursion stops when index reaches list.size, so an empty list shows nothing. With
        // three suppliers, dismissing dialog 0 shows 1, dismissing 1 shows 2, and dismissing 2
        // ends the chain.
        if (index < list.size) {
            // Each supplier call builds a new dialog, which lets the same list be shown again.
            val next = list[index]()
            next.onDismissListener = {
                showNextDialog(index + 1, list)
            }
            // enabled and visible are set to true on every dialog before it is shown, overriding
            // whatever the supplier set.
            next.dialogParams.apply {
                enabled = true
                visible = true
            }
            // Every dialog in the chain is shown with the same tag.
            next.show(supportFragmentManager, " test_dialog")
        }
    }

    companion object {
        /**
         * The base for every menu index above; changing it shifts the index of every
         * TestMenuClickListener button.
         */
        const val START_INDEX = 0
    }
}
