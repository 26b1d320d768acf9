package listfactory

/** The dynamic list view-model factory (DynamicListViewModelFactory). */
typealias DynamicViewModelFactory = DynamicListViewModelFactory
