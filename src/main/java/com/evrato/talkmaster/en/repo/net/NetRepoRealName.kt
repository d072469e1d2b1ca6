/*
 * Posts to the real-name endpoint with both name and identityCard set to null.
 */
package com.evrato.talkmaster.en.repo.net

import com.brivaza.base.bean.Rest
import unnamed.toRequestBody

suspend fun NetRepo.realName(): Rest<Boolean> = apiSuspendCall {
    apiService.postForBoolean("user_info/real_name", mapOf("name" to null, "identityCard" to null).toRequestBody())
}
