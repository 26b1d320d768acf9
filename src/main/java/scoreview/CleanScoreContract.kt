package scoreview

/**
 * The score header of the Clean tab as its presenter drives it.
 */
interface CleanScoreContract {
    fun init()

    fun showScore(subtitle: CharSequence?, btnStr: String, function: (Int?) -> Unit)

    fun showScoreDetail(
        subtitle: CharSequence?,
        btnStr: String,
        function: (Int?) -> Unit,
        enableCleanDetailView: Boolean
    )

    fun showNoNeedToClean()

    fun refreshTheme()

    fun updateDefaultState(isDefaultBrowser: Boolean)

    fun playProgressAnimation()

    fun showCleanableSize(totalSize: Long, formattedSize: String?)

    fun stopAnimation()
}
