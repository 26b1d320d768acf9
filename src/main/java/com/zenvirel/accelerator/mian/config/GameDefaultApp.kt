package com.zenvirel.accelerator.mian.config

/**
 * The two games the booster lists by default and has built-in icons for (icon_tencent_wzry,
 * icon_tencent_hpjy).
 */
enum class GameDefaultApp(val packageName: String) {
    WZRY("com.tencent.tmgp.sgame"),
    HPJY("com.tencent.tmgp.pubgmhd")
}
