/*
 * Fills the subtitle view of a GuideItem row. For ids 1 and 2, a highlighted item shows its
 * highlight text. Otherwise id 1 has its size placeholder swapped for the current storage size,
 * and every other item shows its plain text.
 */
package clean.home

import android.support.v7.widget.AppCompatTextView
import appcontext.AppContextHolder
import com.elbebex.dynamic.list.ui.baseadapter.BaseViewHolder
import com.elbebex.tools.clean.alone.R
import dynamic.list.ItemConverter
import guide.GuideItem
import storage.StorageSizeProvider

class CleanItemBinder : ItemConverter {

    /**
     * Returns null, so this binder adds no layout mappings of its own.
     */
    override fun getLayoutMappings(): List<Pair<Int, Int>>? {
        return null
    }

    override fun convert(helper: BaseViewHolder, item: GuideItem) {
        val isSub = item.id == 2
                || item.id == 1

        // The subtitle view is optional; when the holder has none, nothing is set.
        helper.getViewOrNull<AppCompatTextView>(R.id.subTitleView)?.let {
            it.text = if (isSub && item.isHighlighted) {
                item.highlightText
            } else {
                if (item.id == 1) {
                    buildSubtitle(item.text)
                } else {
                    item.text
                }

            }
        }
    }

    /**
     * Replaces the size placeholder in the subtitle with the current storage size.
     */
    private fun buildSubtitle(subtitleText : String?) : String? {
        // The placeholder string and the storage size both come from the app context. The size is
        // converted with toInt before printing, and a null subtitle stays null because of the safe
        // call.
        val context = AppContextHolder.getContext()
        return subtitleText?.replace(
            context.getString(R.string.main_home_one_key_clean_subtitle_place_holder),
            StorageSizeProvider.getInstance().getSize(context).toInt().toString())
    }
}
