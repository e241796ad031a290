/*
 * Builds, on each call, a kotlinx ObjectSerializer for the Unavailable sound-data singleton under
 * its qualified serial name. The suppression lets it use the library's internal serializer class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.platform.components.bletags.localsearch.api.domain

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object SoundDataUnavailableSerializerLazy : Function0<KSerializer<*>> {
    override fun invoke(): KSerializer<*> = ObjectSerializer(
        serialName = "com.dorrarex.platform.components.bletags.localsearch.api.domain.KtagSoundData.Unavailable",
        objectInstance = Unavailable,
        classAnnotations = emptyArray(),
    )
}
