/*
 * Private Gson TypeToken whose superclass type argument records OpenServiceConfig.
 */
package com.evrato.talkmaster.en.repo.net

import com.evrato.talkmaster.en.model.OpenServiceConfig
import com.google.gson.reflect.TypeToken

private class OpenServiceConfigTypeToken : TypeToken<OpenServiceConfig>()
