/*
 * Runs a list of checkers in order as one checker and stops at the first that returns false. The
 * Mutex serializes concurrent check calls so they do not advance index together. setData replaces
 * the list and rewinds, and reset only rewinds. Check returns true once every checker from index
 * onward passes, and at once for an empty list.
 */
package com.evrato.talkmaster.en.core.splashchecker

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.Checker

class CheckerSequence : unnamed.Checker<AppCompatActivity> {

    val logger by lazy {
        unnamed.Logger4.create("CheckerSequence", false)
    }

    /**
     * Position of the next checker to run; it changes only in setData, reset and check.
     */
    private var index = 0
    val checkers = ArrayList<Checker<AppCompatActivity>>()

    fun setData(list: List<Checker<AppCompatActivity>>) {
        checkers.clear()
        checkers.addAll(list)
        index = 0
    }

    /** Starts the next run from the first checker. */
    fun reset() {
        index = 0
    }
    private val mutex = Mutex()
    override suspend fun check(checker: unnamed.CheckerContext<AppCompatActivity>): Boolean {
        mutex.withLock {
            // index is kept, so a later call resumes at the checker that stopped the sequence
            while (index < checkers.size) {
                val curr = checkers[index]
                val result = curr.check(checker)
                if (!result) {
                    logger.log("index=${index}, checker=${curr.javaClass.simpleName}, result=false")
                    return false
                }
                logger.log("index=${index}, checker=${curr.javaClass.simpleName}, result=true")
                // After all pass, index equals size, so later calls return true without rerunning
                // until reset or setData.
                index++
            }
            return true
        }
    }
}
