package unnamed

/**
 * Number text without trailing zeros: "1.50" -> "1.5", "2.0" -> "2" (TalkerSettingActivity's
 * speak-interval label).
 */
fun String.normalize(): String =
    if (contains('.')) trimEnd('0').trimEnd('.') else this
