/*
 * Serializable value holder for one city record made of four immutable strings.
 */
package com.melrara.browser.bean

import java.io.Serializable

data class CityItem(
    val cid: String,
    val dist: String,
    val pro: String,
    val city: String
) : Serializable {
}
