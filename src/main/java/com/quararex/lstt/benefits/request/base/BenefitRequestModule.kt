/*
 * Koin module that provides one shared BenefitRequest as IBenefitRequest.
 */
package com.quararex.lstt.benefits.request.base

import org.koin.dsl.module

val requestModule = module {
    single<IBenefitRequest>() {BenefitRequest()}
}
