/*
 * Builds a LicenseActivationRepositoryImpl from five dependencies pulled out of a BindingContext.
 * Each one is resolved through a separate direct() call, using a ClassTypeKey made from a type
 * token and the expected class, and is then cast. The constructor receives the five dependencies
 * in the same order they are looked up.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.ClientProvider
import app.core.DeviceInfoProvider
import app.core.HardwareIdSource3
import app.core.LicenseActivationRepository
import app.core.LicensingConfiguration
import app.core.TypeTokens
import com.dorrarex.platform.components.licensing.data.LicenseActivationRepositoryImpl
import com.dorrarex.platform.wrappers.ksn.core.time.control.KsnTimeControlWrapper
import app.core.direct
import app.core.instance

internal object LicenseActivationRepositoryFactory : (BindingContext) -> LicenseActivationRepository {

    override fun invoke(bindingContext: BindingContext): LicenseActivationRepository {
        // The LicensingConfiguration is keyed by the ActivationConfigurationTypeToken type, not by
        // the tokens the other factories use for the same class.
        val configuration = bindingContext.direct()
            .instance(
                ClassTypeKey(TypeTokens.of(ActivationConfigurationTypeToken(0).type), LicensingConfiguration::class.java),
                null
            ) as LicensingConfiguration
        // The time-control wrapper uses ActivationKsnTimeControlTypeToken, one of several tokens
        // in this package declared for KsnTimeControlWrapper.
        val wrapper = bindingContext.direct()
            .instance(
                ClassTypeKey(TypeTokens.of(ActivationKsnTimeControlTypeToken(0).type), KsnTimeControlWrapper::class.java),
                null
            ) as KsnTimeControlWrapper
        val deviceInfoProvider = bindingContext.direct()
            .instance(
                ClassTypeKey(TypeTokens.of(SecondaryServiceTypeToken(0).type), DeviceInfoProvider::class.java),
                null
            ) as DeviceInfoProvider
        // HardwareIdSource3 comes from the TertiaryServiceTypeToken key; a resolved object of
        // another type makes the cast throw ClassCastException.
        val hardwareIdSource = bindingContext.direct()
            .instance(
                ClassTypeKey(TypeTokens.of(TertiaryServiceTypeToken(0).type), HardwareIdSource3::class.java),
                null
            ) as HardwareIdSource3
        val clientProvider = bindingContext.direct()
            .instance(
                ClassTypeKey(TypeTokens.of(QuaternaryServiceTypeToken(0).type), ClientProvider::class.java),
                null
            ) as ClientProvider
        return LicenseActivationRepositoryImpl(configuration, wrapper, deviceInfoProvider, hardwareIdSource, clientProvider)
    }
}
