/*
 * Registers the surprise-benefit dependencies with Koin. The IBenefitSurprise implementation and
 * the presenter are shared singletons, while each repository lookup builds a new instance.
 */
package com.quararex.lstt.benefits.surprise.di

import benefit.IBenefitSurprise
import com.quararex.lstt.benefits.surprise.BenefitSurpriseImpl
import com.quararex.lstt.benefits.surprise.BenefitSurprisePresenter
import com.quararex.lstt.benefits.surprise.BenefitSurpriseRepository
import org.koin.dsl.module

val surpriseModule = module {

    //权益接口实现类
    single<IBenefitSurprise> { BenefitSurpriseImpl() }

    single { BenefitSurprisePresenter(get()) }

    factory { BenefitSurpriseRepository(get()) }



}
