/*
 * Builds a CommercialLicenseInteractor and returns it as a LicenseSource, resolving its four
 * constructor inputs from a BindingContext. Each input gets its own resolver from the context and
 * a ClassTypeKey that pairs a type-ref object's token with the expected class. Inputs are resolved
 * in a fixed order: MarkerInterface4, KsnTimeControlProvider, SettingsProvider, and finally
 * LicenseDataSource inside the constructor call.
 */
package com.dorrarex.platform.components.myk.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.KsnTimeControlProvider
import app.core.LicenseDataSource
import app.core.LicenseSource
import app.core.MarkerInterface4
import app.core.SettingsProvider
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.core.domain.license.CommercialLicenseInteractor
import app.core.instance

// Resolves the bound dependencies and builds the license interactor singleton.
internal object CommercialLicenseInteractorFactory : (BindingContext) -> LicenseSource {
    /**
     * Each call constructs a new interactor; if any binding yields a value of the wrong type, its
     * cast throws before the constructor runs.
     */
    override fun invoke(bindings: BindingContext): LicenseSource {
        val b = bindings.resolver()
        val typeRef = ServiceTypeRef()
        val cl = b.instance(
            ClassTypeKey(
                type = TypeTokens.typeToken(typeRef.type),
                factoryClass = MarkerInterface4::class.java
            ), null
        ) as MarkerInterface4
        val b2 = bindings.resolver()
        val typeRef2 = EventTypeRef()
        // Uses lookup with the key alone, whereas the other three inputs use instance(key, null).
        val cl2 = b2.lookup(
            ClassTypeKey(
                type = TypeTokens.typeToken(typeRef2.type),
                factoryClass = KsnTimeControlProvider::class.java
            )
        ) as KsnTimeControlProvider
        val b3 = bindings.resolver()
        val typeRef3 = SettingsTypeRef()
        val cl3 = b3.instance(
            ClassTypeKey(
                type = TypeTokens.typeToken(typeRef3.type),
                factoryClass = SettingsProvider::class.java
            ), null
        ) as SettingsProvider
        val b4 = bindings.resolver()
        val typeRef4 = StorageTypeRef()
        val markerInterface4 = cl
        val ksnTimeControlProvider = cl2
        val settingsProvider = cl3
        val commercialLicenseInteractorImpl =
            CommercialLicenseInteractor(
                markerInterface4,
                ksnTimeControlProvider,
                settingsProvider,
                b4.instance(
                    ClassTypeKey(
                        type = TypeTokens.typeToken(typeRef4.type),
                        factoryClass = LicenseDataSource::class.java
                    ), null
                ) as LicenseDataSource
            )
        return commercialLicenseInteractorImpl
    }
}
