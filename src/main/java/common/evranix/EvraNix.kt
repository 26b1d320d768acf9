/*
 * Keeps process-wide maps for an event bus built on MutableSharedFlow: lifecycles and flows keyed
 * by an owner string, and one Job per flow. cancelFlow cancels the Job recorded for a flow, if
 * any. MyLifecycleObserver, once its owner is set, reacts to ON_DESTROY by calling postEvent on
 * the owner's flow and dropping the owner's lifecycle entry.
 */
package common.evranix

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.text.TextUtils
import app.evranix.postEvent
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.Logger

object EvraNix {
    private val lifecycles = ConcurrentHashMap<String, Lifecycle>()
    private val flows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()
    private val jobs = ConcurrentHashMap<MutableSharedFlow<Any>, Job>()
    /**
     * SupervisorJob keeps one failing child from cancelling its siblings; the handler below only
     * logs the exception message.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.log("fxa recv flow bus->${exception.message}")
        }
    }

    internal fun cancelFlow(flow: MutableSharedFlow<Any>?, reason: String?) {
        flow?.let {
            // An empty or null reason takes the plain cancel. Otherwise the reason becomes the
            // cancellation message and also the message of the Throwable cause.
            if (jobs.containsKey(flow)) if (TextUtils.isEmpty(reason)) jobs[flow]?.cancel() else jobs[flow]?.cancel(reason!!, Throwable(reason))
        }
    }

    class MyLifecycleObserver : LifecycleObserver {
        /**
         * Must be set before ON_DESTROY fires, or onDestroy throws
         * UninitializedPropertyAccessException.
         */
        lateinit var owner: String
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            Logger.log("fxa recv flow on_destroy->$owner")
            flows[owner]?.postEvent()
            lifecycles.remove(owner)
        }
    }
}
