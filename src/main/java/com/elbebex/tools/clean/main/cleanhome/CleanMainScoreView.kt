/*
 * Draws the home header: a score or size number with its unit, a subtitle, a pulsing start button,
 * an optional detail link and a check or progress animation, all driven through
 * CleanScoreContract. showScoreDetail reads the current score from ScoreManager and animates the
 * number from whatever is displayed. It colours the unit, number and button from ScoreHeaderStyle
 * and pulses the button unless its label equals the no-need-to-clean text. showCleanableSize
 * reuses the same number and unit views for a byte size, so showScoreDetail checks the unit text
 * to pick the animation's start. Item clicks and background refreshes go through lambdas stored by
 * setCallbacks; until they are set, those calls do nothing.
 */
package com.elbebex.tools.clean.main.cleanhome

import android.animation.ValueAnimator
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatTextView
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import dalnerio.EventTracker
import lorrilin.CleanScore
import com.airbnb.lottie.LottieAnimationView
import com.elbebex.tools.clean.alone.R
import com.ralvetix.clean.NumberFontTextView
import homestate.ScoreHeaderStyle
import homestate.ScoreManager
import res.ResUtils
import scoreview.CleanScoreContract
import span.MarginImageSpan
import util.DensityUtils

class CleanMainScoreView : ConstraintLayout, CleanScoreContract {

    /**
     * Invoked with 1 by the button shown in updateDefaultState(false). If it is still null, that
     * click does nothing.
     */
    var itemClickListener: ((Int?) -> Any)? = null
    var refreshBackgroundCallback: (() -> Unit)? = null
    /**
     * Replaced on every startButtonAnimation call. It is cancelled and nulled when showScoreDetail
     * hides the button.
     */
    var pulseAnimation: ScaleAnimation? = null

