/*
 * Decrypts the string value of a Rest response with AES/CBC/PKCS5Padding, passing its bytes
 * through ByteCodec.transform first, and returns the plaintext decoded as UTF-8.
 */
package com.evrato.talkmaster.en.repo.net

import com.brivaza.base.bean.Rest
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import unnamed.ByteCodec
import unnamed.Supplier

internal class DecryptJsonSupplier(val resp: Rest<String>) : Supplier<String> {
    override fun invoke(): String {
        // A null value throws NullPointerException here, before any decryption.
        val encrypted = resp.value!!

        val key = SecretKeySpec("AES_KEY_16_BYTES".toByteArray(), "AES") //key
        val iv = IvParameterSpec("a7ed130f666a0c7b".toByteArray()) //iv
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key, iv)

        // ISO-8859-1 turns each char into one byte, and chars above 255 become '?'.
        val encByte = encrypted.toByteArray(StandardCharsets.ISO_8859_1)

        val transform = ByteCodec.transform(encByte)
        val decryptedString = String(cipher.doFinal(transform), StandardCharsets.UTF_8)

        return decryptedString
    }
}
