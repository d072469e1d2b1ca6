/*
 * Runs as a splash check that loads data through the given DataLoader and passes as soon as one
 * attempt succeeds. If every attempt fails while the context is still alive, it shows a confirm
 * dialog and reports failure. The dialog's buttons retry the whole check through the context,
 * finish the activity, or open TestActivity.
 */
package com.evrato.talkmaster.en.core.splashchecker

import androidx.appcompat.app.AppCompatActivity
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.brivaza.base.utils.startActivity
import com.evrato.talkmaster.en.ui.activity.TestActivity
import unnamed.Checker
import unnamed.CheckerContext
import kotlinx.coroutines.delay
import unnamed.DataLoader

class LoadDataChecker(
    private val retryCount: Int,
    forceReload: Boolean,
    private val loader: DataLoader
) : Checker<AppCompatActivity> {
    override suspend fun check(checkerContext: CheckerContext<AppCompatActivity>): Boolean {

        val r = loadAndRetry(retryCount)
        if (r) {
            return true
        }
        // The dialog is shown only while the context is alive; otherwise the check fails without
        // it.
        if (!checkerContext.isAlive) {
            return false
        }
        class OpenTestActivity(private val checker: CheckerContext<AppCompatActivity>) : () -> Unit {
            override fun invoke() {
                startActivity(checker.activity, TestActivity::class.java)
            }

        }
        ConfirmDialog().apply {
            message = "链接服务器失败"
            setRightButton("重试", autoDismiss = true) { checkerContext.retry() }
            setMiddleButton("退出", autoDismiss = true) { checkerContext.activity.finish() }
            setLeftButton("测试", autoDismiss = true, onClick = OpenTestActivity(checkerContext))
            show(checkerContext.activity.supportFragmentManager, "load_data")
        }
        return false
    }

    // Tries to load i + 1 times, waiting a second after each failed attempt.
    suspend fun loadAndRetry(i: Int): Boolean {
        // A negative i gives zero runs, so the method returns false without calling the loader.
        repeat(times = i + 1) {
            val r = loader.loadData()
            if (r) {
                return true
            }
            // The pause also follows the last failure, so retryCount 2 means three loads and about
            // three seconds of waiting before false is returned.
            delay(1000)
        }
        return false
    }


}
