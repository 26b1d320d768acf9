package app.pending

/** A pending action run once (callback.Callback). */
typealias PendingCallback = callback.Callback
