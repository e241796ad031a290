/*
 * No-argument callback that closes the captured component and serves as one of the error dialog's
 * close callbacks.
 */
package com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.component

import app.core.DefaultTrialAutoActivationComponent

internal class DefaultTrialAutoActivationComponentDialogLambda3(
    private val component: DefaultTrialAutoActivationComponent
) : () -> Unit {
    override fun invoke() {
        component.close()
    }
}
