/*
 * Supplies the kotlinx serializer for the SignInConfig object; the suppression lets the file use
 * the library's internal ObjectSerializer, given a fixed serial name and no annotations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.platform.components.myk.auth.main.signin.component

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal val signInSerializerFactory: () -> KSerializer<SignInConfig> = {
  ObjectSerializer(
    "com.dorrarex.platform.components.myk.auth.main.signin.component.DefaultMykSignInComponent.Config.SignIn",
    SignInConfig,
    arrayOf(),
  )
}
