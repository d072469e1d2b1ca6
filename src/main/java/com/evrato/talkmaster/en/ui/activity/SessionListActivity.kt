/*
 * Shows the history of chat sessions and lets the user open one or delete it. initViews builds a
 * SessionListAdapter whose callbacks either ask SessionVm to delete a session or open
 * SessionRecordActivity. It then observes deleteResult and sessionListResult to change the
 * adapter's items, and finally requests the list.
 */
package com.evrato.talkmaster.en.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.showSuccessToast
import com.evrato.talkmaster.en.databinding.ActivitySessionListBinding
import com.evrato.talkmaster.en.vms.SessionVm
import unnamed.SessionListAdapter
import unnamed.SpaceItemDecoration
import unnamed.WindowStyle

class SessionListActivity : VBActivity<ActivitySessionListBinding>() {

    companion object {
        const val defaultIndex = 0
    }

    override fun getBarConfig(): WindowStyle {
        return WindowStyle.TRANS_LIGHT_NO_PADDING
    }

    private val viewModel by viewModels<SessionVm>()

    override fun initViews(save: Bundle?) {
        binding.titleBar.setTitle("历史记录")
        val sessionAdapter = SessionListAdapter().apply {
            // Only asks for deletion by session.id. The row itself is removed later, when
            // deleteResult reports success.
            onSessionClick = { session ->
                viewModel.deleteSession(session.id)
            }
            // Opens the record screen with the id of the nested chatSession. The position argument
            // is ignored.
            onItemClick = { position, session ->
                SessionRecordActivity.Companion.startActivity(
                    this@SessionListActivity, session.chatSession.id
                )
            }
        }
        binding.rvSession.layoutManager = LinearLayoutManager(this)
        binding.rvSession.adapter = sessionAdapter
        binding.rvSession.addItemDecoration(SpaceItemDecoration(dpToPx(15), 1))
        // On success the value is the deleted id. The first item whose chatSession.id matches is
        // removed and only that row is animated out. If no item matches, the list stays as it is.
        // On failure the message is shown.
        viewModel.deleteResult.observe(this) {
            if (it.isSuccess) {
                sessionAdapter.items.find { session ->
                    session.chatSession.id == it.value!!
                }?.let {
                    if (sessionAdapter.items.contains(it)) {
                        val idx = sessionAdapter.items.indexOf(it)
                        sessionAdapter.items.remove(it)
                        sessionAdapter.notifyItemRemoved(idx)
                    }
                }
            } else {
                showSuccessToast(it.msg)
            }
        }
        // Each successful load replaces the whole list rather than appending to it.
        viewModel.sessionListResult.observe(this) { it ->
            if (it.isSuccess) {
                sessionAdapter.items.clear()
                sessionAdapter.items.addAll(it.value!!)
                sessionAdapter.notifyDataSetChanged()
            } else {
                showSuccessToast(it.msg)
            }
        }
        // The list is requested only after both observers are registered, so the first result is
        // not missed.
        viewModel.getSessionList()
        viewModel.observe(this)
    }

}
