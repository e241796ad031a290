/*
 * Given a bind scope, subscribes the component's store labels to an event handler that wraps the
 * same component.
 */
package com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.component

import app.core.BindScope
import app.core.DefaultTrialAutoActivationComponent

internal class DefaultTrialAutoActivationComponentBindLambda(
    private val component: DefaultTrialAutoActivationComponent
) : (BindScope) -> Unit {
    override fun invoke(bind: BindScope) {
        // Store labels are forwarded to the event handler
        with(bind) {
            // A fresh handler is built on every invocation of this binding.
            component.store.labels bindTo DefaultTrialAutoActivationComponentEventHandler(component)
        }
    }
}
