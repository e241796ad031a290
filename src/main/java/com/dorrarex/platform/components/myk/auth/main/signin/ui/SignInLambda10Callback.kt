package com.dorrarex.platform.components.myk.auth.main.signin.ui

/**
 * Accepts the two strings and does nothing, giving SignInLambda10 an empty callback.
 */
internal object SignInLambda10Callback : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {}
}
