/*
 * Builds a MykSecretCodeExecutor for one SecretCodeArgs value, as a function of the BindingContext
 * and those args. Each call resolves six dependencies from the context's DI access and passes
 * them, together with the args, to the executor's constructor. Its input and output types are the
 * key pair that SecretCodeComponentBinding hands to factoryOf. Nothing is kept between calls.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AnalyticsProvider2
import app.core.AuthComponentProvider
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.GenericTypeToken
import app.core.LicenseSource
import app.core.MykUrlInteractor
import app.core.NavigationRouter
import app.core.SecretCodeArgs
import app.core.TypeTokens
import app.core.WizardStateHolder
import com.dorrarex.platform.components.myk.auth.main.secretcode.ui.MykSecretCodeExecutor
import app.core.diAccess
import app.core.resolve

// Factory binding that builds the secret code executor for the given arguments.
object SecretCodeExecutorBinding : (BindingContext, SecretCodeArgs) -> MykSecretCodeExecutor {
    /**
     * Every dependency key pairs TypeTokens.typeToken of a token's superType with the dependency's
     * Class. Tokens such as SecretCodeNavigationRouterTypeToken extend ObjectSerializer with the
     * dependency as the type argument. Their Int constructor discards its value and delegates to
     * the no-arg constructor, so the 0 passed here changes nothing.
     */
    override operator fun invoke(this_: BindingContext, args: SecretCodeArgs): MykSecretCodeExecutor {
        // Arguments resolve in the order written, so a resolve that throws skips all later ones
        // and no executor is returned. The wizard state holder key here comes from
        // SecretCodeMainWizardStateHolderTypeToken, while SecretCodeComponentBinding uses
        // SecretCodeWizardStateHolderTypeToken. Both tokens extend
        // ObjectSerializer<WizardStateHolder>, so the two keys carry the same type argument and
        // the same class. args is passed last and is not resolved.
        return MykSecretCodeExecutor(
                navigationRouter = this_.diAccess().resolve(
                        ClassTypeKey(
                                TypeTokens.typeToken(SecretCodeNavigationRouterTypeToken(0).superType)
                                        as GenericTypeToken<NavigationRouter>,
                                NavigationRouter::class.java
                        ),
                        null
                ),
                authComponentProvider = this_.diAccess().resolve(
                        ClassTypeKey(
                                TypeTokens.typeToken(SecretCodeAuthComponentProviderTypeToken(0).superType)
                                        as GenericTypeToken<AuthComponentProvider>,
                                AuthComponentProvider::class.java
                        ),
                        null
                ),
                wizardStateHolder = this_.diAccess().resolve(
                        ClassTypeKey(
                                TypeTokens.typeToken(SecretCodeMainWizardStateHolderTypeToken(0).superType)
                                        as GenericTypeToken<WizardStateHolder>,
                                WizardStateHolder::class.java
                        ),
                        null
                ),
                licenseSource = this_.diAccess().resolve(
                        ClassTypeKey(
                                TypeTokens.typeToken(SecretCodeLicenseSourceTypeToken(0).superType)
                                        as GenericTypeToken<LicenseSource>,
                                LicenseSource::class.java
                        ),
                        null
                ),
                mykUrlInteractor = this_.diAccess().resolve(
                        ClassTypeKey(
                                TypeTokens.typeToken(SecretCodeUrlInteractorTypeToken(0).superType)
                                        as GenericTypeToken<MykUrlInteractor>,
                                MykUrlInteractor::class.java
                        ),
                        null
                ),
                analyticsProvider = this_.diAccess().resolve(
                        ClassTypeKey(
                                TypeTokens.typeToken(SecretCodeAnalyticsProviderTypeToken(0).superType)
                                        as GenericTypeToken<AnalyticsProvider2>,
                                AnalyticsProvider2::class.java
                        ),
                        null
                ),
                args = args
        )
    }
}
