package app.evranix

import common.evranix.EvraNix
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Works on a null receiver too; the receiver and arg are passed unchanged to EvraNix.cancelFlow.
 */
fun MutableSharedFlow<Any>?.postEvent(arg: String? = null) {
    EvraNix.cancelFlow(this, arg)
}
