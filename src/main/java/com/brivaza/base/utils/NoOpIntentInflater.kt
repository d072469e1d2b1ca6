/*
 * Function object that leaves an Intent unchanged; openActivity uses it as its default
 * intentInflater.
 */
package com.brivaza.base.utils

import android.content.Intent

object NoOpIntentInflater : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
    }
}
