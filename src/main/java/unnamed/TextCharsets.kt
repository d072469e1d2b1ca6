package unnamed

import java.nio.charset.Charset

/** The charset the app's encoded strings and keys are read with. */
object TextCharsets {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8

    @JvmField
    val charset: Charset = DEFAULT
}
