/*
 * Builds the Handler behind the app's main-thread dispatcher, preferring an asynchronous handler
 * whose messages are not held back by sync barriers. The dispatcher is created once, when the
 * object initializes, and any failure leaves it null.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

internal object MainDispatcherFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    // Null when the main-looper handler could not be created
    @JvmField
    val mainDispatcher: HandlerDispatcher? = runCatching {
        HandlerContext(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()

    @VisibleForTesting
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and above, the static Handler.createAsync is looked up reflectively
                // and invoked with a null receiver.
                val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                method.invoke(null, looper) as Handler
            } else {
                // Below API 28, the three-argument constructor with async set to true is tried,
                // and a plain synchronous Handler is used if that constructor is absent; other
                // reflection errors propagate, and runCatching then turns them into a null
                // dispatcher.
                try {
                    // 反射调用
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    ).newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }
}
