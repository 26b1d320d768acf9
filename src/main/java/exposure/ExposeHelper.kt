package exposure

/** A list item that came into view (ExposureItem). */
typealias ExposeItem<T> = ExposureItem<T>

/** ExposureHelper's listener and filter under the names onExpose and shouldExpose. */
object ExposeHelper {
    interface OnExposeListener<T> : ExposureHelper.OnExposureListener<T> {
        fun onExpose(expList: ArrayList<ExposureItem<T>>)

        override fun onExposure(list: ArrayList<ExposureItem<T>>) = onExpose(list)
    }

    interface ExposeFilter<T> : ExposureHelper.ExposureFilter<T> {
        fun shouldExpose(expItem: ExposureItem<T>): Boolean

        override fun needExposure(item: ExposureItem<T>): Boolean = shouldExpose(item)
    }
}
