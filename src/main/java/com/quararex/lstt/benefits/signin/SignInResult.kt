/*
 * Carries a sign-in status code with the reward amount and type.
 */
package com.quararex.lstt.benefits.signin

data class SignInResult(val dateSignStatus: Int, val rewardsExp: String,val rewardsType:String)
