/*
 * Serializable holder of one mutable title string; equality compares only that title.
 */
package com.melrara.browser.bean

import java.io.Serializable

data class HotWordItem(
    var title: String
) : Serializable {
}
