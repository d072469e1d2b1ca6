package unnamed

import android.content.Context
import java.io.File

/** Files under the app's external files directory (internal files when there is none). */
object FileHelper {
    /** The directory [name] under external files, created when missing (e.g. "ff" for appearance 255). */
    @JvmStatic
    fun getFile(context: Context, name: String): File =
        File(context.getExternalFilesDir(null) ?: context.filesDir, name).apply { mkdirs() }
}
