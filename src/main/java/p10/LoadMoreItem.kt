package p10

import acclist.AccListItem

/** The row after the games that opens the app picker ("add"): row type 2. */
class LoadMoreItem : AccListItem() {
    override fun getItemType(): Int {
        return 2
    }
}
