package viewmodelfactory

/** The dynamic list view-model factory (listfactory.DynamicListViewModelFactory). */
typealias ListViewModelFactory = listfactory.DynamicListViewModelFactory
