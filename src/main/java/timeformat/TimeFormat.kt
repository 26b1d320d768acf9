package timeformat

/**
 * Milliseconds as minutes and seconds, "mm:ss": 125000 reads "02:05". Minutes are not capped.
 */
fun Long.toTimeMinSec(): String {
    val totalSeconds = if (this < 0) 0 else this / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return String.format("%02d:%02d", minutes, seconds)
}
