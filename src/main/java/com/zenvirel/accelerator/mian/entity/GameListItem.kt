/*
 * Wraps one game's app details as a list item. fromAppInfo copies the data in from AppInfo, and
 * the BaseItem overrides expose the package name, the acceleration flag and a fixed item type of
 * 1.
 */
package com.zenvirel.accelerator.mian.entity

import app.accelerator.AccGameManager
import java.io.Serializable
import apps.AppInfo
import apps.BaseItem

class GameListItem : BaseItem(), Serializable {
    var appName: String? = null
    var icon: String? = null
    var packageName: String? = null
    var updateTime: Long = 0
    var desc: String? = null
    /**
     * Null or empty gives "". Names over 10 characters keep the first 10 plus "...", so a
     * 12-character name becomes 13 characters.
     */
    fun getHandleAppName(): String {
        if (appName == null || appName!!.isEmpty()) {
            return ""
        } else if (appName!!.length > 10) {
            return "${appName!!.substring(0, 10)}..."
        }
        return appName!!
    }

    var isAccelerating: Boolean = false

    override fun getAppPackageName(): String? {
        return packageName
    }

    override fun setAccStatus(isAccStatus: Boolean) {
        isAccelerating = isAccStatus
    }

    override fun getItemType(): Int {
        return 1
    }

    companion object {
        fun fromAppInfo(it: AppInfo): BaseItem {
            // Acceleration state is read only once here; later changes need setAccStatus.
            val isAcc=AccGameManager.isGameAccelerated(it.packageName)
            val gameListItem = GameListItem()
            gameListItem.icon = it.icon
            gameListItem.appName = it.appName
            gameListItem.desc = it.desc
            gameListItem.packageName = it.packageName
            gameListItem.updateTime = it.updateTime
            gameListItem.isAccelerating = isAcc
            return gameListItem
        }
    }
}
