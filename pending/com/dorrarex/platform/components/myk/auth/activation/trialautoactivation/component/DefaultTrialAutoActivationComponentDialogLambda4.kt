/*
 * Callback that first unsubscribes the component's no-connection listener and then closes the
 * component, discarding the unsubscribe result.
 */
package com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.component

import app.core.DefaultTrialAutoActivationComponent

internal class DefaultTrialAutoActivationComponentDialogLambda4(
    private val component: DefaultTrialAutoActivationComponent
) : () -> Unit {
    override fun invoke() {
        component.unSubscribeNoConnectListener().also { component.close() }
    }
}
