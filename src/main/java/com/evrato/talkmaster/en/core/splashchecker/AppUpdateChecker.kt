/*
 * A splash checker that gets update info from updateRepo and shows an UpdateDialog when needUpdate
 * returns true. Null info, or no update needed, lets the sequence pass. A pending update returns
 * false, whether or not the dialog could be shown.
 */
package com.evrato.talkmaster.en.core.splashchecker

import androidx.appcompat.app.AppCompatActivity
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.core.ui.UpdateDialog

class AppUpdateChecker(val updateRepo: unnamed.AppUpdateChecker2): unnamed.Checker<AppCompatActivity> {

    override suspend fun check(checker: unnamed.CheckerContext<AppCompatActivity>): Boolean {
        val updateInfo = updateRepo.checkForUpdate(false)
        return if (updateInfo == null || updateInfo.needUpdate(checker.getActivity(), true).not()) {
            true
        } else if (checker.canShowDialog().not()) {
            false
        } else {
            val dialog = UpdateDialog.newInstance(updateInfo)
            // Only this ignore path records versionCode and calls proceed; other dialog outcomes
            // are not handled here.
            dialog.onIgnore = {
                App.getSettings().ignoreUpdate(updateInfo.versionCode)
                checker.proceed()
                Unit
            }
            dialog.show(checker.getActivity().supportFragmentManager, "update")
            false
        }
    }

}
