/*
 * Builds a CaptchaExecutor from a binding context plus caller-supplied CaptchaArgs, taking the
 * arguments as a second parameter so each call can yield an executor for different arguments. Its
 * four service dependencies are looked up in the context's container by ClassTypeKeys that pair a
 * resolved generic type with the raw class, and the arguments are passed through last. Its
 * argument and result types match the executor provider key pair that CaptchaStoreBinding
 * requests.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthComponentProvider
import app.core.AnalyticsProvider2
import app.core.BindingContext
import app.core.CaptchaArgs
import app.core.CaptchaInteractor
import app.core.ClassTypeKey
import app.core.LicenseSource
import app.core.ObjectSerializer
import app.core.ResolvedType
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.main.captcha.ui.CaptchaExecutor
import app.core.container
import app.core.get

/** Factory binding that builds a captcha executor for the given arguments. */
internal object CaptchaExecutorBinding :
    Function2<BindingContext, CaptchaArgs, CaptchaExecutor> {
    /**
     * Lookups run left to right in constructor-parameter order on every call, each passing null as
     * the second argument, and each unchecked as cast throws if the container returns a different
     * type.
     */
    override fun invoke(
        bindFactory: BindingContext,
        it: CaptchaArgs,
    ): CaptchaExecutor = CaptchaExecutor(
        bindFactory.container.get(
            ClassTypeKey(
                TypeTokens.fromType(object : ObjectSerializer<AuthComponentProvider>() {}.type)
                    as ResolvedType<AuthComponentProvider>,
                AuthComponentProvider::class.java
            ),
            null
        ) as AuthComponentProvider,
        bindFactory.container.get(
            ClassTypeKey(
                TypeTokens.fromType(object : ObjectSerializer<CaptchaInteractor>() {}.type)
                    as ResolvedType<CaptchaInteractor>,
                CaptchaInteractor::class.java
            ),
            null
        ) as CaptchaInteractor,
        bindFactory.container.get(
            ClassTypeKey(
                TypeTokens.fromType(object : ObjectSerializer<LicenseSource>() {}.type)
                    as ResolvedType<LicenseSource>,
                LicenseSource::class.java
            ),
            null
        ) as LicenseSource,
        bindFactory.container.get(
            ClassTypeKey(
                TypeTokens.fromType(object : ObjectSerializer<AnalyticsProvider2>() {}.type)
                    as ResolvedType<AnalyticsProvider2>,
                AnalyticsProvider2::class.java
            ),
            null
        ) as AnalyticsProvider2,
        it
    )
}
