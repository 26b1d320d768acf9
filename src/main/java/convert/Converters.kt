package convert

/**
 * The number in the text, or null when it is not one.
 */
fun String.toLongSafely(): Long? = trim().toLongOrNull()
