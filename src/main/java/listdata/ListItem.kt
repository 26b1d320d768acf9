package listdata

/** A card that came into view (exposure.ExposureItem). */
typealias ListItem<T> = exposure.ExposureItem<T>
