/*
 * Helpers that rotate through three ad placement names on successive calls and format fen amounts
 * as yuan with at most two decimals, rounded down.
 */
package com.quararex.lstt.benefits.withdrawal100

import java.math.RoundingMode
import java.text.DecimalFormat

object Withdrawal100Util {
    /**
     * Shared by every caller. Any value outside 1 to 3 returns the first name and leaves index
     * unchanged.
     */
    var index = 1

    //获取广告id
    fun getFrom(): String {
        return when (index) {
            1 -> {
                index = 2
                "reward_benefits_withdrawal_large_amount_1"
            }
            2 -> {
                index = 3
                "reward_benefits_withdrawal_large_amount_2"
            }
            3 -> {
                index = 1
                "reward_benefits_withdrawal_large_amount_3"
            }
            else -> {
                "reward_benefits_withdrawal_large_amount_1"
            }
        }
    }

    //以yuan为单位
    fun getMoneyByYuan(moneyByFen: Long): String {
        // For example 12345 becomes 123.45 and gives "123.45", and 100 gives "1".
        val moneyByYuan = moneyByFen.toDouble() / 100
        return getNoMoreThanTwoDigits(moneyByYuan)
    }


    //保留两位小数
    fun getNoMoreThanTwoDigits(number: Double): String {
        val df = DecimalFormat("0.##")
        // FLOOR rounds toward negative infinity, so 1.239 gives "1.23" and -1.231 gives "-1.24".
        df.roundingMode = RoundingMode.FLOOR
        return df.format(number)
    }


}
