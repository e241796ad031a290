/*
 * Builds, on each call, a kotlinx ObjectSerializer for the CantStopPlaying singleton under its
 * fully qualified serial name. Suppressing the visibility errors lets it reach the library's
 * internal serializer class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.platform.components.bletags.localsearch.api.domain

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object CantStopPlayingErrorSerializerLazy : Function0<KSerializer<*>> {
    override fun invoke(): KSerializer<*> = ObjectSerializer(
        serialName = "com.dorrarex.platform.components.bletags.localsearch.api.domain.KtagSoundPlayingError.CantStopPlaying",
        objectInstance = CantStopPlaying,
        classAnnotations = emptyArray(),
    )
}
