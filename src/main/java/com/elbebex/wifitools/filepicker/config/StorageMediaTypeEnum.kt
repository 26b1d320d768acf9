/*
 * Lists the three storage medium kinds: phone storage, SD card, USB drive.
 */
package com.elbebex.wifitools.filepicker.config

enum class StorageMediaTypeEnum {
    /**
     * 手机存储卡
     */
    EXTERNAL_STORAGE,
    /**
     * SD卡
     */
    UUID_SD_CARD,
    /**
     * USB存储设备
     */
    UUID_USB_DRIVE,
}
