/*
 * Builds a LicenseMykInteropInteractorImpl from three container lookups: a MykRepository, a
 * MarkerInterface4 lookup passed on as a LicenseRepository, and an optional LicenseStorage.
 */
package com.dorrarex.platform.components.myk.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.LicenseInteropService
import app.core.LicenseRepository
import app.core.LicenseStorage
import app.core.MarkerInterface4
import app.core.MykRepository
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.core.domain.licenseinterop.LicenseMykInteropInteractorImpl
import app.core.diContainer
import app.core.instance
import app.core.instanceOrNull

internal object LicenseInteropBinding : (BindingContext) -> LicenseInteropService {
    /**
     * The first two lookups use non-null casts and throw on a null or mistyped result. The
     * LicenseStorage lookup goes through instanceOrNull, with no second argument, and a nullable
     * cast. A null result therefore reaches the constructor as licenseProvider instead of stopping
     * the build.
     */
    override operator fun invoke(bindSingleton: BindingContext): LicenseInteropService =
        LicenseMykInteropInteractorImpl(
            mykRepository = bindSingleton.diContainer().instance(
                ClassTypeKey(TypeTokens.typeToken(ComponentJustTypeToken().type), MykRepository::class.java),
                null
            ) as MykRepository,
            mykLicenseRepository = bindSingleton.diContainer().instance(
                ClassTypeKey(TypeTokens.typeToken(LicenseTypeToken().type), MarkerInterface4::class.java),
                null
            ) as LicenseRepository,
            licenseProvider = bindSingleton.diContainer().instanceOrNull(
                ClassTypeKey(TypeTokens.typeToken(ProductInfoTypeToken().type), LicenseStorage::class.java)
            ) as LicenseStorage?
        )
}
