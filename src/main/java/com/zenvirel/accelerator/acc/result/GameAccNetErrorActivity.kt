/*
 * Shows the screen reached when a game boost fails: the static start call stops acceleration for
 * the game's package and opens this activity with the game item and a connection flag as extras.
 * onCreate wires the retry button, reads the extras into fields, picks the game icon and sets the
 * network status row. onNewIntent repeats only the reading and display steps, so a reused instance
 * refreshes its data without rebinding the button or logging the show event again. The retry
 * button hands the stored item to the detail screen and closes this one.
 */
package com.zenvirel.accelerator.acc.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import bluefay.app.BaseActivity
import app.accelerator.AccGameManager
import appcontext.AppContextHolder
import common.NetworkChecker
import common.ActivityLauncher
import app.util.PackageIconLoader
import viewutil.ViewUtils
import statusbar.StatusBarUtils
import com.elbebex.core.imageloader.WkImageLoader
import com.zenvirel.accelerator.R
import com.zenvirel.accelerator.acc.GameAccDetailActivity
import com.zenvirel.accelerator.common.image.CircleImageView
import com.zenvirel.accelerator.mian.config.GameDefaultApp
import com.zenvirel.accelerator.mian.entity.GameListItem
import com.zenvirel.accelerator.module.statistic.AccStatisticManager
import com.zenvirel.accelerator.module.statistic.GameAccStatistic

class GameAccNetErrorActivity : BaseActivity() {

    companion object Launcher {

        fun start(
            context: Context?, item: GameListItem?, isNetConnected: Boolean
        ) {
            // Does nothing when context is null; a null item still opens the screen, only without
            // the item extra, and its null package name is still passed to stopAccelerate.
            if (context != null) {
                AccGameManager.stopAccelerate(item?.packageName)
                val intent = Intent(context, GameAccNetErrorActivity::class.java)
                item?.let {
                    intent.putExtra("acc_item_intent_key", it)
                }
                intent.putExtra("acc_net_conn_intent_key", isNetConnected)
                ActivityLauncher.startActivity(context, intent)
            }
        }
    }

    /**
     * Filled from the intent by bindData; stays null if the launcher sent no item, and then a
     * retry click only logs the event.
     */
    private var gameItem: GameListItem? = null
    private var netConnected = false
    /**
     * Holds "default" until bindData replaces it with the "source" extra, which may be null; both
     * statistic calls turn null into an empty string.
     */
    private var source: String? = "default"

    fun initStatusBar() {
        StatusBarUtils.setStatusBarColor(
            this,
            false,
            R.color.acc_game_acc_boost_error_color
        )
        StatusBarUtils.setStatusBarPadding(findViewById<FrameLayout>(R.id.acc_act_acc_net_error_rl_title))
    }

    fun initViews() {
        findViewById<TextView>(R.id.acc_act_acc_net_error_tv_again)?.apply {
            setOnClickListener { view ->
                if (!ViewUtils.isFastClick(view)) {
                    reportRetryClick()
                    // gameItem is read at click time, so it reflects the latest intent handled by
                    // bindData.
                    gameItem?.let {
                        GameAccDetailActivity.start(this@GameAccNetErrorActivity, it)
                        finish()
                    }
                }
            }
        }
        // Because onCreate calls initViews before bindData, this event is sent while source still
        // holds "default" rather than the intent's value.
        reportFailedShow()
    }

    fun reportRetryClick() {
        val accStatistic = GameAccStatistic("gb_booster_retrybtn_click").also {
            it.source = source ?: ""
            it.scene = AccStatisticManager.Scene.BOOSTER_FAILED.scene
        }
        accStatistic.onEvent()
    }

    fun reportFailedShow() {
        val accStatistic = GameAccStatistic("gb_booster_failed_show").also {
            it.source = source ?: ""
            it.scene = AccStatisticManager.Scene.BOOSTER_FAILED.scene
            it.state = AccStatisticManager.State.FAILED.state
        }
        accStatistic.onEvent()
    }

