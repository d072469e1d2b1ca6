/*
 * Keeps one plain Gson and a lazily built pretty-printing one, and parses JSON into a caller-given
 * reflective Type.
 */
package com.brivaza.base.utils

import com.google.gson.Gson
import java.lang.reflect.Type
import com.google.gson.GsonBuilder

object GsonUtils {
    private val gson = Gson()

    @Suppress("MemberVisibilityCanBePrivate")
    val prettyGson by lazy { GsonBuilder().setPrettyPrinting().create() }

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? {
        // Null input and any parse failure both yield null, so callers cannot tell the two apart.
        if (json == null) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
