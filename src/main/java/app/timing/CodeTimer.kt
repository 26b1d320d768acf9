/*
 * Runs a block between two NanoClock.nanoTime readings and returns the difference divided by 1e6,
 * alone or paired with the block's value.
 */
package app.timing

import app.clock.NanoClock

fun measureElapsed(code: () -> Unit): Double {
    return measureTimed(code).second
}

fun <T> measureWithResult(code: () -> T): Pair<T, Double> {
    return measureTimed(code)
}

private fun <T> measureTimed(code: () -> T): Pair<T, Double> {
    val watch = NanoClock.nanoTime()
    val value = code()
    val elapsed = NanoClock.nanoTime() - watch
    // For example, a difference of 2,500,000 becomes 2.5.
    return Pair(value, elapsed / 1e6)
}
