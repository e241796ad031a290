package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import app.core.AuthComponentProvider
import app.core.CoroutineBootstrapScope
import app.core.CoroutineLauncher
import app.core.WizardStateHolder

/**
 * Starts LoadCaptchaCoroutine on the given bootstrapper, which both launches the coroutine and
 * receives its state messages.
 */
internal class LaunchCaptchaLoad(
    private val wizardStateHolder: WizardStateHolder,
    private val mykConnectionInteractor: AuthComponentProvider
) : (CoroutineBootstrapScope) -> Unit {
    override fun invoke(bootstrapper: CoroutineBootstrapScope) {
        CoroutineLauncher.launch(
            coroutineBootstrapper = bootstrapper,
            block = LoadCaptchaCoroutine(
                wizardStateHolder = wizardStateHolder,
                coroutineBootstrapper = bootstrapper,
                mykConnectionInteractor = mykConnectionInteractor
            )
        )
    }
}
