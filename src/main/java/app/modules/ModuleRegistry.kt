@file:JvmName("ModuleRegistry")

package app.modules

import com.elbebex.tools.clean.main.cleanhome.di.cleanHomeModule
import com.elbebex.tools.jalrivio.di.jalriVioModule
import com.quararex.lstt.benefits.request.base.requestModule
import com.quararex.lstt.benefits.surprise.di.surpriseModule
import org.koin.core.module.Module

/**
 * Module模块列表
 */
val modules = arrayListOf<Module>(
    cleanHomeModule, // 清理首页模块
    jalriVioModule, // 最近锁屏
    requestModule, // 权益请求
    surpriseModule, // 权益惊喜红包
)
