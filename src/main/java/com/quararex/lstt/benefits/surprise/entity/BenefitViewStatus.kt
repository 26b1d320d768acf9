package com.quararex.lstt.benefits.surprise.entity

/**
 * What the surprise overlay shows: nothing, the red packet float, the red packet dialog, or the
 * sign dialog.
 */
enum class BenefitViewStatus {
    VIEW_STATUS_NONE,
    VIEW_STATUS_FLOAT,
    VIEW_STATUS_DIALOG,
    VIEW_STATUS_SIGN_DIALOG
}
