package com.ralvetix.clean

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import com.elbebex.tools.clean.R

class NumberFontTextView : android.support.v7.widget.AppCompatTextView {

    /**
     * Default name, resolved under the assets/fonts/ folder.
     */
    private var fontName: String = "ddinbold.ttf"

    constructor(context: Context?) : super(context) {
        typeface = Typeface.createFromAsset(this.context?.assets, "fonts/$fontName")
    }

    // A view declared in a layout comes here; it takes font_name through the constructor below.
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The typeface is loaded after the attribute is read, so font_name picks the font.
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.NumberFontTextView, defStyleAttr, 0)
        val fontNameStyle = typedArray?.getString(R.styleable.NumberFontTextView_font_name)
        if (!TextUtils.isEmpty(fontNameStyle)) {
            fontName = fontNameStyle as String
        }
        // The TypedArray is returned to its pool and must not be read after this.
        typedArray?.recycle()
        typeface = Typeface.createFromAsset(this.context?.assets, "fonts/$fontName")
    }
}
