/*
 * A splash checker that reports the device as active through NetRepo when a user is logged in.
 */
package com.evrato.talkmaster.en.core.splashchecker

import androidx.appcompat.app.AppCompatActivity
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.core.deviceid.DeviceManager
import com.evrato.talkmaster.en.repo.net.NetRepo

class ActiveAppChecker: unnamed.Checker<AppCompatActivity> {

    override suspend fun check(checker: unnamed.CheckerContext<AppCompatActivity>): Boolean {
        if (UserManager.isLoggedIn()) {
            NetRepo.getInstance().reportActive(DeviceManager.getDeviceInfo(checker.getActivity()))
        }
        // Returns true whether or not the user is logged in, so this checker never stops the
        // sequence.
        return true
    }

}
