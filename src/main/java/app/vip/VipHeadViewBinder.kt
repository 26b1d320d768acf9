/*
 * Binds up to three VIP header layouts, each wrapped in a PortraitHolder, and fans every update
 * out to whichever holders are bound. Callers first pass root views to initMainHeader,
 * bindSecondView and bindThirdView, which look up child views and apply fixed colours. refreshAll
 * then fills the login text, the avatar and crown, and the VIP expiry text. Safe calls skip
 * holders left null and views missing from a layout, so any subset of the three headers works. The
 * constructor context is kept only for string lookups and DynamicPrefs.getMobile.
 */
package app.vip

import vipcore.VipManager
import vipcore.VipUtils
import android.content.Context
import android.graphics.Color
import android.support.annotation.StringRes
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elbebex.settings.vip.R
import account.UserProfile
import core.AppContextHolder
import core.DynamicPrefs

class VipHeadViewBinder(mContext: Context) {

    /**
     * Each slot stays null until its bind method runs; every setter below skips null slots.
     */
    private var firstHolder: PortraitHolder? = null
    private var secondHolder: PortraitHolder? = null
    private var thirdHolder: PortraitHolder? = null
    /**
     * The constructor context; getString and DynamicPrefs.getMobile read from it.
     */
    private var bindFirstView: Context = mContext

    internal fun initMainHeader(mVipHeadView0Root: View?) {
        // The first and third headers share the same title, description and divider colours; the
        // second uses its own set.
        firstHolder = PortraitHolder().apply {
            bindViews(mVipHeadView0Root)
            setTitleColor(Color.parseColor("#7C3000"))
            setDescColor(Color.parseColor("#9A4D00"))
            // The colour is ARGB: alpha 0x4D over the description colour 9A4D00, so the divider is
            // a translucent form of the description colour.
            setDividerColor(Color.parseColor("#4D9A4D00"))
        }
    }

    internal fun bindThirdView(mVipHeadView1Root: View?) {
        thirdHolder = PortraitHolder().apply {
            bindViews(mVipHeadView1Root)
            setTitleColor(Color.parseColor("#7C3000"))
            setDescColor(Color.parseColor("#9A4D00"))
            setDividerColor(Color.parseColor("#4D9A4D00"))
        }
    }

    internal fun bindSecondView(mVipHeadView2Root: View?) {
        secondHolder = PortraitHolder().apply {
            bindViews(mVipHeadView2Root)
            setTitleColor(Color.parseColor("#EAC9A4"))
            setDescColor(Color.parseColor("#9F7C68"))
            // Again the description colour, here 9F7C68, with alpha 0x4D.
            setDividerColor(Color.parseColor("#4D9F7C68"))
        }
    }

    /**
     * Collects the portraits in first, second, third order. It returns null instead of an empty
     * array, so loadPortrait skips loading entirely.
     */
    fun getPortraitViews(): Array<ImageView>? {
        val views = ArrayList<ImageView>()
        firstHolder?.portraitView?.let {
            views.add(it)
        }
        secondHolder?.portraitView?.let {
            views.add(it)
        }
        thirdHolder?.portraitView?.let {
            views.add(it)
        }
        return if (views.isEmpty()) null else views.toTypedArray()
    }

    /**
     * Sets both the layout width and minimumWidth. A root without layoutParams yet gets only the
     * minimum width.
     */
    fun setWidth(width: Int) {
        firstHolder?.rootView?.layoutParams?.width = width
        firstHolder?.rootView?.minimumWidth = width
        thirdHolder?.rootView?.layoutParams?.width = width
        thirdHolder?.rootView?.minimumWidth = width
        secondHolder?.rootView?.layoutParams?.width = width
        secondHolder?.rootView?.minimumWidth = width
    }

