package listmodel

/** The dynamic list page header (model.PageInfo). */
typealias PageInfo = model.PageInfo
