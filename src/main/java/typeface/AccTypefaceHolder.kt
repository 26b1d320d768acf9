package typeface

import android.graphics.Typeface
import appcontext.AppContext

/**
 * The number font of the game booster's figures (progress, delay, stability, time): the app's
 * number font, asset fonts/ddinbold.ttf, loaded once. Null (the default font) when it cannot be
 * read.
 */
object AccTypefaceHolder {
    private var typeface: Typeface? = null

    @JvmStatic
    fun getTypeface(): Typeface? {
        if (typeface == null) {
            typeface = try {
                Typeface.createFromAsset(AppContext.get().assets, "fonts/ddinbold.ttf")
            } catch (e: Throwable) {
                null
            }
        }
        return typeface
    }
}
