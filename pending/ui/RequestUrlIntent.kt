/*
 * Handles a forgot-password event by requesting a URL keyed on the entered email and opening it in
 * the browser.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.ui

import app.core.AuthEvent
import app.core.ForgotPasswordClicked
import app.core.GeneralError
import app.core.PortalOpened
import app.core.UrlSuccessResult
import app.core.UrlRequestByToken

internal suspend fun MykSignInExecutor.requestUrlIntent(intent: AuthEvent) {
    val urlRequest = UrlRequestByToken(value = (intent as ForgotPasswordClicked).email)
    // A failure gives null from getOrNull, so nothing opens.
    mykUrlInteractor
        .requestUrl(urlRequest)
        .getOrNull()
        ?.let {
            // GeneralError and PortalOpened are ignored.
            when (it) {
                is GeneralError,
                PortalOpened,
                -> {}

                is UrlSuccessResult -> {
                    browserInteractor.openUrl(it.url)
                }
            }
        }
}
