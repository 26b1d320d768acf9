package com.quararex.lstt.benefits

import config.ConfigReader

/**
 * The new-user benefits of the remote config "benefit_newuser": whether a first install gets the
 * new-user red packet, and the withdrawal pages (H5 pages of the benefit server).
 */
object NewUserConfig {
    private const val SECTION = "benefit_newuser"
    private const val DEFAULT_WITHDRAWAL_URL = "https://benefit.example/wz/withdraw.html"
    private const val DEFAULT_WITHDRAWAL100_URL = "https://benefit.example/wz/withdraw100.html"

    @JvmStatic
    fun isNewUserRedPacketSupport(): Boolean = ConfigReader.getInt(SECTION, "redpacket_switch", 0) == 1

    @JvmStatic
    fun getWithdrawalPageUrl(): String = ConfigReader.getString(SECTION, "withdrawal_url", DEFAULT_WITHDRAWAL_URL)

    val withdrawal100PageUrl: String
        get() = ConfigReader.getString(SECTION, "withdrawal100_url", DEFAULT_WITHDRAWAL100_URL)
}
