/*
 * Serializable feed entry pairing a title with mutable image and link strings.
 */
package com.melrara.browser.bean

import java.io.Serializable

data class FeedItem(
        var title: String,
        var image: String,
        var url: String
) : Serializable {
}
