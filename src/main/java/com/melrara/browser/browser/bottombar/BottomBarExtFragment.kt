/*
 * Hosts a MinBottomBarFragment inside its own layout and can build a slide-down panel made of a
 * divider over a done button. onViewCreated installs the child bar, and initView grabs the root
 * container. animateOut moves the panel down by its own height. Tapping done runs that animation
 * and then forwards a back press to the activity.
 */
package com.melrara.browser.browser.bottombar

import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.display.ResourceUtils
import com.melrara.browser.R
import com.melrara.browser.base.ui.BaseFragment
import com.elbebex.filemanager.eventbus.EventInfo

class BottomBarExtFragment : BaseFragment() {
    var rootLayout: FrameLayout? = null
    var status: Status = Status.MIN
    var minFragment: MinBottomBarFragment? = null
    private var viewCache = mutableMapOf<Int, View>()

    companion object {
        @JvmStatic
        fun hideFragment(fragment: BottomBarExtFragment) {
            fragment.animateOut()
        }
    }

    /**
     * Built on first access from the fragment's context, so it must first be read while the
     * fragment is attached.
     */
    val contentLayout: LinearLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL

            addView(View(context).apply {
                setBackgroundColor(ResourceUtils.getColor(R.color.base_line_color))
            }, LinearLayout.LayoutParams(MATCH_PARENT, 1))

            addView(TextView(context).apply {
                text = ResourceUtils.getString(R.string.base_done)
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.text_size16).toFloat())
                setBackgroundColor(ResourceUtils.getColor(R.color.white))
                setOnClickListener {
                    hideFragment(this@BottomBarExtFragment)
                    activity?.onBackPressed()
                }
            }, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                // Weight 1 lets the done button take all the height left below the one-pixel
                // divider.
                weight = 1f
            })
        }
    }

    fun animateOut() {
        // Slides from rest down by its full height over 200 ms, e.g. a 120 px panel ends at
        // translationY 120; before layout the height is 0 and nothing moves.
        val objectAnimator = ObjectAnimator.ofFloat(contentLayout, "translationY", *floatArrayOf(0f,
                contentLayout.height * 1f))
        objectAnimator.duration = 200
        objectAnimator.interpolator = AccelerateInterpolator()
        objectAnimator.start()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onEvent(info: EventInfo?) {
        super.onEvent(info)
        val id = info?.id ?: return
        when (id) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragment = MinBottomBarFragment()
        minFragment = fragment
        // replace swaps out any bar left from an earlier view. commitAllowingStateLoss avoids an
        // exception if state is already saved, at the cost of the change being lost on restore.
        childFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_bottombar_container, fragment)
                .commitAllowingStateLoss()
    }

    override fun getLayoutId(): Int = R.layout.fragment_bottom_bar_ext

    override fun initView(view: View?) {
        rootLayout = view?.findViewById(R.id.fl_bottombar_root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    enum class Status {
        MIN,
        COMMON
    }
}
