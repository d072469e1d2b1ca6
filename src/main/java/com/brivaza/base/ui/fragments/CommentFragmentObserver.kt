/*
 * Lifecycle observer that sends the user to an app store page for this app the first time the
 * observed owner resumes, and shows the fragment again afterwards. On that first resume it reads a
 * JSON list of store package names from the fragment's arguments and opens the details page in the
 * first one that can handle it. With no list it falls back to MarketLauncher. Success is recorded
 * in the fragment's marketLaunched and launchTimeMillis. The next resume then detaches the
 * observer and calls showSelf.
 */
package com.brivaza.base.ui.fragments

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.brivaza.base.utils.GsonUtils
import com.brivaza.base.utils.showSuccessToast
import unnamed.MarketLauncher
import unnamed.StringListType

class CommentFragmentObserver(
    private val fragment: CommentFragment
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when {
            // Lifecycle.Event.upTo(State.RESUMED) is ON_RESUME, so this branch runs on every
            // resume until the observer is removed.
            event == Lifecycle
                .Event
                .upTo(Lifecycle.State.RESUMED) -> {
                with(fragment) {
                    // After a successful launch marketLaunched is true, so the next resume takes
                    // the else branch below instead of launching again.
                    if (!marketLaunched) {
                        val market = arguments?.get("KEY_PREF_MARKET") as? String
                        // KEY_PREF_LIMIT is parsed as a JSON string array of package names; a
                        // missing value becomes an empty string, and a null parse result is
                        // handled by the null check below.
                        val limit = arguments?.get("KEY_PREF_LIMIT") as? String
                            ?: ""

                        val list = GsonUtils
                            .fromJson<MutableList<String>>(
                                limit,
                                StringListType().type
                            )
                        val pkg = requireContext().packageName
                        // Try the allowed market apps in order, otherwise use the default launcher
                        val success = if (list != null && list.isNotEmpty()) {
                            var bool = false
                            for (each in list) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse("market://details?id=$pkg")
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                intent.setPackage(each)
                                val availablePackages = requireContext().packageManager
                                    .queryIntentActivities(intent, 0)
                                if (availablePackages.isNotEmpty()) {
                                    requireContext()
                                        .startActivity(intent)
                                    bool = true
                                    break
                                }
                            }
                            bool

                        } else {
                            // With an empty or missing list, MarketLauncher's boolean result
                            // becomes success, using the KEY_PREF_MARKET value when present.
                            if (market != null)
                                MarketLauncher.openInMarket(requireContext(), pkg, market)
                            else MarketLauncher.openInMarket(requireContext(), pkg)
                        }
                        // On failure marketLaunched stays false, so the next resume tries every
                        // store again.
                        if (!success) {
                            requireContext().showSuccessToast("没有找到符合任务条件的应用商店")
                            showSelf()
                        } else {
                            // Recorded only on success; marketLaunched switches later resumes to
                            // the detach branch.
                            launchTimeMillis = System.currentTimeMillis()
                            marketLaunched = true
                        }
                    } else {
                        source.lifecycle
                            .removeObserver(this@CommentFragmentObserver)
                        showSelf()
                    }
                }
            }
            // Detaches on destroy so the lifecycle stops holding this observer even if no second
            // resume happened.
            event === Lifecycle
                .Event.ON_DESTROY -> {
                source.lifecycle
                    .removeObserver(this@CommentFragmentObserver)
            }
            else -> {

            }
        }
    }
}
