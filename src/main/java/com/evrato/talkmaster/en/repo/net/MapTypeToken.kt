/*
 * Private Gson TypeToken that captures Map<String, Any?> so the generic type survives erasure.
 */
package com.evrato.talkmaster.en.repo.net

import com.google.gson.reflect.TypeToken

private class MapTypeToken : TypeToken<Map<String, Any?>>()
