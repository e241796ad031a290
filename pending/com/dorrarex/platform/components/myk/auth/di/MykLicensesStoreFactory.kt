/*
 * Builds a licenses store for the given store arguments. The license and the license state come
 * from the container. A factory from StoreArgs to MykLicensesExecutor comes from the binding
 * context. The store receives these three values plus the arguments, so no executor is made here.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.License
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseState
import app.core.MykLicensesStore
import app.core.StoreArgs
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.activation.myklicenses.store.MykLicensesExecutor
import com.dorrarex.platform.components.myk.auth.activation.myklicenses.store.MykLicensesStoreImpl
import app.core.container
import app.core.instance
import app.core.factory

/** Builds a licenses store for the given store arguments. */
internal object MykLicensesStoreFactory : (BindingContext, StoreArgs) -> MykLicensesStore {
    override fun invoke(bindFactory: BindingContext, storeArgs: StoreArgs): MykLicensesStore {
        val license = bindFactory.container.instance(ClassTypeKey(TypeTokens.typeToken(LicenseTypeToken().type), License::class.java), null) as License
        // This argument key uses ActivationStateRefToken and not the ActivationStateTypeToken used
        // for the store factory, though both tokens fix StoreArgs as their type argument.
        val factory = bindFactory.factory(
            ClassTypeKey(TypeTokens.typeToken(ActivationStateRefToken().type), StoreArgs::class.java),
            ClassTypeKey(TypeTokens.typeToken(LicenseStoreTypeToken().type), MykLicensesExecutor::class.java),
            null
        )
        val licenseState = bindFactory.container.instance(ClassTypeKey(TypeTokens.typeToken(LicenseStateTypeToken().type), LicenseState::class.java), null) as LicenseState

        return MykLicensesStoreImpl(
            license,
            factory,
            licenseState,
            storeArgs = storeArgs
        )
    }
}
