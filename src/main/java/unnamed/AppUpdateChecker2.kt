/*
 * Declares a suspending check that returns update information or null.
 */
package unnamed

import com.evrato.talkmaster.en.core.data.AppUpdateInfo

/**
 * 检查应用更新
 */
interface AppUpdateChecker2 {
    suspend fun checkForUpdate(force: Boolean): AppUpdateInfo?
}
