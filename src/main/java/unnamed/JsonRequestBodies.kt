package unnamed

import okhttp3.RequestBody

object JsonRequestBodies {
    @JvmField
    val JSON_MEDIA_TYPE: MediaType = MediaType.get("application/json")

    @JvmStatic
    fun toRequestBody(value: Any, withNulls: Boolean, indentSpaces: Int): RequestBody {
        val s = Md5Utils.toJson(value)
        var contentType: MediaType? = JSON_MEDIA_TYPE
        var charset = Charsets.UTF_8
        // If the media type names no charset, "charset=utf-8" is appended and UTF-8 encoding is
        // kept.
        if (contentType != null) {
            val resolvedCharset = contentType.charset(null)
            if (resolvedCharset == null) {
                contentType = MediaType.parse("$contentType; charset=utf-8")
            } else {
                charset = resolvedCharset
            }
        }
        val bytes = s.toByteArray(charset)
        val length = bytes.size
        // The body covers the whole array, from offset 0 to its length.
        ByteUtils.checkOffsetAndCount(bytes.size, 0, length)
        return okhttp3.u5da(bytes, contentType, length, 0)
    }
}
