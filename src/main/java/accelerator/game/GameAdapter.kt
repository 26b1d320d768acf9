/*
 * Binds AppInfo rows showing a check mark for the selected state, an icon and a name, and builds a
 * filtered copy of the adapter's data refreshed from the cached app map. A remote icon is loaded
 * only when the item has an icon address and the network is connected. Otherwise the row falls
 * back to a bundled drawable for the two GameDefaultApp entries, or to the installed package's own
 * icon. The base adapter calls convert for each row, while filteredItems is computed on each read
 * and changes the AppInfo objects it returns.
 */
package accelerator.game

import accelerator.cache.AppListStore
import accelerator.model.AppInfo
import android.widget.ImageView
import app.util.PackageIconLoader
import com.elbebex.core.imageloader.WkImageLoader
import com.elbebex.dynamic.list.ui.baseadapter.BaseQuickAdapter
import com.elbebex.dynamic.list.ui.baseadapter.BaseViewHolder
import com.zenvirel.accelerator.R
import com.zenvirel.accelerator.mian.config.GameDefaultApp
import common.NetworkChecker
import core.AppContextHolder

class GameAdapter(layoutResId: Int, listData: MutableList<AppInfo>) :
    BaseQuickAdapter<AppInfo, BaseViewHolder>(layoutResId, listData) {
    val listData: MutableList<AppInfo> = listData
    val layoutRes = layoutResId

    /**
     * A null item leaves the recycled row as it was, including its previous icon and name.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfo?) {
        if (item != null) {
            if (item.isSelected()) {
                holder.setImageResource(R.id.acc_apps_list_item_iv_check, R.drawable.acc_icon_apps_list_selected)
            } else {
                holder.setImageResource(R.id.acc_apps_list_item_iv_check, R.drawable.acc_icon_apps_list_normal)
            }
            val appIcon = holder.getView<ImageView>(R.id.acc_apps_list_item_iv_icon)
            // The remote path needs both a non-empty address and a connection; every other case
            // uses the same local fallback chain as the branch below.
            if (item.getIcon() != null && !item.getIcon()!!.isEmpty()) {
                if (NetworkChecker.isConnected(AppContextHolder.getContext())) {
                    WkImageLoader.loadImage(appIcon.context, item.getIcon(), appIcon)
                } else {
                    if (GameDefaultApp.WZRY.packageName == item.getPackageName()) {
                        appIcon.setImageResource(R.drawable.icon_tencent_wzry)
                    } else if (GameDefaultApp.HPJY.packageName == item.getPackageName()) {
                        appIcon.setImageResource(R.drawable.icon_tencent_hpjy)
                    } else {
                        appIcon.setImageDrawable(PackageIconLoader.getAppIcon(AppContextHolder.getContext(), item.getPackageName()))
                    }
                }
            } else {
                if (GameDefaultApp.WZRY.packageName == item.getPackageName()) {
                    appIcon?.setImageResource(R.drawable.icon_tencent_wzry)
                } else if (GameDefaultApp.HPJY.packageName == item.getPackageName()) {
                    appIcon?.setImageResource(R.drawable.icon_tencent_hpjy)
                } else {
                    appIcon.setImageDrawable(PackageIconLoader.getAppIcon(AppContextHolder.getContext(), item.getPackageName()))
                }
            }
            //做判空处理
            holder.setText(R.id.acc_apps_list_item_tv_name, if (item.getAppName() == null) "" else item.getAppName()!!)
        }
    }

    val filteredItems: List<AppInfo>?
        /**
         * 获取过滤后的列表
         */
        get() {
            // This returns null rather than an empty list when there is no data, so callers must
            // handle both null and an empty result, since every item may also be skipped.
            val data = mData
            if (data.isNullOrEmpty()) {
                return null
            }
            val itemsNew: MutableList<AppInfo> = ArrayList()
            val cacheSet = AppListStore.getCachedApps()
            val cacheKeys = cacheSet.keys
            for (item in data) {
                // The added/selected test uses the item's own flags before any cache values are
                // copied in, so an item kept here can end up with isAdded false from the cache.
                if (!item.isAdded() && !item.isSelected()) {
                    continue
                }
                // With no cached entries, every remaining item is kept unchanged.
                if (cacheKeys.isEmpty()) {
                    itemsNew.add(item)
                    continue
                }
                if (cacheKeys.contains(item.getPackageName())) {
                    // Cached values overwrite the item itself, and missing values fall back to 0,
                    // false or an empty string; for example, a cached entry without an icon clears
                    // the item's icon.
                    item.setTimestamp(cacheSet[item.getPackageName()!!]?.getTimestamp() ?: 0L)
                    item.setAdded(cacheSet[item.getPackageName()!!]?.isAdded() ?: false)
                    item.setAccelerating(cacheSet[item.getPackageName()!!]?.isAccelerating() ?: false)
                    item.setAppName(cacheSet[item.getPackageName()!!]?.getAppName() ?: "")
                    item.setDesc(cacheSet[item.getPackageName()!!]?.getDesc() ?: "")
                    item.setIcon(cacheSet[item.getPackageName()!!]?.getIcon() ?: "")
                }
                itemsNew.add(item)
            }
            return itemsNew
        }
}
