/*
 * Builds a LicenseDataStoreImpl from the LicensingConfiguration resolved out of the binding
 * context, and returns it typed as ComponentContext.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.ComponentContext
import app.core.LicensingConfiguration
import app.core.TypeTokens
import com.dorrarex.platform.components.licensing.data.LicenseDataStoreImpl
import app.core.direct
import app.core.instance

internal object LicenseDataStoreFactory : (BindingContext) -> ComponentContext {

    override fun invoke(bindingContext: BindingContext): ComponentContext {
        // The lookup key is built from DataStoreConfigurationTypeToken; the cast throws
        // ClassCastException if the resolved instance is not a LicensingConfiguration.
        val configuration = bindingContext.direct()
            .instance(
                ClassTypeKey(TypeTokens.of(DataStoreConfigurationTypeToken(0).type), LicensingConfiguration::class.java),
                null
            ) as LicensingConfiguration
        return LicenseDataStoreImpl(configuration)
    }
}
