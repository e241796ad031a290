/*
 * Starts sign-in from a SignInClicked event's email and password.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.ui

import app.core.AuthEvent
import app.core.SignInClicked

internal suspend fun MykSignInExecutor.proceedSignInIntent(intent: AuthEvent) {
    // Other event types throw ClassCastException.
    val intent = intent as SignInClicked
    proceedSignIn(intent.email, intent.password)
}
