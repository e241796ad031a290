/*
 * Builds a MykAccountInfoInteractorImpl from four dependencies resolved out of a BindingContext: a
 * repository, the core configuration, storage and a license data source. Each is fetched through a
 * fresh resolver with a ClassTypeKey that pairs a type-ref token with the expected class. The
 * first three results stay untyped and are cast only after all four are resolved, so a mis-bound
 * repository surfaces only after the license data source has already been resolved.
 */
package com.dorrarex.platform.components.myk.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.ComponentsMykCoreConfiguration
import app.core.LicenseDataSource
import app.core.MykAccountInfoInteractor
import app.core.MykRepository
import app.core.MykStorage
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.core.domain.accountinfo.MykAccountInfoInteractorImpl
import app.core.instance

// Resolves the bound dependencies and builds the account info interactor singleton.
internal object MykAccountInfoInteractorFactory : (BindingContext) -> MykAccountInfoInteractor {
    override fun invoke(bindings: BindingContext): MykAccountInfoInteractor {
        val b = bindings.resolver()
        val typeRef = AccountRepositoryTypeRef()
        val cl = b.instance(
            ClassTypeKey(
                type = TypeTokens.typeToken(typeRef.type),
                factoryClass = MykRepository::class.java
            ), null
        )
        val b2 = bindings.resolver()
        val typeRef2 = AccountConfigurationTypeRef()
        val cl2 = b2.instance(
            ClassTypeKey(
                type = TypeTokens.typeToken(typeRef2.type),
                factoryClass = ComponentsMykCoreConfiguration::class.java
            ), null
        )
        val b3 = bindings.resolver()
        val typeRef3 = AccountStorageTypeRef()
        val cl3 = b3.instance(
            ClassTypeKey(
                type = TypeTokens.typeToken(typeRef3.type),
                factoryClass = MykStorage::class.java
            ), null
        )
        val b4 = bindings.resolver()
        val typeRef4 = AccountLicenseDataSourceTypeRef()
        // Only this dependency is cast at once; the other three wait until just before
        // construction.
        val cl4 = b4.instance(
            ClassTypeKey(
                type = TypeTokens.typeToken(typeRef4.type),
                factoryClass = LicenseDataSource::class.java
            ), null
        ) as LicenseDataSource
        // The casts run in reverse of resolution order (storage, configuration, repository); the
        // first wrong type throws and the remaining casts are skipped.
        val cl5 = cl3 as MykStorage
        val componentsMykCoreConfiguration = cl2 as ComponentsMykCoreConfiguration
        val mykRepository = cl as MykRepository
        val mykAccountInfoInteractorImpl = MykAccountInfoInteractorImpl(
            mykRepository,
            componentsMykCoreConfiguration,
            cl5,
            cl4
        )
        return mykAccountInfoInteractorImpl
    }
}
