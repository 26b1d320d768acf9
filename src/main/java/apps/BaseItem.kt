package apps

/** A row of the game booster's home list; the same type as acclist.AccListItem. */
typealias BaseItem = acclist.AccListItem
