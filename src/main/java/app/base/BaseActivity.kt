/*
 * Base activity that is also a CoroutineScope backed by a MainScope, so subclasses launch
 * main-thread coroutines that end in onDestroy; on create it styles the status bar and applies a
 * slide transition.
 */
package app.base

import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.elbebex.wifitools.filepicker.R
import statusbar.StatusBarHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

abstract class BaseActivity : AppCompatActivity(), CoroutineScope {

    private val scope: CoroutineScope = MainScope()
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= 21) {
            StatusBarHelper.setStatusBarColor(this, resources.getColor(R.color.white), 0)
            StatusBarHelper.setLightStatusBar(this)
        }

        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)

    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels the scope's Job, and with it every coroutine launched through this activity.
        cancel()
    }
}
