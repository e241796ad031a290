/*
 * Builds a MykLicenseInteropInteractorImpl and returns it typed as LicenseDataSource, the same
 * interface the account info and commercial license factories resolve as a dependency. Its four
 * inputs, a LicenseRepository, a MarkerInterface4, a ContactItem and the core configuration, are
 * resolved in that order. Each comes through a new resolver and a ClassTypeKey built from a
 * type-ref token and the expected class, and each is cast right after it is resolved.
 */
package com.dorrarex.platform.components.myk.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.ComponentsMykCoreConfiguration
import app.core.LicenseDataSource
import app.core.LicenseRepository
import app.core.MarkerInterface4
import app.core.ContactItem
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.core.domain.licenseinterop.MykLicenseInteropInteractorImpl
import app.core.instance

// Resolves the bound dependencies and builds the license interop interactor singleton.
internal object MykLicenseInteropInteractorFactory : (BindingContext) -> LicenseDataSource {
    /**
     * A failed cast on any input stops here before the constructor runs, so nothing is built.
     */
    override fun invoke(bindings: BindingContext): LicenseDataSource {
        val b = bindings.resolver()
        val typeRef = LicenseInteropRepositoryTypeRef()
        // Fetched with lookup and no second argument, while the other three use instance(key,
        // null).
        val cl = b.lookup(
            ClassTypeKey(
                type = TypeTokens.typeToken(typeRef.type),
                factoryClass = LicenseRepository::class.java
            )
        ) as LicenseRepository
        val b2 = bindings.resolver()
        val typeRef2 = LicenseInteropMarkerTypeRef()
        val cl2 = b2.instance(
            ClassTypeKey(
                type = TypeTokens.typeToken(typeRef2.type),
                factoryClass = MarkerInterface4::class.java
            ), null
        ) as MarkerInterface4
        val b3 = bindings.resolver()
        val typeRef3 = LicenseInteropContactTypeRef()
        val cl3 = b3.instance(
            ClassTypeKey(
                type = TypeTokens.typeToken(typeRef3.type),
                factoryClass = ContactItem::class.java
            ), null
        ) as ContactItem
        val b4 = bindings.resolver()
        val typeRef4 = LicenseInteropConfigurationTypeRef()
        val cl4 = b4.instance(
            ClassTypeKey(
                type = TypeTokens.typeToken(typeRef4.type),
                factoryClass = ComponentsMykCoreConfiguration::class.java
            ), null
        ) as ComponentsMykCoreConfiguration
        // These aliases only rename values; the constructor order is repository, marker, contact
        // item, then configuration.
        val cl5 = cl3
        val componentsMykCoreConfiguration = cl4
        val mykLicenseInteropInteractorImpl =
            MykLicenseInteropInteractorImpl(
                cl,
                cl2,
                cl5,
                componentsMykCoreConfiguration
            )
        return mykLicenseInteropInteractorImpl
    }
}
