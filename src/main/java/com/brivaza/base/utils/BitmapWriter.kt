/*
 * Adapts a Bitmap to ImageSaver.ImageSource by giving it a MIME type and a file name based on the
 * compress format. It writes the compressed bytes to a caller's stream at the chosen quality.
 */
package com.brivaza.base.utils

import android.graphics.Bitmap
import java.io.OutputStream
import java.util.UUID

class BitmapWriter(val bitmap: Bitmap, val format: Bitmap.CompressFormat, val fileName: String? = null, val quality: Int = 80) : ImageSaver.ImageSource {
    /**
     * Keeps the lowercased format name up to its first underscore, so WEBP_LOSSY gives image/webp
     * and JPEG gives image/jpeg.
     */
    override fun getMimeType() = run {
        "image/" + format.name.lowercase().substringBefore('_')
    }
    override fun getName(): String =
        if (fileName != null) {
            fileName
        } else {
            // Without a given name, a dashless random UUID gets the format's extension.
            val name = UUID.randomUUID().toString().replace("-", "")
            val type = when (format) {
                Bitmap.CompressFormat.JPEG -> "jpg"
                Bitmap.CompressFormat.PNG -> "png"
                Bitmap.CompressFormat.WEBP, Bitmap.CompressFormat.WEBP_LOSSY, Bitmap.CompressFormat.WEBP_LOSSLESS -> "webp"
                else -> "jpg"
            }
            "$name.$type"
        }

    override fun writeTo(stream: OutputStream) = bitmap.compress(format, quality, stream)


}
