package fileitem

import itemfilter.PickerItemFilter

/**
 * One row of the file picker: a file or folder of the folder shown, whether it is ticked, and the
 * kind of file it is (set by the picker's item processor).
 */
class ItemBeanImpl(
    var fileName: String,
    var path: String,
    var isChecked: Boolean,
    var isDir: Boolean,
    var isHide: Boolean,
    var filter: PickerItemFilter? = null
)
