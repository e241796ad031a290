package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import app.core.AuthComponentProvider
import app.core.CaptchaFailure
import app.core.CaptchaSuccess
import app.core.CoroutineBootstrapScope
import kotlinx.coroutines.CoroutineScope
import app.core.SetCaptcha
import app.core.SetCaptchaError
import app.core.SetLoading
import app.core.WizardStateHolder
import app.core.WizardStateHolderImpl
import com.dorrarex.platform.components.myk.core.domain.auth.MykConnectionInteractorImpl

/**
 * Shows a captcha by reusing the wizard's bitmap if present, otherwise by fetching one while the
 * loading flag is raised.
 */
internal class LoadCaptchaCoroutine(
    private val wizardStateHolder: WizardStateHolder,
    private val coroutineBootstrapper: CoroutineBootstrapScope,
    private val mykConnectionInteractor: AuthComponentProvider
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with (scope) {
        (wizardStateHolder as WizardStateHolderImpl).let {
            // A captcha already held by the wizard is shown without requesting a new one
            if (it.bitmap != null) {
                it.bitmap?.apply { coroutineBootstrapper.send(SetCaptcha(this)) }
            } else {
                coroutineBootstrapper.send(SetLoading(true))
                (mykConnectionInteractor as MykConnectionInteractorImpl).renewCaptcha().onSuccess { result ->
                    when (result) {
                        is CaptchaFailure -> coroutineBootstrapper.send(SetCaptchaError(result.error))
                        is CaptchaSuccess -> coroutineBootstrapper.send(SetCaptcha(result.bitmap))
                        else -> { }
                    }
                }
                // Cleared once the request returns, including when it yields an error or no
                // captcha.
                coroutineBootstrapper.send(SetLoading(false))
            }
        }
    }
}
