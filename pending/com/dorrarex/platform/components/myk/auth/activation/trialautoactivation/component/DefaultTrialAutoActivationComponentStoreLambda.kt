/*
 * Store provider in which each call builds a new trial auto-activation store from the component's
 * context and wires the store's activation and authorization callbacks to the component's activate
 * and authorize.
 */
package com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.component

import app.core.DefaultTrialAutoActivationComponent
import app.core.TrialAutoActivationStore

internal class DefaultTrialAutoActivationComponentStoreLambda(
    private val component: DefaultTrialAutoActivationComponent
) : () -> TrialAutoActivationStore {
    override fun invoke(): TrialAutoActivationStore {
        return TrialAutoActivationStoreFactory(
            context = component.defaultComponentContext,
            onActivation = component::activate,
            onAuthorization = component::authorize
        ).create()
    }
}
