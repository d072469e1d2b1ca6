package com.evrato.talkmaster.en.repo.net

import com.brivaza.base.provider.BaseInitProvider
import com.brivaza.chatai.repo.net.Page
import com.evrato.talkmaster.en.core.deviceid.DeviceInfo
import com.evrato.talkmaster.en.model.PayChannel
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Each group of server paths through NetRepo and CommonNetRepo, as the app joins them, on the local stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetRepoTest {

    private val repo get() = NetRepo.getInstance()

    @Before
    fun setUp() {
        LocalServer.start()
        LocalServer.reset()
        // what Android does before Application.onCreate: the manifest's provider sets up the app holders
        Robolectric.setupContentProvider(BaseInitProvider::class.java, "com.evrato.talkmaster.en.base-init")
    }

    private fun login(phone: String = "13800000000") = runBlocking {
        assertTrue(repo.sendVerifyCode(phone, 0).isSuccess)
        val user = repo.loginByCode(phone, LocalServer.lastCode(phone), DeviceInfo())
        assertTrue(user.msg, user.isSuccess)
        user.value!!
    }

    @Test
    fun account_loginFetchAndLogout() = runBlocking {
        val user = login()
        assertEquals(user.id, repo.fetchUserInfo().value!!.id)
        assertTrue(repo.logout().isSuccess)
        // HTTP error: without a session get_user answers 403
        assertEquals(403, repo.fetchUserInfo().code)
    }

    @Test
    fun account_wrongCodeFails() = runBlocking {
        assertTrue(repo.sendVerifyCode("13800000001", 0).isSuccess)
        // success false: the repo keeps the server's code and message
        val r = repo.loginByCode("13800000001", "000000", DeviceInfo())
        assertFalse(r.isSuccess)
        assertTrue(r.msg.isNotEmpty())
    }

    @Test
    fun config_commonConfigAndKv() = runBlocking {
        val config = repo.getConfig()
        assertTrue(config.msg, config.isSuccess)
        assertTrue(config.value!!.containsKey("customer_email"))
        assertTrue(repo.getAppKv<Map<String, Any>>("show_control").isSuccess)
        // a data type that doesn't match the asked one fails instead of casting
        assertFalse(repo.getAppKv<List<String>>("show_control").isSuccess)
        assertTrue(CommonNetRepo.updateInfo().isSuccess)
    }

    @Test
    fun scenes_categoriesListAndSession() = runBlocking {
        val categories = repo.getSceneCategory(1).value!!
        assertTrue(categories.isNotEmpty())
        val scenes = repo.getSceneList(categories.first().id).value!!
        assertTrue(scenes.isNotEmpty())
        assertEquals(scenes.first().id, repo.getSession(scenes.first().id).value!!.id)
    }

    @Test
    fun talk_profileAndChatToken() = runBlocking {
        assertTrue(repo.fetchProfile().value!!.profileList.isNotEmpty())
        login()
        assertTrue(repo.fetchChatToken("ZP_TURBO").value!!.token.isNotEmpty())
    }

    @Test
    fun orders_stayUnpaidUntilMarkedPaid() = runBlocking {
        login()
        val goods = repo.fetchGoodList().value!!.first()
        val order = repo.requestPrePay(goods.id, PayChannel.ALIPAY, null).value!!.order
        assertFalse(repo.checkPay(order.id).value!!.isPaied())
        assertTrue(LocalServer.markPaid(order.id))
        assertTrue(repo.checkPay(order.id).value!!.isPaied())
        assertEquals(1, repo.getOrderList(Page()).value!!.records.size)
    }

    @Test
    fun feedback_isStored() = runBlocking {
        assertTrue(repo.sendFeedback("无法登录", "a@b.c").isSuccess)
        assertEquals("无法登录", LocalServer.feedbacks().last()["content"])
    }
}
