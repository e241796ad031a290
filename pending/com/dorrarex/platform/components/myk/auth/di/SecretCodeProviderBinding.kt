/*
 * Builds the SecretCodeProvider as a SecretCodeProviderImpl, from the BindingContext alone. It
 * wires in a factory from SecretCodeArgs to SecretCodeComponent, which is the same input and
 * output that SecretCodeComponentBinding takes and returns, along with resolved settings and
 * feature flags. Each call constructs a new provider.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.GenericTypeToken
import app.core.SecretCodeArgs
import app.core.SecretCodeComponent
import app.core.SecretCodeFeatureFlags
import app.core.SecretCodeProvider
import app.core.SecretCodeProviderImpl
import app.core.SecretCodeSettings
import app.core.TypeTokens
import app.core.diAccess
import app.core.resolve
import app.core.factoryOf

// Provider binding that builds the secret code provider around the component factory.
object SecretCodeProviderBinding : (BindingContext) -> SecretCodeProvider {
    /**
     * No SecretCodeArgs arrives here, unlike the component and executor bindings. The component
     * therefore comes in as a factory keyed on args rather than as one resolved instance.
     */
    override operator fun invoke(this_: BindingContext): SecretCodeProvider {
        // componentFactory is filled first, followed by settings and then flags, in the order
        // written. A throwing resolve leaves the provider unbuilt. The output key uses
        // SecretCodeProviderComponentTypeToken, which is an internal class, so this key can only
        // be built inside the same module.
        return SecretCodeProviderImpl(
                componentFactory = this_.factoryOf(
                        ClassTypeKey(
                                TypeTokens.typeToken(SecretCodeProviderArgsTypeToken(0).superType)
                                        as GenericTypeToken<SecretCodeArgs>,
                                SecretCodeArgs::class.java
                        ),
                        ClassTypeKey(
                                TypeTokens.typeToken(SecretCodeProviderComponentTypeToken(0).superType)
                                        as GenericTypeToken<SecretCodeComponent>,
                                SecretCodeComponent::class.java
                        ),
                        null
                ),
                secretCodeSettings = this_.diAccess()
                        .resolve(
                                ClassTypeKey(
                                        TypeTokens.typeToken(SecretCodeProviderSettingsTypeToken(0).superType)
                                                as GenericTypeToken<SecretCodeSettings>,
                                        SecretCodeSettings::class.java
                                ),
                                null
                        ),
                secretCodeFeatureFlags = this_.diAccess()
                        .resolve(
                                ClassTypeKey(
                                        TypeTokens.typeToken(SecretCodeProviderFeatureFlagsTypeToken(0).superType)
                                                as GenericTypeToken<SecretCodeFeatureFlags>,
                                        SecretCodeFeatureFlags::class.java
                                ),
                                null
                        )
        )
    }

}
