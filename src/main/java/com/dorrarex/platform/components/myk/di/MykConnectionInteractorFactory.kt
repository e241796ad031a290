/*
 * Builds a MykConnectionInteractorImpl, returned as an AuthComponentProvider, from five
 * dependencies resolved out of a BindingContext: a repository, a session repository, the core
 * configuration, storage and a LicenseInteropService. Each dependency gets a fresh resolver and a
 * ClassTypeKey whose arguments are passed by position, the type token first and the expected class
 * second. Only the license interop service is cast as soon as it is resolved; the other four stay
 * untyped until every resolution has run.
 */
package com.dorrarex.platform.components.myk.di

import app.core.AuthComponentProvider
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.ComponentsMykCoreConfiguration
import app.core.LicenseInteropService
import app.core.MykRepository
import app.core.MykStorage
import app.core.SessionRepository
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.core.domain.auth.MykConnectionInteractorImpl
import app.core.instance
import app.core.resolver

// Resolves the bound dependencies and builds the connection interactor singleton.
internal object MykConnectionInteractorFactory : (BindingContext) -> AuthComponentProvider {
    override fun invoke(bindings: BindingContext): AuthComponentProvider {
        val b = bindings.resolver()
        val typeRef = ConnectionRepositoryTypeRef()
        // A type-ref instance is created on each call only so its type can be read for the key.
        val cl = b.instance(
            ClassTypeKey(
                TypeTokens.typeToken(typeRef.type),
                MykRepository::class.java
            ), null
        )
        val b2 = bindings.resolver()
        val typeRef2 = ConnectionSessionTypeRef()
        val cl2 = b2.instance(
            ClassTypeKey(
                TypeTokens.typeToken(typeRef2.type),
                SessionRepository::class.java
            ), null
        )
        val b3 = bindings.resolver()
        val typeRef3 = ConnectionConfigurationTypeRef()
        val cl3 = b3.instance(
            ClassTypeKey(
                TypeTokens.typeToken(typeRef3.type),
                ComponentsMykCoreConfiguration::class.java
            ), null
        )
        val b4 = bindings.resolver()
        val typeRef4 = ConnectionStorageTypeRef()
        val cl4 = b4.instance(
            ClassTypeKey(
                TypeTokens.typeToken(typeRef4.type),
                MykStorage::class.java
            ), null
        )
        val b5 = bindings.resolver()
        val typeRef5 = ConnectionLicenseInteropTypeRef()
        val cl5 = b5.instance(
            ClassTypeKey(
                TypeTokens.typeToken(typeRef5.type),
                LicenseInteropService::class.java
            ), null
        ) as LicenseInteropService
        val cl6 = cl5
        // These casts run from storage back to repository, so when several bindings are wrong, the
        // storage mismatch is the one that throws.
        val mykStorage = cl4 as MykStorage
        val componentsMykCoreConfiguration = cl3 as ComponentsMykCoreConfiguration
        val sessionRepository = cl2 as SessionRepository
        val mykRepository = cl as MykRepository
        // The argument order must match the constructor: repository, session, configuration,
        // storage, then the license interop service.
        val mykConnectionInteractorImpl =
            MykConnectionInteractorImpl(
                mykRepository,
                sessionRepository,
                componentsMykCoreConfiguration,
                mykStorage,
                cl6
            )
        return mykConnectionInteractorImpl
    }
}
