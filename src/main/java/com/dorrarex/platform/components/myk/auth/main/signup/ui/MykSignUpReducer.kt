/*
 * Folds the sign-up form's messages into its State, and each message replaces only the fields it
 * carries.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.ui

import app.core.LoadingChanged
import app.core.ResetCaptcha
import app.core.SetCaptchaService
import app.core.SetEmail
import app.core.SetSelectedRegion
import app.core.ShowTitleError
import app.core.State
import com.arkivanov.mvikotlin.core.store.Reducer

/** The sign-up form's reducer. */
internal fun mykSignUpReducer(): Reducer<State, Any> = Reducer { msg ->
    when (msg) {
        is SetEmail -> copy(email = msg.email)
        is LoadingChanged -> copy(regionLoadingProgress = msg.isLoading)
        is SetSelectedRegion -> copy(selectedRegion = msg.region)
        // ResetCaptcha clears the current service and the offered list together, so no service
        // outlives the offer it came from; unmatched messages leave the state as it is.
        ResetCaptcha -> copy(currentCaptchaService = null, captchaServices = null)
        is SetCaptchaService -> copy(currentCaptchaService = msg.service, captchaServices = msg.services)
        is ShowTitleError -> copy(titleError = msg.titleError)
        else -> this
    }
}
