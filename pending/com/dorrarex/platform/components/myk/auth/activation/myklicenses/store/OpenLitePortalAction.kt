/*
 * Requests the portal URL and maps the result to a screen event: PortalOpened emits
 * OpenPortalState, UrlSuccessResult opens the URL in the browser and then emits
 * ActivationSuccessState, and GeneralError emits ShowErrorState with its own code.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.store

import app.core.ActivationSuccessState
import app.core.ErrorCode
import app.core.GeneralError
import app.core.OpenPortalState
import app.core.PortalOpened
import app.core.PortalRequest
import app.core.ShowErrorState
import app.core.UrlSuccessResult
import kotlinx.coroutines.CoroutineScope

internal class OpenLitePortalAction(
    private val executor: MykLicensesExecutor,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        executor.urlInteractor.requestUrl(PortalRequest)
            .onSuccess {
                when (it) {
                    is PortalOpened -> {
                        executor.emit(OpenPortalState)
                    }
                    is UrlSuccessResult -> {
                        executor.browserInteractor.openUrl(it.url)
                        executor.emit(ActivationSuccessState)
                    }
                    is GeneralError -> {
                        executor.emit(ShowErrorState(ErrorCode(it.code)))
                    }
                }
            }
            .onFailure {
                // A failed Result, unlike a GeneralError value, carries no code of its own, so
                // ErrorCode(-1) is emitted instead.
                executor.emit(
                    ShowErrorState(ErrorCode(-1))
                )
            }
    }
}
