package com.dorrarex.platform.components.bletags.localsearch.api.domain

import app.core.SoundPlayingError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A tag did not start its sound. Its compiled form waits in pending/ as CantStartPlayingError.java. */
@Serializable
@SerialName("com.dorrarex.platform.components.bletags.localsearch.api.domain.KtagSoundPlayingError.CantStartPlaying")
data object CantStartPlayingError : SoundPlayingError {
    override fun toString(): String = "CantStartPlaying"
}
