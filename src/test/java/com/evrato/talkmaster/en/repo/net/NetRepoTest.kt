package com.evrato.talkmaster.en.repo.net

import com.evrato.talkmaster.en.ui.AppSteps
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What NetRepo does that no screen test takes: the error path of a data type that doesn't match the asked one. */
@RunWith(RobolectricTestRunner::class)
class NetRepoTest {

    private val repo get() = NetRepo.getInstance()

    @Before
    fun setUp() = AppSteps.start()

    @Test
    fun kv_ofAnotherTypeFailsInsteadOfCasting() = runBlocking {
        assertTrue(repo.getAppKv<Map<String, Any>>("show_control").isSuccess)
        assertFalse(repo.getAppKv<List<String>>("show_control").isSuccess)
    }
}
