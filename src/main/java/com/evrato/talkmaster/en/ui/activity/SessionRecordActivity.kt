/*
 * Shows the messages of one chat session. The id from the Intent is queried through SessionVm.
 * Only when that succeeds are the title, adapter, flipped list and pull-to-refresh set up and the
 * first page requested from SessionRecordVm. Each pull bumps pageIndex to ask for another page,
 * and every page received is prepended to the adapter's messages. A failed session load closes the
 * page.
 */
package com.evrato.talkmaster.en.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.showErrorToast
import com.brivaza.base.utils.showTipToast
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.ActivitySessionRecordBinding
import com.evrato.talkmaster.en.vms.SessionRecordVm
import com.evrato.talkmaster.en.vms.SessionVm
import unnamed.ChatSessionAdapter
import unnamed.SpaceItemDecoration
import unnamed.ViewFilter
import unnamed.WindowStyle
import unnamed.isEmptyText

class SessionRecordActivity : VBActivity<ActivitySessionRecordBinding>() {
    companion object {
        /**
         * Callers pass the id under key_id, the extra initViews reads; an empty id closes the page
         * at once.
         */
        fun startActivity(context: Context, sessionId: String) = context.startActivity(Intent(context, SessionRecordActivity::class.java).apply {
            putExtra("key_id", sessionId)
        })
    }

    override fun getBarConfig(): WindowStyle {
        return WindowStyle.TRANS_LIGHT_NO_PADDING
    }

    private val recordVm by viewModels<SessionRecordVm>()
    private val sessionVm by viewModels<SessionVm>()

    /**
     * Null until the session query succeeds; it is built in the same callback that registers the
     * page observer, which uses it through safe calls.
     */
    var adapter: ChatSessionAdapter? = null
    override fun initViews(savedInstanceState: Bundle?) {
        val id = intent.getStringExtra("key_id")
        if (id.isEmptyText()) {
            showErrorToast("记录数据异常")
            finish()
            return
        }
        sessionVm.querySession(id!!)
        sessionVm.sessionResult.observe(this) { bean ->
            if (bean.isSuccess) {
                val session = bean.value!!
                binding.tvTitle.text = session.name
                binding.imgReturn.setOnClickListener { onBackPressed() }
                //将 recyclerView 上下翻转，列表从底部开始显示
                binding.rvRecord.apply {
                    this@SessionRecordActivity.adapter = ChatSessionAdapter(baseContext, session).also { adapter ->
                        this.adapter = adapter
                    }
                    addItemDecoration(SpaceItemDecoration(30.dpToPx(), 1))
                    scaleY = -1f
                }
                // The footer arrow is flipped as well, to match the flipped layout.
                binding.footer.findViewById<View>(R.id.srl_classics_arrow).scaleY = -1f
                binding.refreshLayout.apply {
                    setEnableLoadMore(false)
                    setEnableRefresh(true)
                    isNestedScrollingEnabled = false
                    setEnableOverScrollDrag(true)
                    layout.scaleY = -1f
                    val viewFilter = ViewFilter()
                    setScrollBoundaryDecider(viewFilter)
                }.setOnRefreshListener {
                    // Each pull asks for the next older page.
                    recordVm.pageIndex++
                    recordVm.getPageData(session.id)
                }
                //refresh behavior
                recordVm.pageData.observe(this@SessionRecordActivity) {
                    // The update runs as a post on the layout's queue; finishRefresh is called
                    // only in the Refreshing state, so a first load that no pull started leaves
                    // the layout alone.
                    binding.refreshLayout.layout.post {
                        if (binding.refreshLayout.state === RefreshState.Refreshing) binding.refreshLayout.finishRefresh()
                        if (it.isSuccess) {
                            val data = it.value
                            if (data?.isNotEmpty() == true) {
                                // pageIndex 0 counts as the first load: the whole list is redrawn
                                // and scrolled to the last new item, so 20 messages end at
                                // position 19.
                                if (recordVm.pageIndex == 0) {
                                    adapter?.apply {
                                        messages.addAll(0, data)
                                        notifyDataSetChanged()
                                    }
                                    binding.rvRecord.scrollToPosition(data.size - 1)
                                } else {
                                    // Later pages also go to index 0, and only that range is
                                    // announced, so the rows already shown are not rebound.
                                    adapter?.apply {
                                        messages.addAll(0, data)
                                        notifyItemRangeInserted(0, data.size)
                                    }
                                }
                            }
                            // An empty or null page after the first tells the user there is
                            // nothing more; an empty first page shows no tip.
                            if (recordVm.pageIndex != 0 && (data == null || data.isEmpty())) {
                                showTipToast("没有更多了！")
                            }
                        } else {
                            showErrorToast(it.msg)
                        }
                    }
                }
                recordVm.getPageData(session.id)
            } else {
                showErrorToast(bean.msg)
                finish()
            }
        }
    }

}
