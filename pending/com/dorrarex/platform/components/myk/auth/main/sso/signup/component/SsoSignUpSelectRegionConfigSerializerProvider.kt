/*
 * Supplies the kotlinx.serialization serializer for the SelectRegion config object. The serializer
 * encodes the object by its serial name and decodes back to the same singleton instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.platform.components.myk.auth.main.sso.signup.component

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// ObjectSerializer is internal to kotlinx.serialization, hence the file-level suppression.
internal object SsoSignUpSelectRegionConfigSerializerProvider :
    () -> KSerializer<DefaultMykSsoSignUpComponent.Config.SelectRegion> {
    /**
     * No class annotations are attached. The serial name string must match what was saved, because
     * renaming it changes the encoded form of SelectRegion.
     */
    override fun invoke(): KSerializer<DefaultMykSsoSignUpComponent.Config.SelectRegion> = ObjectSerializer(
        "com.dorrarex.platform.components.myk.auth.main.sso.signup.component.DefaultMykSsoSignUpComponent.Config.SelectRegion",
        DefaultMykSsoSignUpComponent.Config.SelectRegion,
        arrayOf(),
    )
}
