package app.appinfo

/**
 * The app entry of the lists; the same type as model.AppInfo.
 */
typealias AppInfo = model.AppInfo
