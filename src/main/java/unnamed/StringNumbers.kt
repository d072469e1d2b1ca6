package unnamed

open class StringNumbers : StringConversions() {
    companion object {
        /**
         * Returns this [String] parsed as a [Double], or null when it is not a valid number.
         */
        @JvmStatic
        fun String.parseDoubleOrNull(): Double? = try {
            // The string must both match the regex and parse. Failing either check yields null
            // instead of throwing.
            if (NumberFormats.doubleRegex.matches(this)) toDouble() else null
        } catch(e: NumberFormatException) {
            null
        }

    }
}
