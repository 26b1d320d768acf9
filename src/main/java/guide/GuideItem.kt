package guide

/** The dynamic list card (model.GuideItem). */
typealias GuideItem = model.GuideItem
