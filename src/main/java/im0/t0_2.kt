package im0

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers under this name: b() is the one for blocking work (IO). */
object t0_2 {
    @JvmStatic
    fun b(): CoroutineDispatcher {
        return Dispatchers.IO
    }
}
