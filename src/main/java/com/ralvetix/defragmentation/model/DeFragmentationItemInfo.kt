package com.ralvetix.defragmentation.model

/**
 * One row of the defragmentation list: its title, subtitle and icon, how many pieces it holds, and
 * whether it is checked (cleaned) or still loading.
 */
class DeFragmentationItemInfo(
    val title: String?,
    val subTitle: String?,
    val imageDrawable: Int,
    val pieceCounts: Long
) {
    var isCheck = false
    var isLoading = false
}
