package unnamed

/** The text a value is logged as. */
fun Any?.toMessage(): String = toString()
