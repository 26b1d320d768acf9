package xj0

import android.view.View

/**
 * dp in pixels, by the view's screen density.
 */
fun View.dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.showIf(condition: Boolean) {
    setVisible(condition)
}

fun View.setPaddingTop(top: Int) {
    setPadding(paddingLeft, top, paddingRight, paddingBottom)
}

/**
 * Sets the width the view asks of its parent, in pixels.
 */
fun View.setWidth(width: Int) {
    val params = layoutParams
    if (params != null) {
        params.width = width
        layoutParams = params
    }
}
