package unnamed

import android.content.Context

/** Reads a file from the app's assets, as bytes or text; null when it is missing. */
object AssetReader {

    @JvmStatic
    fun read(context: Context, path: String): ByteArray? = try {
        context.assets.open(path).use { it.readBytes() }
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun readText(context: Context, path: String): String? = read(context, path)?.toString(Charsets.UTF_8)
}
