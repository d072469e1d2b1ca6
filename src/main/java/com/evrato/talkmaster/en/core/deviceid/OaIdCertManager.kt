/*
 * Loads this app's OAID certificate on the IO dispatcher. It first tries the cert returned by
 * OaidCertStore.loadCert and falls back to downloading it. A valid cert from either source is
 * stored in OaidCertStore.cachedCert. A downloaded cert is also serialized and written to
 * cert/oaid.json. The result is true only when a valid cert was stored.
 */
package com.evrato.talkmaster.en.core.deviceid

import android.content.Context
import android.os.Environment
import android.util.Log
import com.evrato.talkmaster.en.repo.net.CommonNetRepo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object OaIdCertManager {

    /**
     * Returns false when the download fails, yields no bytes, or parseCert gives null or an
     * invalid cert.
     */
    suspend fun load(context: Context): Boolean = withContext(Dispatchers.IO) {
        var cert = unnamed.OaidCertStore.loadCert()
        if (cert != null) {
            if (cert.isValid) {
                val logger = unnamed.OaidCertStore.logger
                if (logger.enabled) {
                    Log.e(logger.tag, "load from cache success")
                }
                unnamed.OaidCertStore.cachedCert = cert
                return@withContext true
            }
        }
        // Reached both when loadCert returns null and when its cert is invalid, so the logged cert
        // may be null.
        unnamed.OaidCertStore.logger.log("load from cache fail, cert=$cert")
        var ret = CommonNetRepo.downloadBytes("https://files.example/static/OAID/com.evrato.talkmaster.en.cert")
        // The null check on value here is what the !! on the next line relies on.
        if (ret.isSuccess && ret.value != null) {
            cert = unnamed.OaidCertStore.parseCert(ret.value!!)
            if (cert != null && cert.isValid) {
                unnamed.OaidCertStore.cachedCert = cert
                val txt = unnamed.Md5Utils.serialize(cert)
                unnamed.OaidCertStore.logger.log("writeToCache=$txt")
                // Uses the external app files dir only when media is mounted and
                // getExternalFilesDir is non-null; otherwise it uses internal filesDir.
                val dir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()){
                    context.getExternalFilesDir(null) ?: context.filesDir
                } else {
                    context.filesDir
                }
                val cerDir = File(dir, "cert")
                if (cerDir.exists().not()){ cerDir.mkdirs() }
                val oaidCertFile = File(cerDir, "oaid.json")
                com.brivaza.base.utils.FileUtils.writeText(txt, oaidCertFile)
                unnamed.OaidCertStore.logger.log("load from net , cert=$ret")
                return@withContext true
            }
        }
        false
    }
}
