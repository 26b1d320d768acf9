package com.quararex.lstt.benefits.signin

/**
 * The 7-day sign-in: the days, the run of days signed, whether today is signed (1) and whether
 * today's reward was doubled (1).
 */
class SignInModelWrapper {
    var data: MutableList<SignInModel> = ArrayList()
    var continueDay = 0
    var todaySignStatus = 0
    var receiveDoubleRewards = 0
}
