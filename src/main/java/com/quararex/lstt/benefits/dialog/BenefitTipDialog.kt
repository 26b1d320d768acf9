package com.quararex.lstt.benefits.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.quararex.lstt.benefits.R

/**
 * The benefit page's rules.
 */
class BenefitTipDialog(host: Context?) : Dialog(requireNotNull(host)) {

    init {
        val padding = (20 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding / 2)
            setBackgroundColor(Color.WHITE)
        }
        content.addView(TextView(context).apply {
            setText(R.string.benefit_tip)
            setTextColor(context.resources.getColor(R.color.benefit_text))
            textSize = 18f
        })
        content.addView(TextView(context).apply {
            setText(R.string.benefit_tip_content)
            setTextColor(context.resources.getColor(R.color.benefit_text_secondary))
            textSize = 14f
            setPadding(0, padding / 2, 0, padding / 2)
        })
        content.addView(TextView(context).apply {
            setText(R.string.benefit_ok)
            setTextColor(context.resources.getColor(R.color.benefit_accent))
            gravity = Gravity.END
            textSize = 16f
            setPadding(0, padding / 2, 0, padding / 2)
            setOnClickListener { dismiss() }
        })
        setContentView(content)
    }
}
