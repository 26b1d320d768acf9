package com.quararex.lstt.benefits.signin

/**
 * One day of the 7-day sign-in: its number, its reward (coins, or yuan on day 7), whether it is
 * signed and whether it is today.
 */
class SignInModel {
    var day = 0
    var rewardExp: String = ""
    var isSignIn = false
    var isToday = false
}
