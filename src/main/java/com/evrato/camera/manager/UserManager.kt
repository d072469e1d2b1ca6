/*
 * Keeps the signed-in user in memory, in the "user_manager" SpStore and in userInfoLive, and adds
 * its token to api requests. onInit restores the stored user, fetch refreshes it from NetRepo and
 * logout clears it, and all three go through saveUserInfo. needLogin turns false whenever a user
 * is present, and turns true on a null user only after a save with notify = false.
 */
package com.evrato.camera.manager

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.model.resp.UserInfo
import com.evrato.talkmaster.en.repo.net.NetRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import unnamed.Initializer
import unnamed.OkHttpHolder
import unnamed.RestCall
import unnamed.SpStore

object UserManager : Initializer, RestCall<UserInfo> {

    private val prefs = SpStore("user_manager", App.AppHolder.context)

    var userInfo: UserInfo? = null; private set
    /**
     * JvmName keeps the generated getter from clashing with getUserInfoLive below; instance and
     * isVip use it for the same reason.
     */
    @get:JvmName("userInfoLiveData")
    val userInfoLive = MutableLiveData<UserInfo>(null)
    fun getUserInfoLive() = userInfoLive

    val needLogin = MediatorLiveData<Boolean>()

    init {
        needLogin.addSource(userInfoLive) {
            if (it != null)
                needLogin.value = false
            else if (needNotify)
                needLogin.value = true
        }
    }

    val okHttp: OkHttpClient = OkHttpHolder.instance

    // The other names callers reach this object and its members by.
    @get:JvmName("instanceValue")
    val instance get() = this
    @JvmStatic
    fun getInstance() = this
    @get:JvmName("isVipValue")
    val isVip: Boolean get() = isVip()
    val token: String get() = userInfo?.token.orEmpty()
    suspend fun fetchUserInfo() = fetch()
    suspend fun refreshUserInfo() = fetch()

    /** Sends the signed-in user's token with every api request. */
    val interceptor = Interceptor { chain ->
        val token = userInfo?.token
        // header() replaces any existing token header; a null or empty token sends the request
        // unchanged.
        chain.proceed(if (token.isNullOrEmpty()) chain.request() else chain.request().newBuilder().header("token", token).build())
    }


    fun isLoggedIn() = userInfo != null

    fun isVip() = userInfo?.isVip ?: false

    fun logout() {
        // The server logout runs in the background; the local user is cleared at once.
        CoroutineScope(Dispatchers.IO).launch { NetRepo.getInstance().logout() }
        // Default notify true sets needNotify false, so logging out does not set needLogin to
        // true.
        saveUserInfo(null)
    }

    override fun onInit(context: Context) {
        saveUserInfo(
            prefs.deString<UserInfo>(
                "user_info",
                object : TypeToken<UserInfo>() {}.type
            ),
            false
        )
    }

    /**
     * A success stores the value, a 403 clears the user and sets needLogin true, and other
     * failures keep the current user; the Rest is returned as is.
     */
    override suspend fun fetch(): Rest<UserInfo> {
        NetRepo.getInstance().fetchUserInfo().apply {
            if (isSuccess)
                saveUserInfo(value!!, false)
            else if (code == 403)
                saveUserInfo(null, false)
            return this
        }
    }

    // Set when a user change should not prompt for login
    private var needNotify = false

    fun saveUserInfo(user: UserInfo?, notify: Boolean = true) {
        // False only when the old and new users are both null; the LiveData is then left
        // untouched.
        val changed = userInfo != null || user != null
        if (user != null)
            prefs.enString("user_info", user)
        else
            prefs.remove("user_info")
        // Assigned before the LiveData update so the needLogin source reads this save's value.
        needNotify = !notify
        if (changed) {
            userInfo = user
            userInfoLive.value = userInfo
        }
    }

}
