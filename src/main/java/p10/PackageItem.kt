package p10

/** A row of the game booster's home list; the same type as acclist.AccListItem. */
typealias PackageItem = acclist.AccListItem
