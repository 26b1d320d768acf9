package benefit

/**
 * The benefit surprise hook under the name benefit.IBenefitSurprise: it is api.IBenefitSurprise.
 */
typealias IBenefitSurprise = api.IBenefitSurprise
