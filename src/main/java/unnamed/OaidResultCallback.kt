package unnamed

/** Receives the result of one OAID lookup (DeviceManager.loadOaid). */
abstract class OaidResultCallback {
    abstract fun onResult(oaidObj: CertCache<String?>)
}
