package com.elbebex.tools.clean.main.cleanhome.di

import appcore.AppContextHolder
import app.zalmenia.GuideController
import app.zalmenia.GuideLocalCache
import com.elbebex.tools.clean.main.cleanhome.guide.CleanMainGuideConfig
import config.ConfigManager
import dependency.Dependency
import feature.AppContext
import org.koin.dsl.module

val cleanHomeModule = module {
    factory { AppContext(get<Dependency>(), get()) }
    factory { GuideLocalCache() }
    // Single, so the controller keeps the one cache instance it was built with, although the cache
    // itself is bound as a factory.
    single {
        GuideController(
            get<CleanMainGuideConfig>(),
            get<GuideLocalCache>()
        )
    }

    // With no stored config, a new instance is used; it still loads the bundled guide list.
    single<CleanMainGuideConfig> {
        ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfig(CleanMainGuideConfig::class.java)
            ?: CleanMainGuideConfig(AppContextHolder.getAppContext())
    }
}
