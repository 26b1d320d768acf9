package homeitem

/** The dynamic list card (model.GuideItem). */
typealias HomeListItem = model.GuideItem
