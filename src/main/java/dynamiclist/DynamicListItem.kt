package dynamiclist

/** The dynamic list card (model.GuideItem). */
typealias DynamicListItem = model.GuideItem
