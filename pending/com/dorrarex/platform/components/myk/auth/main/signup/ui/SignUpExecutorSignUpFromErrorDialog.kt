/*
 * Runs sign-up from an error dialog, passing the triple's string, region and flag as login, region
 * and consent.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.ui

import kotlinx.coroutines.CoroutineScope
import app.core.Region2

private suspend fun MykSignUpExecutor.signUpFromErrorDialog(scope: CoroutineScope, triple: Triple<String, Region2, Boolean>) {
    proceedSignUp(triple.first, triple.second, triple.third)
}
