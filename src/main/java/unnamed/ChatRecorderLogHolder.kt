package unnamed

object ChatRecorderLogHolder {

    @JvmField
    val logger: CertInfo = CertInfo.create("ChatRecorder", false)
}
