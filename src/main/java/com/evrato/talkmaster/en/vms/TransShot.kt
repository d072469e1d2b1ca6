/*
 * Pairs the zh and en strings in one Serializable value, which @Keep protects from code shrinking.
 */
package com.evrato.talkmaster.en.vms

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class TransShot(val zh: String, val en: String) : Serializable
