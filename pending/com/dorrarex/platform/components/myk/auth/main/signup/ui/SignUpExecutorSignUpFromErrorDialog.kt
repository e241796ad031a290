package com.dorrarex.platform.components.myk.auth.main.signup.ui

import app.core.CoroutineScope2
import app.core.Region2

private suspend fun MykSignUpExecutor.signUpFromErrorDialog(scope: CoroutineScope2, triple: Triple<String, Region2, Boolean>) {
    // Positional order is login, region, then the consent flag.
    proceedSignUp(triple.first, triple.second, triple.third)
}
