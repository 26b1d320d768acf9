package homepresenter

import android.app.Activity
import android.content.Intent
import appcontext.AppContext
import cleanevent.EventContent
import com.elbebex.tools.clean.alone.R
import homeview.FoldHomeView
import launcher.ActivityLauncher
import model.GuideItem
import report.EventReporter
import score.ScoreManager
import scoreview.CleanScoreContract

/**
 * Drives the Clean tab: the score header (the score, or a clean button while the score is below
 * 100), the functions the page opens, and the end of a clean (1000) or speed-up (1001) posted by
 * the result page. itemClick opens a function of the page by its id.
 */
class HomePresenter(private val view: FoldHomeView, private val itemClick: (Int) -> Unit) {
    private var scoreView: CleanScoreContract? = null
    private var showScore = false

    /** Forgets a score header bound before (the page's views were built again). */
    fun init() {
        scoreView = null
        showScore = false
    }

    fun bindScoreView(scoreView: CleanScoreContract, showScore: Boolean) {
        this.scoreView = scoreView
        this.showScore = showScore
        scoreView.init()
        refreshScore()
    }

    fun onResume() {
        refreshScore()
    }

    fun onPause() {
        scoreView?.stopAnimation()
    }

    fun handleEvent(event: EventContent) {
        if (view.isInvalid()) {
            return
        }
        when (event.what) {
            1000 -> view.onCleanFinished()
            1001 -> view.onFunctionComplete(FUNCTION_ACCESS)
        }
        refreshScore()
    }

    /** A function of the page is about to open: its intent says where it was opened from. */
    fun startFunction(activity: Activity?, intent: Intent, item: GuideItem, from: String) {
        intent.putExtra("from", from)
        val map = HashMap<String, Any?>()
        map["func_id"] = item.id
        map["from"] = from
        EventReporter.onExtEvent("cl_function_start", map)
    }

    /** Opens a function that the page's list does not hold (the score header's clean). */
    fun startById(id: Int) {
        val action = FUNCTION_ACTIONS[id] ?: return
        val context = AppContext.get()
        val intent = Intent(action)
        intent.setPackage(context.packageName)
        intent.putExtra("from", "main")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ActivityLauncher.start(context, intent)
    }

    private fun refreshScore() {
        val scoreView = scoreView ?: return
        if (!showScore || view.isInvalid()) {
            return
        }
        val context = AppContext.get()
        if (ScoreManager.getInstance().score >= 100) {
            val noNeed = context.getString(R.string.main_home_no_need_to_clean)
            scoreView.showScoreDetail(noNeed, noNeed, { }, false)
        } else {
            scoreView.showScoreDetail(
                context.getString(R.string.main_home_default_subtitle),
                context.getString(R.string.main_home_default_button),
                { id -> itemClick(id ?: FUNCTION_CLEAN) },
                true
            )
        }
    }

    companion object {
        const val FUNCTION_CLEAN = 1
        const val FUNCTION_ACCESS = 2
        const val FUNCTION_CLEAN_DETAIL = 102229

        private val FUNCTION_ACTIONS = mapOf(
            FUNCTION_CLEAN to "wifi.intent.action.clean",
            FUNCTION_CLEAN_DETAIL to "wifi.intent.action.clean"
        )
    }
}
