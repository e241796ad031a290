/*
 * Builds a LicenseStorage by resolving a LicenseRenewalPolicy from the container and wrapping it
 * in a LicenseSpecCreator. The lookup key combines the standardized superType of a
 * LicenseRenewalPolicyTypeToken with the raw LicenseRenewalPolicy class.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.LicenseRenewalPolicy
import app.core.LicenseStorage
import app.core.TypeTokens
import com.dorrarex.platform.components.licensing.domain.LicenseSpecCreator
import app.core.container
import app.core.instance

internal object LicenseSpecCreatorBinding : (BindingContext) -> LicenseStorage {
    override fun invoke(configurator: BindingContext): LicenseStorage {
        val context = configurator
        val policyClass = LicenseRenewalPolicy::class.java
        // The 0 is discarded by the token's secondary constructor.
        val policyReference = LicenseRenewalPolicyTypeToken(0)
        val policyToken = TypeTokens.standardize(policyReference.superType)
        // If the container returns an object of another type, this cast throws ClassCastException.
        val policy = context.container().instance(ClassTypeKey(policyToken, policyClass), null) as LicenseRenewalPolicy
        return LicenseSpecCreator(policy)
    }
}
