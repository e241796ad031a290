/*
 * Creates a LicenseStatisticsServiceImpl by resolving six dependencies from the binding scope and
 * passing them to its constructor. Each lookup builds a ClassTypeKey from a type token's type and
 * the expected class, then casts the result. A resolved object of any other type makes that cast
 * throw ClassCastException.
 */
package com.dorrarex.platform.components.licensing.di

import android.content.Context
import org.kodein.di.bindings.NoScope as BindingScope
import app.core.BindingScopeImpl
import app.core.ClassTypeKey
import app.core.ComponentContext
import app.core.LicenseRepository
import app.core.LicenseValidator
import app.core.LicensingConfiguration
import app.core.TypeTokens
import com.dorrarex.platform.components.licensing.domain.LicenseStatisticsServiceImpl
import com.dorrarex.platform.wrappers.ksn.core.time.control.KsnTimeControlWrapper
import app.core.direct
import app.core.instance

internal object LicenseStatisticsServiceFactory : (BindingScope) -> LicenseStatisticsServiceImpl {

    override fun invoke(scope: BindingScope): LicenseStatisticsServiceImpl {
        // The scope must be a BindingScopeImpl. This cast also smart-casts scope, so the following
        // line can read scope.access without casting again.
        val context = (scope as BindingScopeImpl).access.direct()
            .instance(ClassTypeKey(TypeTokens.of(ContextTypeToken(0).type), Context::class.java), null) as Context
        val access = scope.access
        val wrapper = access.direct()
            .instance(
                ClassTypeKey(TypeTokens.of(KsnTimeControlTypeToken(0).type), KsnTimeControlWrapper::class.java),
                null
            ) as KsnTimeControlWrapper
        // The configuration is looked up under the CoreServiceTypeToken type; the data-store and
        // activation factories use other tokens for LicensingConfiguration.
        val configuration = access.direct()
            .instance(
                ClassTypeKey(TypeTokens.of(CoreServiceTypeToken(0).type), LicensingConfiguration::class.java),
                null
            ) as LicensingConfiguration
        val validator = access.direct()
            .instance(ClassTypeKey(TypeTokens.of(SettingsTypeToken(0).type), LicenseValidator::class.java), null) as LicenseValidator
        val repository = access.direct()
            .instance(ClassTypeKey(TypeTokens.of(PolicyTypeToken(0).type), LicenseRepository::class.java), null) as LicenseRepository
        // The ComponentContext is keyed by LicenseInfoTypeToken, whose generic argument is
        // ComponentContext?.
        val componentContext = access.direct()
            .instance(ClassTypeKey(TypeTokens.of(LicenseInfoTypeToken(0).type), ComponentContext::class.java), null) as ComponentContext
        return LicenseStatisticsServiceImpl(context, wrapper, configuration, validator, repository, componentContext)
    }
}
