/*
 * Reads the first signing certificate of an app as raw bytes, for the given package or, when none
 * is given, for the app owning the context.
 */
package com.brivaza.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import unnamed.Supplier

/**
 * 获取app签名, 未指定包名时为当前app
 */
internal class AppSignatureSupplier(pkg: String?, private val context: Context) :
    Supplier<ByteArray?> {
    /**
     * Resolved once, on first invoke; a null pkg falls back to the context's own package name.
     */
    private val pkgName: String by lazy { pkg ?: context.packageName }

    @SuppressLint("PackageManagerGetSignatures")
    override fun invoke(): ByteArray? {


        // From Android 13 (TIRAMISU) on, signers come from signingInfo; earlier releases read the
        // older signatures array.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val packageInfo = context.packageManager.getPackageInfo(
                pkgName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            packageInfo.signingInfo?.apkContentsSigners?.get(0)?.toByteArray()
        } else {
            // A package that is not installed makes getPackageInfo throw NameNotFoundException,
            // which reaches the caller.
            val packageInfo = context.packageManager.getPackageInfo(
                pkgName,
                PackageManager.GET_SIGNATURES
            )
            packageInfo?.signatures?.get(0)?.toByteArray()
        }
    }
}
