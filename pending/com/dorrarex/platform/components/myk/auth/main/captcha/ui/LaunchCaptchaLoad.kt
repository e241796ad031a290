/*
 * Used as a bootstrap action: it holds the wizard state holder and provider given at construction
 * and passes them, unchanged, into a new LoadCaptchaCoroutine each time a bootstrapper invokes it.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import app.core.AuthComponentProvider
import app.core.CoroutineLauncher
import app.core.WizardStateHolder
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapperScope

/**
 * Starts LoadCaptchaCoroutine on the given bootstrapper, which both launches the coroutine and
 * receives its state messages.
 */
internal class LaunchCaptchaLoad(
    private val wizardStateHolder: WizardStateHolder,
    private val mykConnectionInteractor: AuthComponentProvider
) : (CoroutineBootstrapperScope<Any>) -> Unit {
    override fun invoke(bootstrapper: CoroutineBootstrapperScope<Any>) {
        // The same bootstrapper is handed in twice, as the launch scope and as a coroutine
        // argument.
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
