/*
 * Creates an AutoLoginExecutor for a given AutoLoginTypeArgs by taking six collaborators from the
 * BindingContext's container and adding the caller's args as the last constructor argument. Each
 * lookup builds a ClassTypeKey from a View token's type plus the expected class, then casts the
 * result. Its argument and result types match the provider keys requested in
 * AutoLoginStoreBinding.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AnalyticsProvider2
import app.core.AuthComponentProvider
import app.core.AuthSettings
import app.core.AutoLoginTypeArgs
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.FormCommunication
import app.core.LicenseSource
import app.core.NetworkStatus
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.main.autologin.ui.AutoLoginExecutor
import app.core.container
import app.core.instance

internal object AutoLoginExecutorBinding : (BindingContext, AutoLoginTypeArgs) -> AutoLoginExecutor
{
    override fun invoke(self: BindingContext, args: AutoLoginTypeArgs): AutoLoginExecutor
    {
        // Lookups run in constructor parameter order. A null or mistyped result throws at its
        // cast, and the remaining lookups and the constructor call never run.
        val formCommunication = self.container().instance(
            ClassTypeKey(TypeTokens.fromType(AutoLoginViewFormToken(0).type), FormCommunication::class.java),
            null
        ) as FormCommunication
        val settings = self.container().instance(
            ClassTypeKey(TypeTokens.fromType(AutoLoginViewSettingsToken(0).type), AuthSettings::class.java),
            null
        ) as AuthSettings
        val user = self.container().instance(
            ClassTypeKey(TypeTokens.fromType(AutoLoginViewUserToken(0).type), LicenseSource::class.java),
            null
        ) as LicenseSource
        val state = self.container().instance(
            ClassTypeKey(TypeTokens.fromType(AutoLoginViewStateToken(0).type), AuthComponentProvider::class.java),
            null
        ) as AuthComponentProvider
        val trackingService = self.container().instance(
            ClassTypeKey(TypeTokens.fromType(AutoLoginViewRecordToken(0).type), AnalyticsProvider2::class.java),
            null
        ) as AnalyticsProvider2
        val net = self.container().instance(
            ClassTypeKey(TypeTokens.fromType(AutoLoginViewNetToken(0).type), NetworkStatus::class.java),
            null
        ) as NetworkStatus
        // args is the only value not resolved from the container. It comes straight from the
        // caller of invoke.
        return AutoLoginExecutor(formCommunication, settings, user, state, trackingService, net, args)
    }
}
