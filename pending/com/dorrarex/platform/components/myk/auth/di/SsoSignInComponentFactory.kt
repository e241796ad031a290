/*
 * Assembles the SSO sign-in component. invoke resolves credentials and a LicenseSignInComponent
 * from the container, then passes them to MykSsoSignInComponent together with the caller's input
 * and an executor factory supplied by the container. Each lookup pairs the generic type captured
 * by a token class with the raw class, and the result is cast to that class.
 */
package com.dorrarex.platform.components.myk.auth.di

import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.MykSsoSignInComponent
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.MykSsoSignInExecutor
import app.core.LicenseSignInComponent
import app.core.SsoSignInComponent
import app.core.SsoSignInCredentials
import app.core.SsoSignInInput
import app.core.ClassTypeKey
import org.kodein.type.typeToken
import org.kodein.di.DirectDI

/**
 * Builds the SSO sign-in component for the given input, resolving its dependencies
 * and the executor factory from the binding's container.
 */
class SsoSignInComponentFactory : Function2<DirectDI, SsoSignInInput, SsoSignInComponent> {
    /**
     * The lookups run in order, credentials first. If a result is of the wrong type, its cast
     * throws ClassCastException and no component is built.
     */
    override fun invoke(my: DirectDI, input: SsoSignInInput): SsoSignInComponent {
        val credentials = my.directDI.Instance(
            ClassTypeKey(typeToken(SsoSignInCredentialsTypeToken().superType), SsoSignInCredentials::class.java),
            null
        ) as SsoSignInCredentials
        val dependencies = my.directDI.Instance(
            ClassTypeKey(
                typeToken(SsoSignInFieldsTypeToken().superType),
                LicenseSignInComponent::class.java
            ), null
        ) as LicenseSignInComponent
        // No executor is built here. The component receives a factory from SsoSignInInput to
        // MykSsoSignInExecutor, and that shape matches SsoSignInExecutorFactory.
        return MykSsoSignInComponent(
            credentials,
            dependencies,
            input,
            my.directDI.Factory(
                ClassTypeKey(
                    typeToken(SsoSignInInputTypeToken().superType),
                    SsoSignInInput::class.java
                ), ClassTypeKey(
                    typeToken(SsoSignInScreenTypeToken().superType),
                    MykSsoSignInExecutor::class.java
                ), null,
            )
        )
    }
}