    /**
     * The SVIP check picks the placeholder drawable; all portraits go to VipUtils.loadPortrait in
     * one vararg call.
     */
    fun loadPortrait(url: String?) {
        getPortraitViews()?.let {
            if (VipManager.instance.isSvip()) {
                VipUtils.loadPortrait(url, R.drawable.ic_vip_portrait_def_svip, *it)
            }else {
                VipUtils.loadPortrait(url, R.drawable.ic_vip_portrait_def, *it)
            }
        }
    }

    fun setCrownVisibility(visibility: Int) {
        firstHolder?.crownView?.visibility = visibility
        thirdHolder?.crownView?.visibility = visibility
        secondHolder?.crownView?.visibility = visibility
    }

    /**
     * Every path starts by setting the title to vip_login_1. A logged-in user has the secondary
     * title container hidden and the title replaced by the nickname, else the masked mobile, else
     * the empty-name string. A logged-out user keeps vip_login_1 with the container shown.
     */
    internal fun updateLoginInfo() {
        setTitleRes(R.string.vip_login_1)
        val isLoggedIn = AppContextHolder.account.isLoggedIn
        if (isLoggedIn) {
            setHeadVisibility(View.GONE)
            UserProfile.nickname?.let { name ->
                if (!TextUtils.isEmpty(name)) {
                    setDescText(name)
                }else {
                    val mobile = DynamicPrefs.getMobile(bindFirstView)
                    if (mobile.isNotEmpty()) {
                        val desc = VipUtils.maskMobile(mobile)
                        setDescText(desc)
                    }else {
                        setTitleRes(R.string.conn_sharer_empty_name)
                    }
                }
            } ?: run {
                val mobile = DynamicPrefs.getMobile(bindFirstView)
                if (mobile.isNotEmpty()) {
                    val desc = VipUtils.maskMobile(mobile)
                    setDescText(desc)
                }else {
                    setTitleRes(R.string.conn_sharer_empty_name)
                }
            }
        }else {
            setHeadVisibility(View.VISIBLE)
        }
    }

    /**
     * Writes only the first header's description line, while setDescText below writes the title
     * views of all three.
     */
    fun setTitleText(text: String?) {
        firstHolder?.descView?.text = text
    }

    fun refreshVipViews() {
        loadPortrait(UserProfile.avatarUrl)
        val visibility = if (VipManager.instance.isVip()) View.VISIBLE else View.GONE
        setCrownVisibility(visibility)
    }

    fun setTailText(text: String?) {
        thirdHolder?.descView?.text = text
    }

    fun setSecondTitle(text: String?) {
        secondHolder?.descView?.text = text
    }

    fun setHeadVisibility(visibility: Int) {
        firstHolder?.titleContainer?.visibility = visibility
        thirdHolder?.titleContainer?.visibility = visibility
        secondHolder?.titleContainer?.visibility = visibility
    }

    fun setTitleRes(@StringRes id: Int) {
        firstHolder?.titleView?.setText(id)
        thirdHolder?.titleView?.setText(id)
        secondHolder?.titleView?.setText(id)
    }

    fun setDescText(text: String?) {
        firstHolder?.titleView?.text = text
        thirdHolder?.titleView?.text = text
        secondHolder?.titleView?.text = text
    }

