package fonts

/** The number font of the game booster's figures; the same object as typeface.AccTypefaceHolder. */
typealias AccTypefaceHolder = typeface.AccTypefaceHolder
