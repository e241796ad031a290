/*
 * Starts the captcha store by launching one coroutine in the bootstrapper's scope. The coroutine
 * either reuses a captcha image already held by the wizard state or fetches one through the auth
 * provider. The fetch path wraps the request in loading on and loading off actions. It then turns
 * a failure into its error type and a success into its captcha, dispatching each result as a store
 * action.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import app.core.AuthComponentProvider
import app.core.CaptchaAction
import app.core.CaptchaFailure
import app.core.CaptchaSuccess
import app.core.MykWizardStateHolder
import app.core.ProcessRenewResult
import app.core.SetCaptcha
import app.core.SetLoadingAction
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper
import kotlinx.coroutines.launch

internal class CaptchaStoreBootstrapper(
    private val wizardStateHolder: MykWizardStateHolder,
    private val mykConnectionInteractor: AuthComponentProvider
) : CoroutineBootstrapper<CaptchaAction>() {
    override fun invoke() {
        scope.launch {
            wizardStateHolder.let {
            // A captcha already held by the wizard is shown without requesting a new one
            if (it.captchaBitmap != null) {
                // The property is read again here, and the null-safe apply dispatches only if the
                // value is still non-null.
                it.captchaBitmap?.apply { dispatch(SetCaptcha(this)) }
            } else {
                dispatch(SetLoadingAction(true))
                // Only the success callback is handled, and a result that is neither a
                // CaptchaFailure nor a CaptchaSuccess dispatches nothing.
                mykConnectionInteractor.renewCaptcha().onSuccess { result ->
                    when (result) {
                        is CaptchaFailure -> dispatch(ProcessRenewResult(result.errorType))
                        is CaptchaSuccess -> dispatch(SetCaptcha(result.captcha))
                        else -> { }
                    }
                }
                // This dispatch runs after the request returns, so the loading flag is cleared
                // whichever result branch ran.
                dispatch(SetLoadingAction(false))
            }
            }
        }
    }
}
