/*
 * Holds ReadModeItem entries by Int key in one lazily created, synchronized-initialisation
 * singleton; addChapter appends a chapter to an existing item unless one with the same webUrl and
 * title is already there.
 */
package app.reader

import com.melrara.browser.bean.ReadChapterItem
import com.melrara.browser.bean.ReadModeItem
import kotlin.LazyThreadSafetyMode

class ReadModeCache {
    var readModes: HashMap<Int, ReadModeItem> = hashMapOf()

    companion object {
        val instance: ReadModeCache by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            ReadModeCache()
        }
    }

    /**
     * Returns false for a null chapter, a missing key, an empty chapter list or a duplicate; a
     * chapter is added only to an item that already has at least one.
     */
    fun addChapter(key: Int, chapterItem: ReadChapterItem?): Boolean{
        var readModelItem = if(readModes.contains(key)) readModes[key] else null
        if(chapterItem==null || readModelItem==null || readModelItem.readChapterItems.isEmpty()) return false

        for (chapItem in readModelItem.readChapterItems){
            if(chapItem.webUrl == chapterItem.webUrl && chapItem.title == chapterItem.title) return false
        }
        return readModelItem.readChapterItems.add(chapterItem)
    }
}