    /**
     * VIP users get expiry strings built from a type label and expireDate. For SVIP, the first and
     * third headers share one string. Non-VIP users get default tips. Logged-in users whose
     * vipInfo status is 2 get a level-based message instead: level 1 VIP, level 2 SVIP, anything
     * else generic. For example, level 1 with daysUntil returning 3 formats vip_expire_days_vip
     * with 3, while 0 or less picks vip_expiretip_vip.
     */
    internal fun updateVipInfo() {
        if (VipManager.instance.isVip()) {
            if (VipManager.instance.isSvip()) {
                val vipUnlockStr = bindFirstView.getString(R.string.vip_date_2, "SVIP", VipManager.instance.getVipInfo().expireDate)
                val centerStr = bindFirstView.getString(R.string.vip_date_4, "SVIP", VipManager.instance.getVipInfo().expireDate)
                setSecondTitle(vipUnlockStr)
                setTitleText(centerStr)
                setTailText(centerStr)
            }else {
                val vipUnlockStr = bindFirstView.getString(R.string.vip_date_3, "VIP", VipManager.instance.getVipInfo().expireDate)
                val centerStr = bindFirstView.getString(R.string.vip_date_2, "VIP", VipManager.instance.getVipInfo().expireDate)
                val tailStr = bindFirstView.getString(R.string.vip_date_5, "VIP", VipManager.instance.getVipInfo().expireDate)
                setSecondTitle(vipUnlockStr)
                setTitleText(centerStr)
                setTailText(tailStr)
            }
        }else {
            var vipStateDesc = bindFirstView.getString(R.string.vip_logintip_2)
            val vipTailDesc = bindFirstView.getString(R.string.vip_logintip_3)
            if (AppContextHolder.account.isLoggedIn) {
                VipManager.instance.getVipInfo()?.let { vipInfo ->
                    if (vipInfo.status == 2) {
                        val level = vipInfo.level
                        val diff = VipUtils.daysUntil(vipInfo.expireDate)
                        if (diff>0) {
                            vipStateDesc = when(level) {
                                1 -> { bindFirstView.getString(R.string.vip_expire_days_vip, diff) }
                                2 -> { bindFirstView.getString(R.string.vip_expire_days_svip, diff) }
                                else -> { bindFirstView.getString(R.string.vip_expire_days, diff) }
                            }
                        }else {
                            vipStateDesc = when(level) {
                                1 -> { bindFirstView.getString(R.string.vip_expiretip_vip) }
                                2 -> { bindFirstView.getString(R.string.vip_expiretip_svip) }
                                else -> { bindFirstView.getString(R.string.vip_expiretip) }
                            }
                        }
                    }
                }
            }
            // The second and first headers show the same state text; the third shows the fixed
            // tail tip.
            setSecondTitle(vipStateDesc)
            setTitleText(vipStateDesc)
            setTailText(vipTailDesc)
        }
    }

    /**
     * The three steps write disjoint views: title and container, then portrait and crown, then
     * description lines. So each step can also be called alone.
     */
    fun refreshAll() {
        updateLoginInfo()
        refreshVipViews()
        updateVipInfo()
    }

    /**
     * Holds one header's child views; the setters are private, so only bindViews assigns them.
     */
    inner class PortraitHolder {

        var rootView: View? = null
            private set
        var titleView: TextView? = null
            private set
        var titleContainer: View? = null
            private set
        private var titleView2: TextView? = null
        private var dividerView: View? = null
        var descView: TextView? = null
            private set
        var portraitView: ImageView? = null
            private set
        var crownView: ImageView? = null
            private set

        fun bindViews(root: View?) {
            rootView = root
            portraitView = root?.findViewById(R.id.img_portrait)
            crownView = root?.findViewById(R.id.img_crown)
            titleView = root?.findViewById(R.id.tv_headTitle)
            titleContainer = root?.findViewById(R.id.ll_headTitle_2)
            // The second title and the divider are looked up inside the container, so both stay
            // null when the layout has no container.
            titleView2 = titleContainer?.findViewById(R.id.tv_headTitle_2)
            dividerView = titleContainer?.findViewById(R.id.v_headTitle_divider)
            descView = root?.findViewById(R.id.tv_headDesc)
        }

        /**
         * Colours both title views, the main one and the one inside the container.
         */
        fun setTitleColor(color: Int) {
            titleView?.setTextColor(color)
            titleView2?.setTextColor(color)
        }

        fun setDividerColor(color: Int) {
            dividerView?.setBackgroundColor(color)
        }

        fun setDescColor(color: Int) {
            descView?.setTextColor(color)
        }
    }
}
