package homeview

/**
 * The Clean tab as its presenter sees it: a function card finished, a clean finished, and whether
 * the page is gone.
 */
interface FoldHomeView {
    fun onFunctionComplete(id: Int)

    fun isInvalid(): Boolean

    fun onCleanFinished()
}
