package itemprovider

/** The Clean tab's card binder (clean.home.CleanItemBinder). */
typealias CleanItemProvider = clean.home.CleanItemBinder
