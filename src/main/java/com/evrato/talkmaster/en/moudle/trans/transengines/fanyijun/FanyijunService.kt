/*
 * Builds one shared Tencent Cloud TMT translation client and sends text translation requests
 * through it. textTranslate parses a JSON string into a TextTranslateRequest with Gson and sends
 * it synchronously on that client. The client is created lazily, so decoding the credential parts
 * and the VConfig.verify check run on the first call to textTranslate, on the calling thread.
 */
package com.evrato.talkmaster.en.moudle.trans.transengines.fanyijun

import com.brivaza.base.utils.GsonUtils
import com.tencent.common.Credential
import com.tencent.common.profile.ClientProfile
import com.tencent.common.profile.HttpProfile
import com.tencent.tmt.v20180321.TmtClient
import com.tencent.tmt.v20180321.models.TextTranslateRequest
import com.tencent.tmt.v20180321.models.TextTranslateResponse
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.moudle.video.VConfig
import unnamed.ByteXor
import com.google.gson.reflect.TypeToken

interface FanyijunService {

    companion object {
        val service = lazy {
            // both credential parts are stored encoded and decoded with key 30
            val secretId = ByteXor.xor("X1RMFem5Hwk0MMHALdf1e7G3z9K0n3Aqhf7sYvfsv84ymMas", 30)
            val context = App.getContext()
            // The verify step runs before the second credential part is read from config with the
            // same application context.
            VConfig.verify(context)
            val cred = Credential(
                secretId,
                ByteXor.xor(VConfig.getTCK(context), 30)
            )
            val httpProfile = HttpProfile()
            httpProfile.endpoint = "tmt.tencentcloudapi.com"
            val clientProfile = ClientProfile()
            clientProfile.httpProfile = httpProfile
            TmtClient(cred, "ap-beijing", clientProfile)
        }

        fun textTranslate(body: String): TextTranslateResponse {

            val type = object : TypeToken<TextTranslateRequest>() {}.type
            // The !! throws if the body parses to null; FanyijunTranslater catches that like any
            // other exception.
            val request: TextTranslateRequest = GsonUtils.fromJson<TextTranslateRequest>(body, type)!!

            return service.value.TextTranslate(request)
        }
    }
}
