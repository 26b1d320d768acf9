package update

/** A newer version of the app (jv.UpdateInfo). */
typealias UpdateInfo = jv.UpdateInfo
