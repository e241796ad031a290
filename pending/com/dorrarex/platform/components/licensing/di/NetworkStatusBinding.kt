/*
 * Supplies the NetworkStatusProvider as a new SubscriptionStatusResolver and ignores the binding
 * context, so each invoke call creates a new instance.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.BindingContext
import app.core.NetworkStatusProvider
import app.core.SubscriptionStatusResolver

internal object NetworkStatusBinding : (BindingContext) -> NetworkStatusProvider {
    override fun invoke(configurator: BindingContext): NetworkStatusProvider {
        return SubscriptionStatusResolver()
    }
}
