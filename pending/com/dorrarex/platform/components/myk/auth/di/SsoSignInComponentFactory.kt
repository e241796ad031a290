package com.dorrarex.platform.components.myk.auth.di

import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.MykSsoSignInComponent
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.MykSsoSignInExecutor
import app.core.LicenseSignInComponent
import app.core.SsoSignInComponent
import app.core.SsoSignInCredentials
import app.core.SsoSignInInput
import app.core.bk3
import app.core.sn9
import app.core.vg2

/**
 * Builds the SSO sign-in component for the given input, resolving its dependencies
 * and the executor factory from the binding's container.
 */
class SsoSignInComponentFactory : Function2<vg2, SsoSignInInput, SsoSignInComponent> {
    override fun invoke(my: vg2, input: SsoSignInInput): SsoSignInComponent {
        // The cast is non-nullable, so if the lookup yields null or an object of another type, it
        // throws here and no component is built.
        val credentials = my.g().h(
            bk3(sn9.e(SsoSignInCredentialsTypeToken().a), SsoSignInCredentials::class.java),
            null
        ) as SsoSignInCredentials
        val dependencies = my.g().h(
            bk3(
                sn9.e(SsoSignInFieldsTypeToken().a),
                LicenseSignInComponent::class.java
            ), null
        ) as LicenseSignInComponent
        // Arguments are positional: credentials, dependencies, the caller's input, then what my.c
        // returns for the SsoSignInInput and MykSsoSignInExecutor keys.
        return MykSsoSignInComponent(
            credentials,
            dependencies,
            input,
            my.c(
                bk3(
                    sn9.e(SsoSignInInputTypeToken().a),
                    SsoSignInInput::class.java
                ), bk3(
                    sn9.e(SsoSignInScreenTypeToken().a),
                    MykSsoSignInExecutor::class.java
                ), null,
            )
        )
    }
}
