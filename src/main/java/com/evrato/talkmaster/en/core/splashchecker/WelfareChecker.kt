/*
 * Refreshes WelfareManager as a splash check and always passes; the check ignores the outcome of
 * the refresh.
 */
package com.evrato.talkmaster.en.core.splashchecker

import androidx.appcompat.app.AppCompatActivity
import com.evrato.talkmaster.en.utils.WelfareManager
import unnamed.Checker
import unnamed.CheckerContext

class WelfareChecker() : Checker<AppCompatActivity> {
    override suspend fun check(checkerContext: CheckerContext<AppCompatActivity>): Boolean {
        WelfareManager.refresh()
        return true
    }
}
