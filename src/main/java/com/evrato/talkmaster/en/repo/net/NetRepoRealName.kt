package com.evrato.talkmaster.en.repo.net

import com.brivaza.base.bean.Rest
import unnamed.toJsonRequestBody

/**
 * Sends no identity values: both name and identityCard are null in the request map.
 */
suspend fun NetRepo.realName(): Rest<Boolean> = apiSuspendCall {
    apiService.checkAvailable("user_info/real_name", mapOf("name" to null, "identityCard" to null).toJsonRequestBody())
}
