/*
 * A splash checker that fetches an announcement and shows it in a ConfirmDialog, returning false
 * to hold the sequence while the dialog is up. Both buttons call checker.proceed(), and the middle
 * one also passes announceCode to ignoreAnnouncement. Within five minutes of the last dialog, and
 * when the fetch fails or gives no value, the check passes.
 */
package com.evrato.talkmaster.en.core.splashchecker

import androidx.appcompat.app.AppCompatActivity
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.repo.net.CommonNetRepo
import java.util.concurrent.TimeUnit

class AnnouncementChecker: unnamed.Checker<AppCompatActivity> {

    /**
     * Epoch millis when the dialog was last shown, kept per instance; 0 makes the first call
     * always fetch.
     */
    var lastShownAt: Long = 0
    override suspend fun check(checker: unnamed.CheckerContext<AppCompatActivity>): Boolean {
        return if (System.currentTimeMillis() - lastShownAt < TimeUnit.MINUTES.toMillis(5)) true
        else {
            val rest = CommonNetRepo.getAnnouncement()
            if (rest.isSuccess && rest.value != null) {
                val announce = rest.value ?: return true
                // Returns false without touching lastShownAt, so the next check fetches again.
                if (checker.canShowDialog().not()) {
                    false
                } else {
                    // Set before showing, so any check in the next five minutes returns true
                    // without a network call.
                    lastShownAt = System.currentTimeMillis()
                    ConfirmDialog().apply {
                        title = announce.title
                        message = announce.content
                        dialogParams.apply {
                            visible = false
                            enabled = false
                        }
                        setMiddleButton(text = "下次不再提醒", isBold = false, dismissOnClick = true, onClick = {
                            App.getSettings().ignoreAnnouncement(
                                announce.announceCode
                            )
                            checker.proceed()
                        })
                        setRightButton(text = "已阅读", dismissOnClick = true, onClick = {
                            checker.proceed()
                        })
                    }.show(checker.getActivity().supportFragmentManager, "announcement")
                    false
                }
            } else {
                true
            }
        }

    }

}
