/*
 * Starts a coroutine on the IO or Main dispatcher in a new scope with no parent and returns its
 * Job. Nothing else cancels it, so cancelling is up to the caller.
 */
package com.quararex.lstt.benefits.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun launchIO(block: suspend CoroutineScope.() -> Unit): Job {
    return CoroutineScope(Dispatchers.IO).launch {
        block()
    }
}

fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
    return CoroutineScope(Dispatchers.Main).launch {
        block()
    }
}
