/*
 * Reads cert/oaid.json from the app's files storage and parses its UTF-8 text with Gson into an
 * OAIDCert, returning null when the file is missing. The logger is built on first access through a
 * hand-written Lazy, and loadCert never fills cachedCert itself.
 */
package unnamed

import com.brivaza.base.utils.GsonUtils
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.core.deviceid.OAIDCert
import android.os.Environment
import java.io.File
import java.io.FileInputStream
import com.google.gson.reflect.TypeToken
import kotlin.Lazy

object OaidCertStore {
    val logger by CertLazy()
    fun loadCert(): OAIDCert? {
        val context = App.getContext()
        // The external files dir is used only when media is mounted and getExternalFilesDir
        // returns non-null; otherwise the internal filesDir is used.
        val dir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            context.getExternalFilesDir(null) ?: context.filesDir

        } else {
            context.filesDir
        }

        val certFolder = File(dir, "cert")
        // The folder is created even when the file then turns out to be missing.
        if (!certFolder.exists()) {
            certFolder.mkdirs()
        }

        val certFile = File(certFolder, "oaid.json")
        if (!certFile.exists()) {
            return null

        }

        val inputStream = FileInputStream(certFile)
        val bytes = inputStream.use { it.readBytes() }

        return parseCert(bytes)
    }

    fun parseCert(bytes: ByteArray?): OAIDCert? {
        return if (bytes == null) {
            null
        } else {
            val string = String(bytes, Charsets.UTF_8)
            val resultType = object : TypeToken<OAIDCert>() {}.type
            GsonUtils.fromJson<OAIDCert>(string, resultType)
        }
    }

    @JvmField
    var cachedCert: OAIDCert? = null

}

private class CertLazy :  Lazy<Logger4> {

    private var logger: Logger4? = null

    override val value: Logger4
        get(){
            if(logger==null){
                logger=Logger4.create("OaIdCertManager", true)
            }
            return logger!!
        }

    override fun isInitialized(): Boolean {
       return logger!=null
    }

}
