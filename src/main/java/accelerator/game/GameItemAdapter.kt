/*
 * Binds a mixed list in which type 1 rows show a game entry and type 2 rows use an add layout, and
 * lets callers look up a game entry by package name. convert fills only type 1 rows with a title
 * that has a package-based fallback, an optional description, an icon and a button. The icon
 * follows the same remote-or-local rule as the app list adapter, and the button's look follows the
 * accelerating flag. findGameItem searches the list passed to the constructor.
 */
package accelerator.game

import accelerator.model.MultiItemEntity
import adapter.MultiTypeAdapter
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.util.PackageIconLoader
import com.elbebex.core.imageloader.WkImageLoader
import com.elbebex.dynamic.list.ui.baseadapter.BaseViewHolder
import com.zenvirel.accelerator.R
import com.zenvirel.accelerator.mian.config.GameDefaultApp
import com.zenvirel.accelerator.mian.entity.GameListItem
import common.NetworkChecker
import core.AppContextHolder

class GameItemAdapter(listData: List<MultiItemEntity>) :
    MultiTypeAdapter<MultiItemEntity, BaseViewHolder>(listData) {

    val items = listData

    /**
     * The itemType values reported by the entities must match these ids; 1 and 2 are the only
     * types registered here.
     */
    init {
        addItemType(1, R.layout.acc_list_item_game)
        addItemType(2, R.layout.acc_list_item_add)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        val type = item?.itemType
        // Null items and every type other than 1 get no binding here.
        if (type == null || type != 1) {
            return
        }

        // Only type 1 entries reach this cast, so they are expected to be GameListItem; another
        // class reporting type 1 would throw a ClassCastException here.
        val gameItem = item as GameListItem?
        helper.setText(R.id.titleView, gameItem?.appName)
        // 若应用名为空则根据包名获取名称显示
        if (!TextUtils.isEmpty(gameItem?.appName)) {
            helper.setText(R.id.titleView, gameItem?.appName)
        } else {
            helper.setText(
                R.id.titleView,
                PackageIconLoader.getAppName(AppContextHolder.getContext(), gameItem?.packageName)
            )
        }
        helper.setText(R.id.descView, gameItem?.desc)
        // The description is hidden, not left blank, when it is null or empty.
        helper.setVisible(R.id.descView, !TextUtils.isEmpty(gameItem?.desc))
        val appIcon = helper.getView<ImageView>(R.id.iconView)
        // A remote icon is used only with an address and a connection; otherwise a bundled
        // drawable is used for the two GameDefaultApp entries, or the installed package's icon for
        // any other app.
        if (!TextUtils.isEmpty(gameItem?.icon)) {
            if (NetworkChecker.isConnected(AppContextHolder.getContext())) {
                WkImageLoader.loadImage(appIcon.context, gameItem?.icon, appIcon)
            } else {
                if (GameDefaultApp.WZRY.packageName == gameItem?.packageName) {
                    appIcon?.setImageResource(R.drawable.icon_tencent_wzry)
                } else if (GameDefaultApp.HPJY.packageName == gameItem?.packageName) {
                    appIcon?.setImageResource(R.drawable.icon_tencent_hpjy)
                } else {
                    appIcon?.setImageDrawable(
                        PackageIconLoader.getAppIcon(
                            AppContextHolder.getContext(),
                            gameItem?.packageName
                        )
                    )
                }
            }
        } else {
            if (GameDefaultApp.WZRY.packageName == gameItem?.packageName) {
                appIcon?.setImageResource(R.drawable.icon_tencent_wzry)
            } else if (GameDefaultApp.HPJY.packageName == gameItem?.packageName) {
                appIcon?.setImageResource(R.drawable.icon_tencent_hpjy)
            } else {
                appIcon?.setImageDrawable(
                    PackageIconLoader.getAppIcon(
                        AppContextHolder.getContext(),
                        gameItem?.packageName
                    )
                )
            }
        }
        val buttonView = helper.getView<TextView>(R.id.buttonView)
        val resources: Resources = buttonView.context.resources
        // Both branches set background, label, text colour and a left drawable, so a recycled row
        // never keeps the other state's look.
        if (gameItem!!.isAccelerating) {
            buttonView.setBackground(resources.getDrawable(R.drawable.acc_list_button_acc_back))
            buttonView.setText(resources.getString(R.string.acc_list_button_accing))
            buttonView.setTextColor(resources.getColor(R.color.acc_button_acc))
            val dra: Drawable = resources.getDrawable(R.drawable.acc_list_item_accing)
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first; otherwise the icon would not show.
            dra.setBounds(0, 0, dra.minimumWidth, dra.minimumHeight)
            buttonView.setCompoundDrawables(dra, null, null, null)
        } else {
            buttonView.setBackground(resources.getDrawable(R.drawable.acc_list_button_back))
            buttonView.setText(resources.getString(R.string.acc_list_button_acc))
            buttonView.setTextColor(resources.getColor(R.color.acc_button_unacc))
            val dra: Drawable = resources.getDrawable(R.drawable.acc_list_item_unacc)
            dra.setBounds(0, 0, dra.minimumWidth, dra.minimumHeight)
            buttonView.setCompoundDrawables(dra, null, null, null)
        }
    }

    fun findGameItem(packageName: String?): GameListItem? {
        // A null or empty name, or an empty list, returns null at once.
        if (packageName == null || packageName.isEmpty() || items.isNullOrEmpty()) {
            return null
        }

        val size: Int = items.size
        for (index in 0 until size) {
            // Entries that are not GameListItem are skipped, and the first entry whose package
            // matches is returned.
            if (!(items[index] is GameListItem)) {
                continue
            }

            val item: GameListItem = items[index] as GameListItem
            if (packageName == item.packageName) {
                return item
            }
        }

        return null
    }
}
