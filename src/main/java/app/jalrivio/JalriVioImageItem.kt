/*
 * Pairs a remote image URL with its cached local file path.
 */
package app.jalrivio

class JalriVioImageItem {
    var imageUrl: String? = null

    var localPath: String? = null
}
