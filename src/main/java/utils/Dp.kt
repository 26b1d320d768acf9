package utils

import app.display.ScreenUtils

/** dp to pixels; hands on to app.display.ScreenUtils. */
fun dp(value: Int): Int = ScreenUtils.dp2px(value.toFloat())
