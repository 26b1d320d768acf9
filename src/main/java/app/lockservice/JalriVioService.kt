package app.lockservice

import android.content.Context
import android.view.ViewGroup
import com.elbebex.tools.facade.lock.JalriVioScene

/**
 * The lock guide's banner on a result page: whether it may show for the scene, showing it in a
 * container, and recording that it was shown.
 */
interface JalriVioService {
    fun showBanner(container: ViewGroup?, scene: JalriVioScene): Boolean

    fun canShow(context: Context?, scene: JalriVioScene): Boolean

    fun markShown(scene: JalriVioScene)
}
