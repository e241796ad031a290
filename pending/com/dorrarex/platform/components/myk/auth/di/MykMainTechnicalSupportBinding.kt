/*
 * Builds a MykTechnicalSupportInteractor from six container lookups. Each lookup asks the
 * BindingContext for its container again and keys the request by one MykMain1 type token plus the
 * expected class. Results are cast only when passed to the constructor, except the
 * HardwareIdSource3, which is cast at lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import android.content.Context
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.DeviceInfoProvider
import app.core.HardwareIdSource3
import app.core.LicenseRepository
import app.core.MykWizardConfiguration
import app.core.AccountInfoInteractor
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.common.MykTechnicalSupportInteractor
import app.core.diContainer
import app.core.instance

object MykMainTechnicalSupportBinding : (BindingContext) -> MykTechnicalSupportInteractor {
    override fun invoke(context: BindingContext): MykTechnicalSupportInteractor {
        // The six lookups run in sequence, so if any of them throws, no interactor is built and
        // the later lookups never run.
        val scope = context.diContainer()
        val token = TypeTokens.typeTokenOf(MykMain1ContextTypeToken(0).type)
        val typeToken = scope.instance(ClassTypeKey(token, Context::class.java), null)
        val scope2 = context.diContainer()
        val token2 = TypeTokens.typeTokenOf(MykMain1SessionTypeToken(0).type)
        val typeToken2 = scope2.instance(ClassTypeKey(token2, MykWizardConfiguration::class.java), null)
        val scope3 = context.diContainer()
        val token3 = TypeTokens.typeTokenOf(MykMain1ServiceTypeToken(0).type)
        val typeToken3 = scope3.instance(ClassTypeKey(token3, DeviceInfoProvider::class.java), null)
        val scope4 = context.diContainer()
        val token4 = TypeTokens.typeTokenOf(MykMain1ProviderTypeToken(0).type)
        val typeToken4 = scope4.instance(ClassTypeKey(token4, LicenseRepository::class.java), null)
        val scope5 = context.diContainer()
        val token5 = TypeTokens.typeTokenOf(MykMain1RepositoryTypeToken(0).type)
        val typeToken5 = scope5.instance(ClassTypeKey(token5, AccountInfoInteractor::class.java), null)
        val scope6 = context.diContainer()
        val token6 = TypeTokens.typeTokenOf(MykMain1SettingsTypeToken(0).type)
        val typeToken6 = scope6.instance(ClassTypeKey(token6, HardwareIdSource3::class.java), null) as HardwareIdSource3
        // Each cast throws if its lookup returned null or an object of another class, and the
        // argument order must match the constructor's parameter order.
        return MykTechnicalSupportInteractor(
            typeToken as Context,
            typeToken2 as MykWizardConfiguration,
            typeToken3 as DeviceInfoProvider,
            typeToken4 as LicenseRepository,
            typeToken5 as AccountInfoInteractor,
            typeToken6
        )
    }
}
