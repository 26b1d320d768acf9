/*
 * Function object that returns the wrapped activity's ViewModelStore each time it is invoked.
 */
package common.ext

import android.arch.lifecycle.ViewModelStore
import android.support.v4.app.FragmentActivity

class ViewModelStoreProvider(private val activity: FragmentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
