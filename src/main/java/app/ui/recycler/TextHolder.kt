/*
 * Holds a private nullable text, initially null, that is read through getText.
 */
package app.ui.recycler

open class TextHolder {
    private var text:String?=null

    fun getText():String?{
        return  text
    }
}
