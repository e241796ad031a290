/*
 * Turns a submit dialog event into a sign-up call, mapping value, region and isChecked onto login,
 * region and consent.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.ui

import kotlinx.coroutines.CoroutineScope
import app.core.DialogEvent3
import app.core.SubmitSignUpIntent

private suspend fun MykSignUpExecutor.signUpFromIntent(scope: CoroutineScope, intent: DialogEvent3) {
    intent as SubmitSignUpIntent
    proceedSignUp(login = intent.value, region = intent.region, consent = intent.isChecked)
}
