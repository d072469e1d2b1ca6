/*
 * Serializable pairing of a user's info with an arbitrary payload of type T.
 */
package com.evrato.talkmaster.en.model

import androidx.annotation.Keep
import com.evrato.talkmaster.en.model.resp.UserInfo
import java.io.Serializable

@Keep
class BindUserData<T>(
    val user: UserInfo,
    val data: T,
) : Serializable {}
