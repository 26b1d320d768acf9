package listitem

/** The dynamic list page header (model.PageInfo). */
typealias HomeConfig = model.PageInfo
