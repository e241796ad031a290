package com.dorrarex.platform.components.bletags.localsearch.api.domain

import app.core.SoundPlayingError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A tag did not stop its sound. Its compiled form waits in pending/ as CantStopPlayingError.java. */
@Serializable
@SerialName("com.dorrarex.platform.components.bletags.localsearch.api.domain.KtagSoundPlayingError.CantStopPlaying")
data object CantStopPlayingError : SoundPlayingError {
    override fun toString(): String = "CantStopPlaying"
}
