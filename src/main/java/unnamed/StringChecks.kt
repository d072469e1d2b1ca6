package unnamed

// True when the text has a non-blank character
fun String?.hasText(): Boolean = !isNullOrBlank()

// True for null or ""
fun String?.isEmptyValue(): Boolean = isNullOrEmpty()
