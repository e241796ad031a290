/*
 * Supplies a kotlinx.serialization serializer for the Activation config object. The file-level
 * suppression allows use of the library's internal ObjectSerializer, which encodes no fields and
 * decodes back to that same instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.platform.components.myk.auth.main.root.component

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object ConfigActivationSerializerProvider : () -> KSerializer<DefaultMykRootComponent.Config.Activation> {
    override fun invoke(): KSerializer<DefaultMykRootComponent.Config.Activation> =
        ObjectSerializer(
            "com.dorrarex.platform.components.myk.auth.main.root.component.DefaultMykRootComponent.Config.Activation",
            DefaultMykRootComponent.Config.Activation,
            arrayOf()
        )
}
