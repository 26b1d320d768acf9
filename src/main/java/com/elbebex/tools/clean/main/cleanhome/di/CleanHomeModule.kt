/*
 * Registers the Koin bindings for the Clean home screen and its guide. A single Dependency wraps
 * the application, and the presenter, tab controller and guide cache are built fresh on each
 * request. GuideController and CleanMainGuideConfig are singles, so the one GuideController keeps
 * the GuideLocalCache it first received even though that cache is a factory.
 */
package com.elbebex.tools.clean.main.cleanhome.di

import appcore.AppContextHolder
import app.zalmenia.GuideController
import app.zalmenia.GuideLocalCache
import com.elbebex.tools.clean.main.cleanhome.guide.CleanMainGuideConfig
import config.ConfigManager
import dependency.Dependency
import feature.AppContext
import homepresenter.HomePresenter
import homeview.FoldHomeView
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import tabcontrol.TabController

val cleanHomeModule = module {
    single { Dependency(androidApplication()) }
    factory { AppContext(get<Dependency>(), get()) }
    // The Clean tab's presenter, built with its page and the page's open-by-id.
    factory { (view: FoldHomeView, itemClick: (Int) -> Unit) -> HomePresenter(view, itemClick) }
    factory { TabController() }
    factory { GuideLocalCache() }
    single {
        GuideController(
            get<CleanMainGuideConfig>(),
            get<GuideLocalCache>()
        )
    }

    // Uses the config held by ConfigManager, or a newly built one holding only its defaults and
    // the asset guide list when the manager returns null.
    single<CleanMainGuideConfig> {
        ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfig(CleanMainGuideConfig::class.java)
            ?: CleanMainGuideConfig(AppContextHolder.getAppContext())
    }
}
