/*
 * Process-wide holder for the current picker session. withActivity or withFragment stores weak
 * references to the caller and replaces config with a fresh FilePickerConfig. paths keeps the last
 * list passed to updatePaths.
 */
package filepicker

import android.app.Activity
import android.support.v4.app.Fragment
import java.lang.ref.WeakReference

object FilePickerManager {
    val managerKey = "FILE_PICKER_MANAGER"

    var context: WeakReference<Activity>? = null

    var fragmentRef: WeakReference<Fragment>? = null

    var paths: List<String> = ArrayList()
        private set

    lateinit var config: FilePickerConfig

    fun withActivity(activity: Activity): FilePickerConfig {
        context = WeakReference(activity)
        fragmentRef = null
        config = FilePickerConfig(this)
        return config
    }

    fun withFragment(fragment: Fragment): FilePickerConfig {
        fragmentRef = WeakReference(fragment)
        // The fragment must be attached to an activity here, or the !! throws.
        context = WeakReference(fragment.activity!!)
        config = FilePickerConfig(this)
        return config
    }

    fun updatePaths(list: List<String>) {
        paths = list
    }
}
