package w10

/** The booster's acceleration time; the same object as freetime.FreeTimeManager. */
typealias FreeTimeManager = freetime.FreeTimeManager
