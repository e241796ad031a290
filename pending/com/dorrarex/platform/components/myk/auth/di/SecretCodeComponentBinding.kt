/*
 * Builds a SecretCodeComponent for one SecretCodeArgs value, as a function of the BindingContext
 * and those args. The resulting MykSecretCodeComponent gets two resolved dependencies, the args
 * unchanged, and a factory from SecretCodeArgs to MykSecretCodeExecutor. That input and output
 * pair matches what SecretCodeExecutorBinding's invoke takes and returns. No state is kept between
 * calls.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.GenericTypeToken
import app.core.MykConnectionInteractor
import app.core.SecretCodeArgs
import app.core.SecretCodeComponent
import app.core.TypeTokens
import app.core.WizardStateHolder
import com.dorrarex.platform.components.myk.auth.main.secretcode.ui.MykSecretCodeComponent
import com.dorrarex.platform.components.myk.auth.main.secretcode.ui.MykSecretCodeExecutor
import app.core.diAccess
import app.core.resolve
import app.core.factoryOf

// Factory binding that builds the secret code component for the given arguments.
object SecretCodeComponentBinding : (BindingContext, SecretCodeArgs) -> SecretCodeComponent {
    /**
     * args is not checked here and reaches the component as the same reference, since Kotlin
     * passes objects without copying them.
     */
    override operator fun invoke(this_: BindingContext, args: SecretCodeArgs): SecretCodeComponent {

        // Unlike the two fields above it, executorFactory is not a resolve call. It receives
        // whatever factoryOf returns for an input key built from SecretCodeArgsTypeToken and an
        // output key built from SecretCodeViewTypeToken, each followed by a trailing null.
        // Arguments are evaluated in the order written, so a resolve that throws stops
        // construction before the factory is requested.
        return MykSecretCodeComponent(
                connectionInteractor = this_.diAccess().resolve(
                        ClassTypeKey(
                                TypeTokens.typeToken(SecretCodeConnectionInteractorTypeToken(0).superType)
                                        as GenericTypeToken<MykConnectionInteractor>,
                                MykConnectionInteractor::class.java
                        ),
                        null
                ),
                wizardStateHolder = this_.diAccess().resolve(
                        ClassTypeKey(
                                TypeTokens.typeToken(SecretCodeWizardStateHolderTypeToken(0).superType)
                                        as GenericTypeToken<WizardStateHolder>,
                                WizardStateHolder::class.java
                        ),
                        null
                ),
                args = args,
                executorFactory = this_.factoryOf(
                        ClassTypeKey(
                                TypeTokens.typeToken(SecretCodeArgsTypeToken(0).superType)
                                        as GenericTypeToken<SecretCodeArgs>,
                                SecretCodeArgs::class.java
                        ),
                        ClassTypeKey(
                                TypeTokens.typeToken(SecretCodeViewTypeToken(0).superType)
                                        as GenericTypeToken<MykSecretCodeExecutor>,
                                MykSecretCodeExecutor::class.java
                        ),
                        null
                )
        )
    }
}
