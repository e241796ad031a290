/*
 * Callback that forwards to the component's onResume, so it can be passed wherever a no-argument
 * Unit function is expected.
 */
package com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.component

import app.core.DefaultTrialAutoActivationComponent

internal class DefaultTrialAutoActivationComponentLambda1(
    private val component: DefaultTrialAutoActivationComponent
) : () -> Unit {
    override fun invoke() {
        component.onResume()
    }
}
