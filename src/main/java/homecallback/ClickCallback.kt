package homecallback

/** The carousel callback of a dynamic list (listcallback.AdapterCallback). */
typealias ClickCallback = listcallback.AdapterCallback
