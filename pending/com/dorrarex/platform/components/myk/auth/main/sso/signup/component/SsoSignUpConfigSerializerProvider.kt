/*
 * Supplies the kotlinx.serialization serializer for the SsoSignUp config object. The serializer
 * encodes the object by its serial name and decodes back to the same singleton instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.platform.components.myk.auth.main.sso.signup.component

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// ObjectSerializer is internal to kotlinx.serialization, hence the file-level suppression.
internal object SsoSignUpConfigSerializerProvider :
    () -> KSerializer<DefaultMykSsoSignUpComponent.Config.SsoSignUp> {
    /**
     * The empty array attaches no class annotations to the descriptor. Changing the serial name
     * string changes the encoded form, so data saved under the old name would no longer match.
     */
    override fun invoke(): KSerializer<DefaultMykSsoSignUpComponent.Config.SsoSignUp> = ObjectSerializer(
        "com.dorrarex.platform.components.myk.auth.main.sso.signup.component.DefaultMykSsoSignUpComponent.Config.SsoSignUp",
        DefaultMykSsoSignUpComponent.Config.SsoSignUp,
        arrayOf(),
    )
}
