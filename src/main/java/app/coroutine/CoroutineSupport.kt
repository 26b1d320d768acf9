/*
 * Returns Kotlin's COROUTINE_SUSPENDED sentinel, which suspending functions return to signal
 * suspension.
 */
package app.coroutine

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object CoroutineSupport {
    fun suspendedMarker(): Any = COROUTINE_SUSPENDED
}
