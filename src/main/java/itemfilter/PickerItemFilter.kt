package itemfilter

import java.util.Locale

/**
 * One kind of file in the file picker, known by the extension of its path.
 */
abstract class PickerItemFilter(private vararg val extensions: String) {

    open fun accept(path: String): Boolean {
        val dot = path.lastIndexOf('.')
        if (dot == -1 || dot == path.length - 1) {
            return false
        }
        return path.substring(dot + 1).lowercase(Locale.US) in extensions
    }
}

/** Pictures. */
class PickerItemFilterRule01 : PickerItemFilter("jpg", "jpeg", "png", "gif", "bmp", "webp")

/** Sound. */
class PickerItemFilterRule02 : PickerItemFilter("mp3", "aac", "wav", "ogg", "flac", "m4a", "amr", "mid")

/** Video. */
class PickerItemFilterRule03 : PickerItemFilter("mp4", "3gp", "mkv", "avi", "mov", "flv", "rmvb", "m3u8")

/** Plain text. */
class PickerItemFilterRule04 : PickerItemFilter("txt", "log", "md")

/** PDF documents. */
class PickerItemFilterRule05 : PickerItemFilter("pdf")

/** Word documents. */
class PickerItemFilterRule06 : PickerItemFilter("doc", "docx")

/** Spreadsheets. */
class PickerItemFilterRule07 : PickerItemFilter("xls", "xlsx")

/** Slides. */
class PickerItemFilterRule08 : PickerItemFilter("ppt", "pptx")

/** Android packages. */
class PickerItemFilterRule09 : PickerItemFilter("apk")

/** Archives. */
class PickerItemFilterRule10 : PickerItemFilter("zip", "rar", "7z", "gz", "tar")

/** Web pages. */
class PickerItemFilterRule11 : PickerItemFilter("html", "htm", "mht")

/** Databases. */
class PickerItemFilterRule12 : PickerItemFilter("db", "sqlite")

/** Fonts. */
class PickerItemFilterRule13 : PickerItemFilter("ttf", "otf")

/** E-books. */
class PickerItemFilterRule14 : PickerItemFilter("epub")

/** Vector pictures. */
class PickerItemFilterRule15 : PickerItemFilter("svg")

/** Data files. */
class PickerItemFilterRule16 : PickerItemFilter("json", "xml")
