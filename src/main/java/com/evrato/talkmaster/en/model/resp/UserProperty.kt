package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep

/**
 * One key/value entry of InvitedData.propertyList.
 */
@Keep
class UserProperty(val key: String, val value: String)
