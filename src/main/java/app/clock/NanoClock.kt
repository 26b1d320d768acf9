/*
 * Exposes the JVM's monotonic nanosecond counter through a single object method.
 */
package app.clock

/**
 * 高精度时钟
 */
object NanoClock {

    fun nanoTime(): Long {
        return System.nanoTime()
    }
}
