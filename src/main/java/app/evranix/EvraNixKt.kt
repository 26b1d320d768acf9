package app.evranix

import common.evranix.EvraNix
import mm0.b1_2

/**
 * Works on a null receiver too; the receiver and arg are passed unchanged to EvraNix.cancelFlow.
 */
fun b1_2<Any>?.postEvent(arg: String? = null) {
    EvraNix.cancelFlow(this, arg)
}
