/*
 * Serializable page of chapters; equality also compares the list's chapter contents.
 */
package com.melrara.browser.bean

import java.io.Serializable
import java.util.ArrayList

data class ReadModeItem(
        var pageNum: Int,
        var readChapterItems: ArrayList<ReadChapterItem>
) : Serializable {
}
