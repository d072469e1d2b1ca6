/*
 * Shared helpers: toJson uses one plain Gson instance, prettyGson is built on first use, and md5
 * hashes the string's UTF-8 bytes.
 */
package com.brivaza.base.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

private val gson = Gson()

val prettyGson by lazy {
  GsonBuilder().setPrettyPrinting().create()
}

fun String.md5(): String {
  return MD5Utils.md5(this.toByteArray())
}

fun Any.toJson(): String = gson.toJson(this)

/** Writes [msg] to the debug log. */
fun log(msg: Any?) {
  android.util.Log.d("log", msg.toString())
}