    fun updateNetStatus() {
        if (netConnected) {
            findViewById<AppCompatTextView>(R.id.acc_act_acc_net_error_tv_net_status)?.apply {
                text = getString(R.string.acc_game_acc_net_error_net_status_connect)
            }
            findViewById<ImageView>(R.id.acc_act_acc_net_error_iv_net_status_icon)?.apply {
                visibility = View.VISIBLE
            }
        } else {
            findViewById<AppCompatTextView>(R.id.acc_act_acc_net_error_tv_net_status)?.apply {
                text = getString(R.string.acc_game_acc_net_error_net_status_disconnect)
            }
            findViewById<ImageView>(R.id.acc_act_acc_net_error_iv_net_status_icon)?.apply {
                // INVISIBLE rather than GONE keeps the icon's layout space when disconnected.
                visibility = View.INVISIBLE
            }
        }
    }

    fun bindData() {
        // A missing item extra yields null, and a missing connection flag counts as disconnected.
        gameItem = intent?.getSerializableExtra("acc_item_intent_key") as GameListItem?
        netConnected = intent?.getBooleanExtra("acc_net_conn_intent_key", false) ?: false
        source = intent?.getStringExtra("source")

        // With no icon URL, the two GameDefaultApp packages get bundled drawables and any other
        // package gets the icon loaded for its installed package, leaving the view unchanged when
        // the loader returns null.
        try {
            // icon
            if (gameItem?.icon.isNullOrEmpty()) {
                val defaultAppConfig = GameDefaultApp.WZRY
                if (defaultAppConfig.packageName == gameItem?.packageName) {
                    findViewById<CircleImageView>(R.id.acc_act_acc_net_error_iv_icon)?.setImageResource(
                        R.drawable.icon_tencent_wzry
                    )
                } else {
                    val defaultAppConfig2 = GameDefaultApp.HPJY
                    if (defaultAppConfig2.packageName == gameItem?.packageName) {
                        findViewById<CircleImageView>(R.id.acc_act_acc_net_error_iv_icon)?.setImageResource(
                            R.drawable.icon_tencent_hpjy
                        )
                    } else {
                        val drawable =
                            PackageIconLoader.load(AppContextHolder.getContext(), gameItem?.packageName)
                        drawable?.let {
                            findViewById<CircleImageView>(R.id.acc_act_acc_net_error_iv_icon)?.setImageDrawable(
                                it
                            )
                        }
                    }
                }
            } else {
                // A remote icon is fetched only when the network is available; offline, only the
                // two bundled-icon packages get an image.
                if (NetworkChecker.isNetworkAvailable(AppContextHolder.getContext())) {
                    WkImageLoader.loadImage(
                        this, gameItem?.icon,
                        findViewById<CircleImageView>(R.id.acc_act_acc_net_error_iv_icon)
                    )
                } else {
                    // 网络不可用时，显示本地图标
                    val defaultAppConfig = GameDefaultApp.WZRY
                    if (defaultAppConfig.packageName == gameItem?.packageName) {
                        findViewById<CircleImageView>(R.id.acc_act_acc_net_error_iv_icon)?.setImageResource(
                            R.drawable.icon_tencent_wzry
                        )
                    } else {
                        val defaultAppConfig2 = GameDefaultApp.HPJY
                        if (defaultAppConfig2.packageName == gameItem?.packageName) {
                            findViewById<CircleImageView>(R.id.acc_act_acc_net_error_iv_icon)?.setImageResource(
                                R.drawable.icon_tencent_hpjy
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while setting the icon is printed and swallowed, so updateNetStatus
            // still runs afterwards.
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acc_activity_game_acc_net_error)
        initStatusBar()
        initViews()
        bindData()
        updateNetStatus()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so bindData reads the new extras instead of those from the
        // first launch.
        setIntent(intent)
        bindData()
        updateNetStatus()
    }

}
