package homeadapter

/** The dynamic list adapter (dynamic.list.DynamicListAdapter). */
typealias HomeListAdapter = dynamic.list.DynamicListAdapter
