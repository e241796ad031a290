/*
 * Builds a new serializer for the SsoSignInConfig object on each invoke, from its qualified
 * Config.SsoSignIn name and an empty array.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.component

import app.core.Serializer

internal class SsoSignInSerializerLazy : Function0<Serializer> {
    override fun invoke(): Serializer = kotlinx.serialization.internal.d(
        "com.dorrarex.platform.components.myk.auth.main.sso.signin.component.DefaultMykSsoSignInComponent.Config.SsoSignIn",
        SsoSignInConfig,
        emptyArray()
    )
}
