/*
 * Holds the settings for one file-picker session and launches FilePickerActivity.
 * FilePickerManager creates it through withActivity or withFragment, which set the shared activity
 * and fragment references this class reads both when it is built and at launch. Setters return
 * this for chaining. start and openPickerWithPath launch from the held fragment if there is one,
 * else from the activity, so the result returns to whichever started it.
 */
package filepicker

import android.content.Intent
import android.support.v4.app.Fragment
import com.elbebex.wifitools.filepicker.FilePickerActivity
import com.elbebex.wifitools.filepicker.R
import com.elbebex.wifitools.filepicker.config.StorageMediaTypeEnum

class FilePickerConfig(val pickerManager: FilePickerManager) {

    /**
     * Read when the config is built, so the manager's activity reference must already be set and
     * still alive, or the !! throws.
     */
    private val resources = FilePickerManager.context!!.get()!!.resources

    var maxCount = Int.MAX_VALUE
        private set

    var skipAll = true
    var skipEnabled = true

    var title: String =
        resources.getString(R.string.file_picker_tv_sd_card)

    var mediaType: StorageMediaTypeEnum =
        StorageMediaTypeEnum.EXTERNAL_STORAGE

    var selectAllText: String? = resources.getString(R.string.file_picker_tv_select_all)
    var unselectAllText: String? = resources.getString(R.string.file_picker_tv_unselect_all)
    var goBackText: String? = resources.getString(R.string.file_picker_go_back)
    var selectedCountText: String? = resources.getString(R.string.file_picker_selected_count)

    var multiMode: Boolean = false

    var fileFilter: ItemListProcessor? = null

    var itemProcessor: ItemProcessor? = null
    private val classifier: ItemClassifier by lazy {
        ItemClassifier()
    }

    var itemClickListener: OnItemClickListener = NoOpItemClickListener()

    var themeRes: Int = R.style.FilePickerThemeRail

    fun setMaxCount(max: Int): FilePickerConfig {
        // -1 means no limit and is stored as Int.MAX_VALUE; any other value, including 0, is kept
        // as given.
        maxCount = if (max == -1) Int.MAX_VALUE else max

        return this
    }

    fun setSkipDir(isSkip: Boolean): FilePickerConfig {
        skipEnabled = isSkip
        return this
    }

    fun setFilter(fileFilter: ItemListProcessor): FilePickerConfig {
        this.fileFilter = fileFilter
        return this
    }

    /**
     * Method to handle starting file picker activity with context
     */
    fun start(requestCode: Int) {

        val activity = FilePickerManager.context?.get()!!
        val fragment = FilePickerManager.fragmentRef?.get()

        val intent = Intent(activity, FilePickerActivity::class.java)

        if (fragment == null) activity.startActivityForResult(intent, requestCode)
        else fragment.startActivityForResult(intent, requestCode)
    }

    fun openPickerWithPath(requestCode: Int, newPath: String) {

        val activity = FilePickerManager.context?.get()!!
        val fragment = FilePickerManager.fragmentRef?.get()

        val intent = Intent(activity, FilePickerActivity::class.java)
        // The path travels as the "newPath" string extra.
        intent.putExtra("newPath", newPath)

        if (fragment == null) activity.startActivityForResult(intent, requestCode)
        else {
            // Unlike start, a fragment that is no longer added launches nothing, and the activity
            // is not used in its place.
            if (fragment.isAdded)
                fragment.startActivityForResult(intent, requestCode)
        }
    }
}
