package homecallback

/** A DynamicListCallback that names its reload onRefresh (listevent.DynamicListEventListener). */
typealias ListCallback = listevent.DynamicListEventListener
