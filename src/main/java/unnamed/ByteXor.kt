/*
 * xorWithKey decodes the string's bytes with ByteCodec.DEFAULT, XORs each byte with the single key
 * byte and rebuilds a string in TextCharsets.DEFAULT. xor and the String extension only delegate
 * to it.
 */
package unnamed

object ByteXor {
    /**
     * 先解码字符串的字节，再按字节与密钥异或
     * @param input 输入字符串
     * @param key 异或密钥
     * @return 处理后的字符串
     */
    @JvmStatic
    fun xorWithKey(input: String, key: Byte): String {
        // 将字符串转换为字节数组并解码
        val inputBytes = ByteCodec.DEFAULT.decode(input.toByteArray(TextCharsets.DEFAULT))

        // 对每个字节执行异或操作
        val resultBytes = inputBytes.map {
            (it.toInt() xor key.toInt()).toByte()
        }.toByteArray()

        // 将结果转换回字符串
        return String(resultBytes, TextCharsets.DEFAULT)
    }

    @JvmStatic
    fun xor(input: String, key: Byte): String = xorWithKey(input, key)
}

fun String.xorWithKey(key: Byte): String = ByteXor.xorWithKey(this, key)
