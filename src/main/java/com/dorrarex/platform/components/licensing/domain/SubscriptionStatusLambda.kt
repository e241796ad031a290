/*
 * Suspending callback that only logs each subscription status it receives under the licensing tag,
 * including null.
 */
package com.dorrarex.platform.components.licensing.domain

import app.core.Logger
import com.dorrarex.platform.components.licensing.domain.models.SubscriptionStatus

internal class SubscriptionStatusLambda : suspend (SubscriptionStatus?) -> Unit {

    override suspend fun invoke(status: SubscriptionStatus?) {
        Logger.log("[Licensing]", "LicenseActivationInteractorImpl::licenseSubscriptionStatus triggered with $status")
    }
}
