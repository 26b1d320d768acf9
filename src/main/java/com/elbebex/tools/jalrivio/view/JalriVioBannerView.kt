/*
 * A banner view that inflates its own layout, then in a posted runnable styles itself for its
 * scene and installs a click handler. Deferring with post lets the secondary constructor assign
 * scene before styling reads it, since the init block runs first. A click shows a toast when
 * offline, and otherwise asks the helper to dismiss the banner for the scene.
 */
package com.elbebex.tools.jalrivio.view

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.AppContext
import com.elbebex.tools.clean.alone.R
import com.elbebex.tools.facade.lock.JalriVioScene
import network.NetworkChecker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.jalrivio.JalriVioBannerHelper
import res.ResUtils
import toast.ToastUtils

class JalriVioBannerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Defaults to SECURITY for views built from XML or the primary constructor.
     */
    private var scene: JalriVioScene? = JalriVioScene.SECURITY
    private val mJalriVioHelper: JalriVioBannerHelper by inject()

    constructor(context: Context?, scene: JalriVioScene)
            : this(context) {
        this.scene = scene
    }

    /**
     * This runs inside the primary constructor, before the secondary constructor's body sets
     * scene.
     */
    init {
        LayoutInflater.from(getContext()).inflate(R.layout.view_recent_lock_banner, this)
        init()
    }

    /**
     * Each call posts another styling pass and replaces the click listener.
     */
    fun init() {
        post { initDeferred() }
    }

    private fun initDeferred() {
        applySceneStyle()
        bindClick()
    }

    private fun bindClick() {
        setOnClickListener {
            onBannerClicked(it)
        }
    }

    private fun onBannerClicked(v: View) {
        val appContext = AppContext.get()
        // The application context is used for the connectivity check and the toast, while
        // dismissal gets the view's own context.
        if (!NetworkChecker.isNetworkConnected(appContext)) {
            ToastUtils.show(appContext, ResUtils.getString(R.string.recent_lock_banner_no_net), Toast.LENGTH_SHORT)
        } else {
            mJalriVioHelper.dismissBanner(context, scene)
        }
    }

    private fun applySceneStyle() {
        val rootView = findViewById<View>(R.id.rootView)
        val iconView = findViewById<AppCompatImageView>(R.id.iconView)
        val titleView = findViewById<AppCompatTextView>(R.id.titleView)
        val descView = findViewById<AppCompatTextView>(R.id.descView)
        val buttonView = findViewById<AppCompatTextView>(R.id.buttonView)

        // Identity check on the enum: only SECURITY gets the white card with the blue icon, and
        // any other scene, including null, gets the blue card with white text.
        if (scene === JalriVioScene.SECURITY) {
            rootView.setBackgroundResource(R.drawable.white_round_corner)
            buttonView.setBackgroundResource(R.drawable.btn_recent_lock_banner)
            iconView.setImageResource(R.drawable.icon_recent_lock_banner_blue)
            titleView.setTextColor(resources.getColor(R.color.dynamic_title_color))
            descView.setTextColor(resources.getColor(R.color.color_999999))
            buttonView.setTextColor(resources.getColor(R.color.white))
        } else {
            rootView.setBackgroundResource(R.drawable.blue_round_corner_radius8)
            buttonView.setBackgroundResource(R.drawable.white_round_corner_radius14)
            iconView.setImageResource(R.drawable.icon_recent_lock_banner_white)
            titleView.setTextColor(resources.getColor(R.color.white))
            descView.setTextColor(resources.getColor(R.color.white))
            buttonView.setTextColor(resources.getColor(R.color.main_blue_bg))
        }
    }
}
