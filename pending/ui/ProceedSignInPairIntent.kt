/*
 * Starts sign-in from a pair: first is email, second is password.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.ui

internal suspend fun MykSignInExecutor.proceedSignInPair(intent: Pair<String, String>) {
    proceedSignIn(intent.first, intent.second)
}
