/*
 * Serializable chapter record holding mutable title, text content and web URL strings.
 */
package com.melrara.browser.bean

import java.io.Serializable

data class ReadChapterItem(
        var title: String,
        var content: String,
        var webUrl: String
) : Serializable {
}
