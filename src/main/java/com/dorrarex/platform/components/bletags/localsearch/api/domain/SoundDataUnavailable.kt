package com.dorrarex.platform.components.bletags.localsearch.api.domain

import app.core.SoundData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sound data that is unavailable (no tag, or the tag is not near). Its compiled form waits in
 * pending/ as SoundDataUnavailable.java.
 */
@Serializable
@SerialName("com.dorrarex.platform.components.bletags.localsearch.api.domain.KtagSoundData.Unavailable")
data object SoundDataUnavailable : SoundData {
    // Unavailable data has no ready form other than itself.
    override val ready: SoundData get() = this

    // Always false, because unavailable data has nothing to play.
    override val canPlay: Boolean get() = false

    override fun toString(): String = "Unavailable"
}
