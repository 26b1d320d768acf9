/*
 * Builds one line of text describing a file transfer, as source -> target: reason.
 */
package app.fileutil

import java.io.File

fun File?.describeTransfer(target: File?, reason: String?): String {
    val base = formatTransfer(this, target, reason)
    return base
}

private fun formatTransfer(source: File?, target: File?, reason: String?): String {
    // A null source still renders, as the text "null".
    val builder = StringBuilder(source.toString())
    // A null target or reason simply leaves out its part.
    target?.let {
        builder.append(" -> $it")
    }
    reason?.let {
        builder.append(": $it")
    }
    return builder.toString()
}
