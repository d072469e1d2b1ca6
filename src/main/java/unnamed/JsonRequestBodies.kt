/*
 * Serializes any value to JSON with Md5Utils.toJson and wraps the encoded bytes in an OkHttp
 * RequestBody tagged as application/json.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.checkOffsetAndCount

object JsonRequestBodies {
    @JvmField
    val JSON_MEDIA_TYPE: MediaType = "application/json".toMediaType()

    @JvmStatic
    fun toRequestBody(value: Any, withNulls: Boolean, indentSpaces: Int): RequestBody {
        val s = Md5Utils.toJson(value)
        var contentType: MediaType? = JSON_MEDIA_TYPE
        var charset = Charsets.UTF_8
        // JSON_MEDIA_TYPE carries no charset, so this takes the first branch: the type becomes
        // "application/json; charset=utf-8" and the text is encoded as UTF-8. A type that already
        // names a charset would keep it and use it for encoding.
        if (contentType != null) {
            val resolvedCharset = contentType.charset(null)
            if (resolvedCharset == null) {
                contentType = "$contentType; charset=utf-8".toMediaTypeOrNull()
            } else {
                charset = resolvedCharset
            }
        }
        // The body length is the byte count, not the character count; for example, "é" is two
        // bytes in UTF-8.
        val bytes = s.toByteArray(charset)
        val length = bytes.size
        checkOffsetAndCount(bytes.size.toLong(), 0, length.toLong())
        return bytes.toRequestBody(contentType, 0, length)
    }
}

/** A JSON body (application/json; charset=utf-8) of any value. */
fun Any.toRequestBody(): RequestBody = JsonRequestBodies.toRequestBody(this, false, 0)
