package com.evrato.talkmaster.en.repo.net

import unnamed.TypeToken

private class MapTypeToken : unnamed.TypeToken<Map<String, Any?>>()
