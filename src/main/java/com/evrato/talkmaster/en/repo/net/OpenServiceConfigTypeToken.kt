package com.evrato.talkmaster.en.repo.net

import com.evrato.talkmaster.en.model.OpenServiceConfig
import unnamed.TypeToken

private class OpenServiceConfigTypeToken : TypeToken<OpenServiceConfig>()
