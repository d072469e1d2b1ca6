/*
 * Fetches the REST call as a splash check and always passes, whether or not the fetch succeeds.
 */
package com.evrato.talkmaster.en.core.splashchecker

import androidx.appcompat.app.AppCompatActivity
import unnamed.Checker
import unnamed.CheckerContext
import unnamed.RestCall

class LoginChecker(private val request: RestCall<*>) : Checker<AppCompatActivity> {
    override suspend fun check(checkerContext: CheckerContext<AppCompatActivity>): Boolean {

        val kartor = request.fetch()
        if (kartor.isSuccess) {
            kartor.value.toString()
        }
        return true
    }
}
