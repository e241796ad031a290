// The constructor taking class annotations is internal to the serialization library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.petka.presentation.shared.tag_connecting

import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.KSerializer

internal object FromFrwSerializerProvider : () -> KSerializer<*> {
    /**
     * Decoding only matches data encoded under this exact serial name. No class annotations are
     * attached.
     */
    override fun invoke(): KSerializer<*> = ObjectSerializer(
        "com.dorrarex.petka.presentation.shared.tag_connecting.TagConnectingNavigationSource.FromFrw",
        FromFrwNavigationSource,
        arrayOf<Annotation>(),
    )
}
