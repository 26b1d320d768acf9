package mm0

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A coroutine flow that events are emitted to and collected from (kotlinx.coroutines'
 * MutableSharedFlow), under the name its callers use.
 */
typealias b1_2<T> = MutableSharedFlow<T>
