/*
 * Refreshes the network key through the shared NetRepo and writes the result into the debug
 * screen's current-URL text view.
 */
package com.evrato.talkmaster.en.ui.activity

import com.evrato.talkmaster.en.repo.net.NetRepo

internal class NetDebugRefreshTask constructor(private val activity: NetDebugActivity) {
    suspend fun run() {
        // Reuses the registered instance when present; otherwise it builds one with true and
        // stores it so later callers share it.
        val netRepo = (NetRepo.instance ?: NetRepo(true).apply {
            NetRepo.instance = this
        })

        val result = netRepo.refreshKey()

        activity.vb.tvCurrentUrl.text = "刷新结果；$result"
    }
}
