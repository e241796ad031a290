/*
 * Turns a DirectDI container plus StoreArgs into a MykLicensesExecutor. Its single invoke looks up
 * seven dependencies in a fixed order: LicenseRepository, LicenseSource, LicenseStateProvider,
 * MykAgreementInteractor, MykUrlInteractor, NavigationRouter and MykTechnicalSupportInteractor. It
 * then passes the caller's StoreArgs last, unchanged. Every lookup key is a ClassTypeKey that
 * pairs a JVM type token with the matching class literal, and the token comes from the superType
 * of a GenericBase subclass. Three of those subclasses are anonymous objects written inline; the
 * other four are the named token classes of this package, whose Int constructor argument is
 * ignored. The class keeps no state, so every call repeats all seven lookups.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.LicenseRepository
import app.core.LicenseSource
import app.core.LicenseStateProvider
import app.core.MykAgreementInteractor
import app.core.MykUrlInteractor
import app.core.NavigationRouter
import app.core.StoreArgs
import com.dorrarex.platform.components.myk.auth.activation.myklicenses.store.MykLicensesExecutor
import com.dorrarex.platform.components.myk.auth.common.MykTechnicalSupportInteractor
import app.core.ClassTypeKey
import app.core.GenericBase
import org.kodein.type.typeToken
import org.kodein.di.DirectDI
import org.kodein.type.JVMTypeToken

/**
 * Shaped as a (DirectDI, StoreArgs) function, so an instance can be passed wherever that function
 * type is expected. The constructor arguments are positional, so their order has to follow
 * MykLicensesExecutor's parameters, with args at the end.
 */
internal class MykLicensesExecutorFactory : (
    DirectDI,
    StoreArgs
) -> MykLicensesExecutor {
    /**
     * Only LicenseRepository goes through `InstanceOrNull` with a single key. The rest use `Instance` with null. Each
     * `as JVMTypeToken<T>` cast is unchecked, so a token whose type argument differs from T would not fail
     * here. AuthContextTypeToken's type argument is MykTechnicalSupportInteractor.
     */
    override fun invoke(bindFactory: DirectDI, args: StoreArgs): MykLicensesExecutor =
        MykLicensesExecutor(
            bindFactory.directDI.InstanceOrNull(
                ClassTypeKey(
                    typeToken(LicenseRepositoryTypeToken(0).superType) as JVMTypeToken<LicenseRepository>,
                    LicenseRepository::class.java
                )
            ),
            bindFactory.directDI.Instance(
                ClassTypeKey(
                    typeToken((object : GenericBase<LicenseSource>() {}).superType) as JVMTypeToken<LicenseSource>,
                    LicenseSource::class.java
                ),
                null
            ),
            bindFactory.directDI.Instance(
                ClassTypeKey(
                    typeToken((object : GenericBase<LicenseStateProvider>() {}).superType) as JVMTypeToken<LicenseStateProvider>,
                    LicenseStateProvider::class.java
                ),
                null
            ),
            bindFactory.directDI.Instance(
                ClassTypeKey(
                    typeToken((object : GenericBase<MykAgreementInteractor>() {}).superType) as JVMTypeToken<MykAgreementInteractor>,
                    MykAgreementInteractor::class.java
                ),
                null
            ),
            bindFactory.directDI.Instance(
                ClassTypeKey(
                    typeToken(MykUrlInteractorTypeToken(0).superType) as JVMTypeToken<MykUrlInteractor>,
                    MykUrlInteractor::class.java
                ),
                null
            ),
            bindFactory.directDI.Instance(
                ClassTypeKey(
                    typeToken(NavigationRouterTypeToken(0).superType) as JVMTypeToken<NavigationRouter>,
                    NavigationRouter::class.java
                ),
                null
            ),
            bindFactory.directDI.Instance(
                ClassTypeKey(
                    typeToken(AuthContextTypeToken(0).superType) as JVMTypeToken<MykTechnicalSupportInteractor>,
                    MykTechnicalSupportInteractor::class.java
                ),
                null
            ),
            args,
        )
}
