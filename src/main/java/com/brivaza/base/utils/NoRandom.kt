/*
 * Supplies a SecureRandom whose nextBytes fills every requested byte with 5, so its output is
 * fixed.
 */
package com.brivaza.base.utils

import java.security.SecureRandom

/**
 * 始终输出固定字节(5)的 SecureRandom
 */
class NoRandom : SecureRandom() {
    @Synchronized
    override fun nextBytes(bytes: ByteArray) {
        bytes.fill(5)
    }
}
