/*
 * Shows five suggestion text views whose text, when tapped, is inserted into an attached EditText
 * at its cursor. Callers must set editText; until then taps are ignored.
 */
package com.melrara.browser.view

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.melrara.browser.R

class InputHelperView(context: Context) : FrameLayout(context), View.OnClickListener {

    private val suggestView1: TextView
    private val suggestView2: TextView
    private val suggestView3: TextView
    private val suggestView4: TextView
    private val suggestView5: TextView

    var editText: EditText? = null

    init {
        inflate(context, R.layout.layout_input_helper, this)
        suggestView1 = findViewById(R.id.input_helper_suggest_1)
        suggestView2 = findViewById(R.id.input_helper_suggest_2)
        suggestView3 = findViewById(R.id.input_helper_suggest_3)
        suggestView4 = findViewById(R.id.input_helper_suggest_4)
        suggestView5 = findViewById(R.id.input_helper_suggest_5)

        suggestView1.setOnClickListener(this)
        suggestView2.setOnClickListener(this)
        suggestView3.setOnClickListener(this)
        suggestView4.setOnClickListener(this)
        suggestView5.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only the five suggestion views trigger an insert. Any other view routed here does
        // nothing.
        if (v == suggestView1 || v == suggestView2
                || v == suggestView3 || v == suggestView4
                || v == suggestView5) {
            editText?.let {
                // The text goes in at selectionStart and nothing is replaced. For example, with
                // "abc" and the cursor after "a", tapping ".com" gives "a.combc".
                it.text?.insert(it.selectionStart, (v as TextView).text.toString())
            }
        }
    }
}
