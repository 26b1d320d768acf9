package com.elbebex.tools.jalrivio.di

import app.lockservice.JalriVioService
import app.jalrivio.JalriVioBannerAdapter
import app.jalrivio.JalriVioBannerHelper
import app.jalrivio.JalriVioRepository
import appconfig.ConfigManager
import com.elbebex.tools.jalrivio.config.JalriVioConfig
import org.koin.dsl.module
import appcontext.AppContextHolder

/**
 * Koin bindings resolved lazily on first request. The config comes from ConfigManager or falls
 * back to defaults. The banner helper and service are singletons, while repositories are created
 * anew for each lookup.
 */
val jalriVioModule = module(createdAtStart = false){
    single<JalriVioConfig> {
        ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfig(JalriVioConfig::class.java)?:kotlin.run {
            JalriVioConfig()
        }
    }
    single<JalriVioBannerHelper> {
        // Because the helper is a single, it keeps the one repository created on its first
        // resolution.
        JalriVioBannerHelper(get<JalriVioRepository>())
    }
    factory<JalriVioRepository> {
        JalriVioRepository(get<JalriVioConfig>())
    }
    single<JalriVioService> {
        JalriVioBannerAdapter(get<JalriVioBannerHelper>())
    }
}
