package unnamed

import android.content.Context

/** Reads a text file from the app's assets; null when it is missing. */
object AssetReader {

    @JvmStatic
    fun read(context: Context, path: String): String? = try {
        context.assets.open(path).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun readText(context: Context, path: String): String? = read(context, path)
}