    /**
     * Each constructor inflates the same layout into this view, so the findViewById lookups below
     * work right after construction.
     */
    constructor(context: Context?) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.clean_main_score_view, this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.clean_main_score_view, this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.clean_main_score_view, this)
    }

    private fun startButtonAnimation() {
        // Scales the button about its centre from 1.0 to 1.1 and back every 500 ms, repeating
        // until clearAnimation or cancel.
        pulseAnimation = ScaleAnimation(
            1f, 1.1f,   // X轴放大到1.1倍
            1f, 1.1f,   // Y轴放大到1.1倍
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            duration = 500  // 动画时长500ms
        }
        findViewById<AppCompatTextView>(R.id.btn_start)?.startAnimation(pulseAnimation)
    }

    /**
     * An old score of 0 means the view was not showing a score, so counting starts from 100
     * instead. Each point takes 50 ms: 80 to 65 lasts 750 ms, and 0 to 70 counts down from 100
     * over 1500 ms. The text is rewritten on every animator frame after a 50 ms delay.
     */
    private fun animateScore(view: TextView, oldScore: Int, newScore: Int) {
        // 如果分数没有变化，不播放动画
        if (oldScore == newScore) return

        // 计算动画时长
        val duration = if (oldScore == 0) {
            val diff = newScore - 100
            Math.abs(diff) * 50L
        } else {
            val diff = newScore - oldScore
            Math.abs(diff) * 50L
        }
        val animator = if (oldScore == 0) {
            ValueAnimator.ofInt(100, newScore).apply {
                this.duration = duration
            }
        } else {
            ValueAnimator.ofInt(oldScore, newScore).apply {
                this.duration = duration
            }
        }
        animator.startDelay = 50L

        // 动画更新监听
        animator.addUpdateListener { animation ->
            view.text = (animation.animatedValue as Int).toString()
        }
        animator.start()
    }

    override fun init() {
    }

    fun setCallbacks(
        itemClick: (Int?) -> Any,
        refreshBackground: () -> Unit,
    ) {
        itemClickListener = itemClick
        refreshBackgroundCallback = refreshBackground
    }

    override fun showNoNeedToClean() {
        val subtitle = context.getString(R.string.main_home_no_need_to_clean)
        findViewById<TextView>(R.id.tv_subtitle).text = subtitle
    }

    override fun showScore(
        subtitle: CharSequence?,
        btnStr: String,
        function: (Int?) -> Unit
    ) {
        showScoreDetail(subtitle, btnStr, function, false)
    }

    override fun showScoreDetail(
        subtitle: CharSequence?,
        btnStr: String,
        function: (Int?) -> Unit,
        enableCleanDetailView: Boolean
    ) {
        val score = ScoreManager.getInstance().currentScore()
        val units = context.getString(R.string.main_home_point_unit)
        // The point unit marks the number as a score, so it is parsed through toFloat then toInt
        // ("85" gives 85). Any other unit means a size was shown, and the animation is passed 0,
        // which starts it from 100.
        if (findViewById<TextView>(R.id.tv_score_unit).text.equals(units)) {
            val oldScore = findViewById<NumberFontTextView>(R.id.tv_score).text.toString().toFloat()
                .toInt()
            animateScore(findViewById<NumberFontTextView>(R.id.tv_score), oldScore, score)
        } else {
            // 非百分比显示，现在需要切换到百分比，直接从0开始动画到目标值
            animateScore(findViewById<NumberFontTextView>(R.id.tv_score), 0, score)
        }

        // 设置副标题
        findViewById<TextView>(R.id.tv_subtitle).text = subtitle

        // 设置分数单位
        findViewById<TextView>(R.id.tv_score_unit).text = units
        val scoreUnit = findViewById<TextView>(R.id.tv_score_unit)
        scoreUnit?.setTextColor(
            resources.getColor(
                ScoreHeaderStyle.themeColorRes()
            )
        )
        // When the label equals the no-need-to-clean text, the button is hidden and its pulse
        // stopped. Any other label shows the button, makes it clickable with function(null), and
        // restarts the pulse with a new animation.
        if (btnStr == context.getString(R.string.main_home_no_need_to_clean)) {
            findViewById<AppCompatTextView>(R.id.btn_start).clearAnimation()
            findViewById<AppCompatTextView>(R.id.btn_start).invalidate()
            findViewById<AppCompatTextView>(R.id.btn_start).visibility = View.INVISIBLE
            pulseAnimation?.cancel()
            pulseAnimation = null
        } else {
            // 设置按钮
            findViewById<AppCompatTextView>(R.id.btn_start).text = btnStr
            findViewById<AppCompatTextView>(R.id.btn_start).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.btn_start).background =
                resources.getDrawable(ScoreHeaderStyle.buttonBackgroundRes())
            findViewById<AppCompatTextView>(R.id.btn_start).isClickable = true
            findViewById<AppCompatTextView>(R.id.btn_start).setOnClickListener {
                function.invoke(null)
            }
            startButtonAnimation()
        }

        // The check image appears only at a score of exactly 100.
        if (score == 100) {
            findViewById<LottieAnimationView>(R.id.animation_view).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.animation_view).setImageResource(R.drawable.main_check_blue_bg_v2)
        } else {
            findViewById<LottieAnimationView>(R.id.animation_view).visibility = View.INVISIBLE
        }

        // 设置分数描述
        val spannableString =
            SpannableString(context.getString(R.string.main_home_safe_to_clean_detail))

        // 创建一个可绘制对象
        val drawable = context.getDrawable(R.drawable.main_tools_clean_detail_right)!!
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

        val span = MarginImageSpan(
            drawable,
            DensityUtils.dp2px(context, 4)
        )

        // The drawable replaces the text's last character, drawn with a 4 dp margin.
        spannableString.setSpan(
            span,
            spannableString.length - 1,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        findViewById<TextView>(R.id.tv_clean_scan).text = spannableString
        // The detail link appears only when it is enabled and the cached clean score is valid.
        // Clicking it passes 102229 to function and logs cl_list_click.
        findViewById<TextView>(R.id.tv_clean_scan).visibility =
            if (enableCleanDetailView && CleanScore.isCacheValid()) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_clean_scan).isClickable = enableCleanDetailView
        findViewById<TextView>(R.id.tv_clean_scan).setOnClickListener {
            function.invoke(102229)
            EventTracker.onEvent("cl_list_click")
        }
        findViewById<TextView>(R.id.tv_score)?.setTextColor(
            resources.getColor(
                ScoreHeaderStyle.themeColorRes()
            )
        )
        // 执行背景切换回调
        refreshBackgroundCallback?.invoke()
    }

    override fun refreshTheme() {
        // Sets the number directly with no animation, then reapplies the theme colours, button
        // background and check drawable.
        findViewById<NumberFontTextView>(R.id.tv_score).text =
            ScoreManager.getInstance().currentScore().toString()
        findViewById<TextView>(R.id.tv_score_unit)?.setTextColor(
            resources.getColor(
                ScoreHeaderStyle.themeColorRes()
            )
        )
        findViewById<AppCompatTextView>(R.id.btn_start).background =
            resources.getDrawable(ScoreHeaderStyle.buttonBackgroundRes())
        findViewById<LottieAnimationView>(R.id.animation_view).setImageDrawable(
            resources.getDrawable(
                R.drawable.main_check_blue_bg_v2
            )
        )
        findViewById<TextView>(R.id.tv_score)?.setTextColor(
            resources.getColor(
                ScoreHeaderStyle.themeColorRes()
            )
        )
        // 执行背景切换回调
        refreshBackgroundCallback?.invoke()
    }

    override fun updateDefaultState(isDefaultBrowser: Boolean) {
        // For a default browser, the subtitle becomes a placeholder and the button stops taking
        // clicks, but its visibility and pulse are left unchanged. Otherwise a default score is
        // shown whose button calls itemClickListener with 1.
        if (isDefaultBrowser) {
            findViewById<TextView>(R.id.tv_subtitle).text =
                context.getString(
                    R.string.main_home_default_place_holder,
                    ScoreHeaderStyle.placeholderText()
                )
            findViewById<AppCompatTextView>(R.id.btn_start).isClickable = false
        } else {
            val subtitle = context.getString(R.string.main_home_default_subtitle)
            val btnText = context.getString(R.string.main_home_default_button)
            showScore(subtitle, btnText) {
                itemClickListener?.invoke(1)
            }
        }
    }

    override fun playProgressAnimation() {
        findViewById<LottieAnimationView>(R.id.animation_view)?.setAnimation("home_progress.json")
        findViewById<LottieAnimationView>(R.id.animation_view)?.playAnimation()
    }

    /**
     * Uses decimal units. Above 1e9 bytes it shows GB with two decimals (2,500,000,000 gives
     * "2.50"). Above 1e6 it shows whole MB (350,000,000 gives 350). Anything else is whole KB
     * (500,000 gives 500). Exactly 1e9 is not above the GB limit, so it shows 1000 MB. The detail
     * link then shows formattedSize but cannot be clicked.
     */
    override fun showCleanableSize(totalSize: Long, formattedSize: String?) {
        if (findViewById<TextView>(R.id.tv_score_unit) == null) return
        val size = totalSize.toDouble()
        val sizeInGB = size / 1E9
        if (sizeInGB > 1.0) {
            // GB 级别
            findViewById<TextView>(R.id.tv_score_unit).text =
                ResUtils.getString(R.string.main_home_unit_gb)
            findViewById<NumberFontTextView>(R.id.tv_score).text =
                String.format("%.2f", sizeInGB.toFloat())
        } else {
            // MB 或 KB 级别
            var value = size / 1E6
            if (value > 1.0) {
                findViewById<TextView>(R.id.tv_score_unit).text =
                    ResUtils.getString(R.string.main_home_unit_mb)
            } else {
                value = size / 1000.0
                findViewById<TextView>(R.id.tv_score_unit).text =
                    ResUtils.getString(R.string.main_home_unit_kb)
            }
            findViewById<NumberFontTextView>(R.id.tv_score).text =
                String.format("%1d", value.toInt())
        }
        findViewById<TextView>(R.id.tv_clean_scan).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_clean_scan).text =
            context.getString(R.string.wifitools_clean_can_path, formattedSize)
        findViewById<TextView>(R.id.tv_clean_scan).isClickable = false
    }

    override fun stopAnimation() {
        // Clears only a view animation set on animation_view; a Lottie animation started by
        // playProgressAnimation is not stopped here.
        findViewById<ImageView>(R.id.animation_view)?.clearAnimation()
    }
}
